/** Stand-in for the JSON map model: a table labelled with its label properties and label themes. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public class FeatureLabelSource extends LabelSource {
    private String m_name;
    private Table m_table;
    private LabelProperties m_labelProperties;
    private LabelThemeList m_themeList;
    private VisibilityConstraintList m_visibilityConstraintList;

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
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

    public LabelThemeList getThemeList() {
        return m_themeList;
    }

    public void setThemeList(LabelThemeList themeList) {
        m_themeList = themeList;
    }

    public VisibilityConstraintList getVisibilityConstraintList() {
        return m_visibilityConstraintList;
    }

    public void setVisibilityConstraintList(VisibilityConstraintList visibilityConstraintList) {
        m_visibilityConstraintList = visibilityConstraintList;
    }
}
