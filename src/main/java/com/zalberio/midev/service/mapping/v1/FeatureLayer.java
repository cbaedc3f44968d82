/*
 * Holds a feature layer's table, theme list, label properties and a line-direction flag, on top of
 * the Layer fields.
 */
package com.zalberio.midev.service.mapping.v1;

import com.zalberio.midev.service.mappingcommon.v1.LabelProperties;
import com.zalberio.midev.service.table.v1.Table;
import com.zalberio.midev.service.theme.v1.ThemeList;

/**
 * Service feature layer: a table drawn with its themes and labelled with its label properties.
 */
public class FeatureLayer extends Layer {
    private Table m_table;
    private ThemeList m_themeList;
    /**
     * Unlike the flags in this package whose getters supply a default, isShowLineDirection returns
     * this Boolean as stored, so it yields null when unset and callers must check for null before
     * unboxing.
     */
    private Boolean m_showLineDirection;
    private LabelProperties m_labelProperties;

    public Table getTable() {
        return m_table;
    }

    public void setTable(Table table) {
        m_table = table;
    }

    public ThemeList getThemeList() {
        return m_themeList;
    }

    public void setThemeList(ThemeList themeList) {
        m_themeList = themeList;
    }

    public Boolean isShowLineDirection() {
        return m_showLineDirection;
    }

    public void setShowLineDirection(Boolean showLineDirection) {
        m_showLineDirection = showLineDirection;
    }

    public LabelProperties getLabelProperties() {
        return m_labelProperties;
    }

    public void setLabelProperties(LabelProperties labelProperties) {
        m_labelProperties = labelProperties;
    }
}
