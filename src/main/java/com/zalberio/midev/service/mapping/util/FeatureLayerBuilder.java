/*
 * Builds FeatureLayer values from a table plus an optional description, label properties, theme
 * list, visibility constraints and two flags. Most properties are staged on a held FeatureLayer,
 * while the renderable and line-direction flags live in their own fields. Build copies everything
 * onto a new layer. A String table is a table name handed to NamedTableBuilder, and the static
 * overloads set only the table.
 */
package com.zalberio.midev.service.mapping.util;

import com.zalberio.midev.service.mapping.v1.FeatureLayer;
import com.zalberio.midev.service.mappingcommon.v1.LabelProperties;
import com.zalberio.midev.service.mappingcommon.v1.VisibilityConstraintList;
import com.zalberio.midev.service.table.util.NamedTableBuilder;
import com.zalberio.midev.service.table.v1.Table;
import com.zalberio.midev.service.theme.v1.ThemeList;

/**
 * Builder for a {@link com.zalberio.midev.service.mapping.v1.FeatureLayer}.
 */
public final class FeatureLayerBuilder {

  private final FeatureLayer m_layer = new FeatureLayer();
  /**
   * Both flags are null unless their setters run, and neither static build overload sets them.
   */
  private Boolean m_renderable;
  private Boolean m_showLineDirection;

  public FeatureLayerBuilder description(String description) {
    m_layer.setDescription(description);
    return this;
  }
  public FeatureLayerBuilder labelProperties(LabelProperties labelProperties) {
    m_layer.setLabelProperties(labelProperties);
    return this;
  }
  public FeatureLayerBuilder renderable(Boolean renderable) {
    m_renderable = renderable;
    return this;
  }
  public FeatureLayerBuilder showLineDirection(Boolean showLineDirection) {
    m_showLineDirection = showLineDirection;
    return this;
  }
  public FeatureLayerBuilder table(Table table) {
    m_layer.setTable(table);
    return this;
  }
  /**
   * Replaces any table given earlier, whether it was passed as an object or as a name.
   */
  public FeatureLayerBuilder table(String namedTable) {
    m_layer.setTable(NamedTableBuilder.build(namedTable));
    return this;
  }
  public FeatureLayerBuilder themeList(ThemeList themeList) {
    m_layer.setThemeList(themeList);
    return this;
  }
  public FeatureLayerBuilder visibilityConstraintList(VisibilityConstraintList list) {
    m_layer.setVisibilityConstraintList(list);
    return this;
  }

  /**
   * Produces a new FeatureLayer on each call, so layers built before later setter calls keep their
   * values.
   */
  public FeatureLayer build() {
    FeatureLayer featLayer = new FeatureLayer();
    featLayer.setDescription(m_layer.getDescription());
    featLayer.setLabelProperties(m_layer.getLabelProperties());
    featLayer.setRenderable(m_renderable);
    featLayer.setShowLineDirection(m_showLineDirection);
    featLayer.setTable(m_layer.getTable());
    featLayer.setThemeList(m_layer.getThemeList());
    featLayer.setVisibilityConstraintList(m_layer.getVisibilityConstraintList());
    return featLayer;
  }

  public static FeatureLayer build(Table table) {
    return new FeatureLayerBuilder().table(table).build();
  }
  public static FeatureLayer build(String namedTable) {
    return new FeatureLayerBuilder().table(namedTable).build();
  }
}
