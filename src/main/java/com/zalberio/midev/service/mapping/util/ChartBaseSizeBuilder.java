/*
 * Builds BaseSize values from a map scale staged on a held BaseSize and a use-scale flag kept
 * apart, copying both onto a new BaseSize on each build.
 */
package com.zalberio.midev.service.mapping.util;

import com.zalberio.midev.service.mapping.v1.BaseSize;

/**
 * Builder for a {@link com.zalberio.midev.service.mapping.v1.BaseSize}.
 */
public final class ChartBaseSizeBuilder {

  private final BaseSize m_baseSize = new BaseSize();
  /**
   * Left null by the one-argument static build, which sets only the map scale.
   */
  private Boolean m_useScale;

  public ChartBaseSizeBuilder mapScale(double mapScale) {
    m_baseSize.setMapScale(mapScale);
    return this;
  }
  public ChartBaseSizeBuilder useScale(Boolean useScale) {
    m_useScale = useScale;
    return this;
  }

  public BaseSize build() {
    BaseSize baseSize = new BaseSize();
    baseSize.setMapScale(m_baseSize.getMapScale());
    baseSize.setUseScale(m_useScale);
    return baseSize;
  }

  public static BaseSize build(double mapScale) {
    return new ChartBaseSizeBuilder().mapScale(mapScale).build();
  }
  public static BaseSize build(double mapScale, Boolean useScale) {
    return new ChartBaseSizeBuilder().mapScale(mapScale).useScale(useScale).build();
  }
}
