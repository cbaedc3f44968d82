/** Stand-in for the SDK label override: one set of label properties for every feature. */
package com.zalberio.midev.mapping.labeling.thematics;

import com.zalberio.midev.mapping.labeling.IFeatureLabelModifier;
import com.zalberio.midev.mapping.labeling.LabelProperties;
import com.zalberio.midev.mapping.thematics.AbstractThemeModifier;
import com.zalberio.midev.mapping.thematics.ApplyStylePart;

public class LabelStyleOverride extends AbstractThemeModifier<Object> implements IFeatureLabelModifier {
    private final LabelProperties m_labelProperties;

    public LabelStyleOverride(String description, LabelProperties labelProperties, ApplyStylePart themeStylePart) {
        super(description);
        m_labelProperties = labelProperties;
        setThemeStylePart(themeStylePart);
    }

    public LabelProperties getLabelProperties() {
        return m_labelProperties;
    }
}
