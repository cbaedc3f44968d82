/*
 * Builds ChartAxis values. The style is staged on a held ChartAxis and the label and visible flags
 * in separate fields, and build merges them onto a fresh ChartAxis. A String style is a style name
 * resolved through NamedStyleBuilder, and the static overloads pair either style form with
 * optional flags.
 */
package com.zalberio.midev.service.mapping.util;

import com.zalberio.midev.service.mapping.v1.ChartAxis;
import com.zalberio.midev.service.style.util.NamedStyleBuilder;
import com.zalberio.midev.service.style.v1.Style;

/**
 * Builder for a {@link com.zalberio.midev.service.mapping.v1.ChartAxis}.
 */
public class ChartAxisBuilder {

  private final ChartAxis m_chartAxis = new ChartAxis();
  /**
   * Both flags stay null unless set; the one- and two-argument static overloads never set the
   * label.
   */
  private Boolean m_label;
  private Boolean m_visible;

  public ChartAxisBuilder style(Style style) {
    m_chartAxis.setStyle(style);
    return this;
  }
  /**
   * Replaces any style set before, so whichever style call comes last decides the axis style.
   */
  public ChartAxisBuilder style(String namedStyle) {
    m_chartAxis.setStyle(NamedStyleBuilder.build(namedStyle));
    return this;
  }
  public ChartAxisBuilder label(Boolean label) {
    m_label = label;
    return this;
  }
  public ChartAxisBuilder visible(Boolean visible) {
    m_visible = visible;
    return this;
  }

  /**
   * Each call yields a separate ChartAxis, so setting more values afterwards affects only later
   * builds.
   */
  public ChartAxis build() {
    ChartAxis chartAxis = new ChartAxis();
    chartAxis.setLabel(m_label);
    chartAxis.setStyle(m_chartAxis.getStyle());
    chartAxis.setVisible(m_visible);
    return chartAxis;
  }

  public static ChartAxis build(String namedStyle) {
    return new ChartAxisBuilder().style(namedStyle).build();
  }
  public static ChartAxis build(Style style) {
    return new ChartAxisBuilder().style(style).build();
  }
  public static ChartAxis build(Style style, Boolean visible) {
    return new ChartAxisBuilder().style(style).visible(visible).build();
  }
  public static ChartAxis build(String namedStyle, Boolean visible) {
    return new ChartAxisBuilder().style(namedStyle).visible(visible).build();
  }
  public static ChartAxis build(Style style, Boolean label, Boolean visible) {
    return new ChartAxisBuilder().style(style).label(label).visible(visible).build();
  }
  public static ChartAxis build(String namedStyle, Boolean label, Boolean visible) {
    return new ChartAxisBuilder().style(namedStyle).label(label).visible(visible).build();
  }
}
