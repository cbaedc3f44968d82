/*
 * Builds a line-chart layer from a table, line style, categories, chart size and placement, axes
 * and plot settings. Every setter except renderable writes straight onto a held LineChartLayer.
 * Build copies each property onto a new LineChartLayer and returns it as the general Layer type.
 * Overloads taking plain numbers or style names hand off to PaperLengthBuilder,
 * ChartBaseSizeBuilder, ChartAxisBuilder and NamedTableBuilder to make the nested objects, and
 * with no static shortcuts callers chain setters and end with build.
 */
package com.zalberio.midev.service.mapping.util;

import com.zalberio.midev.service.mapping.v1.BaseSize;
import com.zalberio.midev.service.mapping.v1.CategoryList;
import com.zalberio.midev.service.mapping.v1.ChartAxis;
import com.zalberio.midev.service.mapping.v1.ChartPlot;
import com.zalberio.midev.service.mapping.v1.Layer;
import com.zalberio.midev.service.mapping.v1.LineChartLayer;
import com.zalberio.midev.service.mappingcommon.v1.HorizontalAlignmentType;
import com.zalberio.midev.service.mappingcommon.v1.VerticalAlignmentType;
import com.zalberio.midev.service.style.v1.Style;
import com.zalberio.midev.service.table.util.NamedTableBuilder;
import com.zalberio.midev.service.table.v1.Table;
import com.zalberio.midev.service.unit.util.PaperLengthBuilder;
import com.zalberio.midev.service.units.v1.PaperLength;
import com.zalberio.midev.service.units.v1.PaperUnit;

/**
 * Builder for a {@link com.zalberio.midev.service.mapping.v1.LineChartLayer}.
 */
public final class LineChartLayerBuilder {

  private final LineChartLayer m_layer = new LineChartLayer();
  /**
   * Kept outside the staged layer and set on the result only in build; null unless renderable is
   * called.
   */
  private Boolean m_renderable;

  public LineChartLayerBuilder table(Table value) {
    m_layer.setTable(value);
    return this;
  }
  public LineChartLayerBuilder table(String namedTable) {
    m_layer.setTable(NamedTableBuilder.build(namedTable));
    return this;
  }
  public LineChartLayerBuilder line(Style value) {
    m_layer.setLine(value);
    return this;
  }
  public LineChartLayerBuilder categoryList(CategoryList value) {
    m_layer.setCategoryList(value);
    return this;
  }
  public LineChartLayerBuilder chartWidth(PaperLength value) {
    m_layer.setChartWidth(value);
    return this;
  }
  /**
   * Wraps the number and unit into a PaperLength through PaperLengthBuilder, replacing any width
   * set before; chartHeight offers the same pair of forms.
   */
  public LineChartLayerBuilder chartWidth(double value, PaperUnit uom) {
    m_layer.setChartWidth(PaperLengthBuilder.build(value, uom));
    return this;
  }
  public LineChartLayerBuilder chartHeight(PaperLength value) {
    m_layer.setChartHeight(value);
    return this;
  }
  public LineChartLayerBuilder chartHeight(double value, PaperUnit uom) {
    m_layer.setChartHeight(PaperLengthBuilder.build(value, uom));
    return this;
  }
  /**
   * Takes a boxed Double, so null can be passed through to the layer.
   */
  public LineChartLayerBuilder opacity(Double value) {
    m_layer.setOpacity(value);
    return this;
  }
  public LineChartLayerBuilder spatialExpression(String value) {
    m_layer.setSpatialExpression(value);
    return this;
  }
  public LineChartLayerBuilder chartBaseSize(BaseSize value) {
    m_layer.setChartBaseSize(value);
    return this;
  }
  /**
   * Sets only the map scale of the base size; its use-scale flag stays null unless the
   * two-argument form is used.
   */
  public LineChartLayerBuilder chartBaseSize(double value) {
    m_layer.setChartBaseSize(ChartBaseSizeBuilder.build(value));
    return this;
  }
  public LineChartLayerBuilder chartBaseSize(double value, Boolean useScale) {
    m_layer.setChartBaseSize(ChartBaseSizeBuilder.build(value, useScale));
    return this;
  }
  public LineChartLayerBuilder domainAxis(ChartAxis value) {
    m_layer.setDomainAxis(value);
    return this;
  }
  /**
   * Makes an axis with the named style and with both label and visible unset. The two-argument
   * form sets visible but still not label, which needs a ready ChartAxis.
   */
  public LineChartLayerBuilder domainAxis(String namedStyle) {
    m_layer.setDomainAxis(ChartAxisBuilder.build(namedStyle));
    return this;
  }
  public LineChartLayerBuilder domainAxis(String namedStyle, Boolean visible) {
    m_layer.setDomainAxis(ChartAxisBuilder.build(namedStyle, visible));
    return this;
  }
  public LineChartLayerBuilder rangeAxis(ChartAxis value) {
    m_layer.setRangeAxis(value);
    return this;
  }
  /**
   * Mirrors the domainAxis overloads for the range axis, with the same flags left unset.
   */
  public LineChartLayerBuilder rangeAxis(String namedStyle) {
    m_layer.setRangeAxis(ChartAxisBuilder.build(namedStyle));
    return this;
  }
  public LineChartLayerBuilder rangeAxis(String namedStyle, Boolean visible) {
    m_layer.setRangeAxis(ChartAxisBuilder.build(namedStyle, visible));
    return this;
  }
  public LineChartLayerBuilder chart(ChartPlot value) {
    m_layer.setChart(value);
    return this;
  }
  public LineChartLayerBuilder horizontalAlignment(HorizontalAlignmentType value) {
    m_layer.setHorizontalAlignment(value);
    return this;
  }
  public LineChartLayerBuilder verticalAlignment(VerticalAlignmentType value) {
    m_layer.setVerticalAlignment(value);
    return this;
  }
  public LineChartLayerBuilder renderable(Boolean renderable) {
    m_renderable = renderable;
    return this;
  }

  /**
   * Returns a new layer on each call, declared as Layer so the result can go straight to
   * MapBuilder.add. Later setter calls on the builder change only layers built afterwards.
   */
  public Layer build() {
    LineChartLayer layer = new LineChartLayer();
    layer.setCategoryList(m_layer.getCategoryList());
    layer.setChart(m_layer.getChart());
    layer.setChartBaseSize(m_layer.getChartBaseSize());
    layer.setChartHeight(m_layer.getChartHeight());
    layer.setChartWidth(m_layer.getChartWidth());
    layer.setDescription(m_layer.getDescription());
    layer.setDomainAxis(m_layer.getDomainAxis());
    layer.setHorizontalAlignment(m_layer.getHorizontalAlignment());
    layer.setLine(m_layer.getLine());
    layer.setOpacity(m_layer.getOpacity());
    layer.setRangeAxis(m_layer.getRangeAxis());
    layer.setRenderable(m_renderable);
    layer.setSpatialExpression(m_layer.getSpatialExpression());
    layer.setTable(m_layer.getTable());
    layer.setVerticalAlignment(m_layer.getVerticalAlignment());
    layer.setVisibilityConstraintList(m_layer.getVisibilityConstraintList());
    return layer;
  }
}
