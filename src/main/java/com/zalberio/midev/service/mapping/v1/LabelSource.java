/*
 * Describes one source of labels: a name, a table, label properties, a label theme list,
 * visibility constraints and a renderable flag. It keeps its own renderable flag and constraint
 * list, separate from those of the Layer that holds it.
 */
package com.zalberio.midev.service.mapping.v1;

import com.zalberio.midev.service.mappingcommon.v1.LabelProperties;
import com.zalberio.midev.service.mappingcommon.v1.VisibilityConstraintList;
import com.zalberio.midev.service.table.v1.Table;
import com.zalberio.midev.service.theme.v1.LabelThemeList;

/**
 * Service label source: a table labelled with its label properties and label themes.
 */
public class LabelSource {
    private String m_name;
    /**
     * Boxed so null means unset; isRenderable reads null as true, so a source counts as drawn
     * until setRenderable(false) is called.
     */
    private Boolean m_renderable;
    private Table m_table;
    private LabelProperties m_labelProperties;
    private VisibilityConstraintList m_visibilityConstraintList;
    /**
     * Typed as LabelThemeList, not the ThemeList that feature layers use, though the accessors
     * keep the general name getThemeList.
     */
    private LabelThemeList m_themeList;

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
    }

    public boolean isRenderable() {
        return m_renderable == null ? true : m_renderable;
    }

    public void setRenderable(Boolean renderable) {
        m_renderable = renderable;
    }

    public Table getTable() {
        return m_table;
    }

    public void setTable(Table table) {
        m_table = table;
    }

    public LabelProperties getLabelProperties() {
        return m_labelProperties;
    }

    public void setLabelProperties(LabelProperties labelProperties) {
        m_labelProperties = labelProperties;
    }

    public VisibilityConstraintList getVisibilityConstraintList() {
        return m_visibilityConstraintList;
    }

    public void setVisibilityConstraintList(VisibilityConstraintList visibilityConstraintList) {
        m_visibilityConstraintList = visibilityConstraintList;
    }

    public LabelThemeList getThemeList() {
        return m_themeList;
    }

    public void setThemeList(LabelThemeList themeList) {
        m_themeList = themeList;
    }
}
