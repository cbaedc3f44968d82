package com.zalberio.midev.service.mapping.definition.layer.theme.label;

import com.zalberio.midev.mapping.VisibilityConstraintList;
import com.zalberio.midev.mapping.thematics.ApplyStylePart;

import java.io.Serializable;

/**
 * Base class for all feature label modifiers
 *
 */
public abstract class FeatureLabelModifier implements Serializable {
    /**
     * Every field here is optional and starts null; subclasses add the theme-specific bins and
     * expression.
     */
    private String m_description;       //The optional description for the theme
    private VisibilityConstraintList m_visibilityConstraints;    //The optional visibility constraints for the theme
    /**
     * Selects which parts of the label a theme overrides, so a theme can change one property while
     * keeping the rest of the base label style.
     */
    private ApplyStylePart m_themeStylePart;          //The label properties for the theme, determines what properties of the label are overridden by the theme


    public String getDescription() {
        return m_description;
    }

    public void setDescription(String description) {
        m_description = description;
    }

    public VisibilityConstraintList getVisibilityConstraints() {
        return m_visibilityConstraints;
    }

    public void setVisibilityConstraints(VisibilityConstraintList visibilityConstraints) {
        m_visibilityConstraints = visibilityConstraints;
    }

    public ApplyStylePart getThemeStylePart() {
        return m_themeStylePart;
    }

    public void setThemeStylePart(ApplyStylePart themeStylePart) {
        m_themeStylePart = themeStylePart;
    }
}
