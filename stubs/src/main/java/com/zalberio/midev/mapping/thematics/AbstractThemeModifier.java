/** Stand-in for the SDK base of the themes: a description, the style part applied, visibility constraints and legend row overrides. */
package com.zalberio.midev.mapping.thematics;

import com.zalberio.midev.mapping.VisibilityConstraintList;
import com.zalberio.midev.mapping.legend.LegendRowOverride;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractThemeModifier<T> {
    private final VisibilityConstraintList m_visibilityConstraints = new VisibilityConstraintList();
    private final Map<T, LegendRowOverride> m_legendRowOverride = new HashMap<>();
    private String m_description;
    private ApplyStylePart m_themeStylePart;

    protected AbstractThemeModifier(String description) {
        m_description = description;
    }

    public String getDescription() {
        return m_description;
    }

    public void setDescription(String description) {
        m_description = description;
    }

    public ApplyStylePart getThemeStylePart() {
        return m_themeStylePart;
    }

    public void setThemeStylePart(ApplyStylePart themeStylePart) {
        m_themeStylePart = themeStylePart;
    }

    public VisibilityConstraintList getVisibilityConstraints() {
        return m_visibilityConstraints;
    }

    public Map<T, LegendRowOverride> getLegendRowOverride() {
        return m_legendRowOverride;
    }
}
