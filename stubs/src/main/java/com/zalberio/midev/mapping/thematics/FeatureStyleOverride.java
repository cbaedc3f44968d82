/** Stand-in for the SDK style override: one style for every feature. */
package com.zalberio.midev.mapping.thematics;

import com.zalberio.midev.style.IStyle;

public class FeatureStyleOverride extends AbstractThemeModifier<IStyle> implements IFeatureStyleModifier<IStyle> {
    private final IStyle m_style;

    public FeatureStyleOverride(String description, IStyle style) {
        super(description);
        m_style = style;
    }

    public IStyle getStyle() {
        return m_style;
    }
}
