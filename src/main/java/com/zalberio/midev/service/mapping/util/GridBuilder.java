/*
 * Builds Grid values. The style, given directly or as a name resolved by NamedStyleBuilder, is
 * staged on a held Grid and the visible flag in a field, and build copies both onto a new Grid.
 */
package com.zalberio.midev.service.mapping.util;

import com.zalberio.midev.service.mapping.v1.Grid;
import com.zalberio.midev.service.style.util.NamedStyleBuilder;
import com.zalberio.midev.service.style.v1.Style;

/**
 * Builder for a {@link com.zalberio.midev.service.mapping.v1.Grid}.
 */
public final class GridBuilder {

  private final Grid m_grid = new Grid();
  /**
   * Null unless visible is called; the one-argument static overloads leave it null.
   */
  private Boolean m_visible;

  public GridBuilder style(Style style) {
    m_grid.setStyle(style);
    return this;
  }
  /**
   * Whichever of the two style calls runs later decides the grid's style.
   */
  public GridBuilder style(String namedStyle) {
    m_grid.setStyle(NamedStyleBuilder.build(namedStyle));
    return this;
  }
  public GridBuilder visible(Boolean visible) {
    m_visible = visible;
    return this;
  }

  public Grid build() {
    Grid grid = new Grid();
    grid.setStyle(m_grid.getStyle());
    grid.setVisible(m_visible);
    return grid;
  }

  public static Grid build(String namedStyle) {
    return new GridBuilder().style(namedStyle).build();
  }
  public static Grid build(Style style) {
    return new GridBuilder().style(style).build();
  }
  public static Grid build(Style style, Boolean visible) {
    return new GridBuilder().style(style).visible(visible).build();
  }
  public static Grid build(String namedStyle, Boolean visible) {
    return new GridBuilder().style(namedStyle).visible(visible).build();
  }
}
