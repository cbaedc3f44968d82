/*
 * Assembles a ChartPlot from a style, a domain grid, a range grid and an outline flag. The first
 * three are staged on a held ChartPlot and the flag in a field, then build copies them to a new
 * ChartPlot. Grids and styles may be passed ready-made or as style names, which GridBuilder and
 * NamedStyleBuilder turn into objects.
 */
package com.zalberio.midev.service.mapping.util;

import com.zalberio.midev.service.mapping.v1.ChartPlot;
import com.zalberio.midev.service.mapping.v1.Grid;
import com.zalberio.midev.service.style.util.NamedStyleBuilder;
import com.zalberio.midev.service.style.v1.Style;

/**
 * Builder for a {@link com.zalberio.midev.service.mapping.v1.ChartPlot}.
 */
public final class ChartPlotBuilder {

  private final ChartPlot m_chartPlot = new ChartPlot();
  /**
   * Null until visibleOutline is called; only the four-argument static overloads set it.
   */
  private Boolean m_visibleOutline;

  public ChartPlotBuilder domainGrid(Grid domainGrid) {
    m_chartPlot.setDomainGrid(domainGrid);
    return this;
  }
  /**
   * Makes a Grid whose style is the named style and whose visibility is left unset; calling any
   * domainGrid overload again replaces the grid.
   */
  public ChartPlotBuilder domainGrid(String namedStyle) {
    m_chartPlot.setDomainGrid(GridBuilder.build(namedStyle));
    return this;
  }
  public ChartPlotBuilder domainGrid(String namedStyle, Boolean visible) {
    m_chartPlot.setDomainGrid(GridBuilder.build(namedStyle, visible));
    return this;
  }
  public ChartPlotBuilder rangeGrid(Grid rangeGrid) {
    m_chartPlot.setRangeGrid(rangeGrid);
    return this;
  }
  public ChartPlotBuilder rangeGrid(String namedStyle) {
    m_chartPlot.setRangeGrid(GridBuilder.build(namedStyle));
    return this;
  }
  /**
   * Works like the matching domainGrid overload but fills the range grid, so the two grids can
   * carry different styles and visibility.
   */
  public ChartPlotBuilder rangeGrid(String namedStyle, Boolean visible) {
    m_chartPlot.setRangeGrid(GridBuilder.build(namedStyle, visible));
    return this;
  }
  public ChartPlotBuilder style(Style style) {
    m_chartPlot.setStyle(style);
    return this;
  }
  public ChartPlotBuilder style(String namedStyle) {
    m_chartPlot.setStyle(NamedStyleBuilder.build(namedStyle));
    return this;
  }
  public ChartPlotBuilder visibleOutline(Boolean visibleOutline) {
    m_visibleOutline = visibleOutline;
    return this;
  }

  public ChartPlot build() {
    ChartPlot chartPlot = new ChartPlot();
    chartPlot.setDomainGrid(m_chartPlot.getDomainGrid());
    chartPlot.setRangeGrid(m_chartPlot.getRangeGrid());
    chartPlot.setStyle(m_chartPlot.getStyle());
    chartPlot.setVisibleOutline(m_visibleOutline);
    return chartPlot;
  }

  public static ChartPlot build(Style style, Grid domainGrid, Grid rangeGrid) {
    return new ChartPlotBuilder().style(style).domainGrid(domainGrid).rangeGrid(rangeGrid).build();
  }
  /**
   * All three strings are style names: the first styles the plot and the others style the domain
   * and range grids, with each grid's visibility left unset.
   */
  public static ChartPlot build(String style, String domainGridStyle, String rangeGridStyle) {
    return new ChartPlotBuilder().style(style).domainGrid(domainGridStyle).rangeGrid(rangeGridStyle).build();
  }
  public static ChartPlot build(Style style, Grid domainGrid, Grid rangeGrid, Boolean visibleOutline) {
    return new ChartPlotBuilder().style(style).domainGrid(domainGrid).rangeGrid(rangeGrid).visibleOutline(visibleOutline).build();
  }
  public static ChartPlot build(String style, String domainGridStyle, String rangeGridStyle, Boolean visibleOutline) {
    return new ChartPlotBuilder().style(style).domainGrid(domainGridStyle).rangeGrid(rangeGridStyle).visibleOutline(visibleOutline).build();
  }
}
