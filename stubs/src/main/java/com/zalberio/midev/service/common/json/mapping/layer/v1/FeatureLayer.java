/** Stand-in for the JSON map model: a feature layer. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public class FeatureLayer extends Layer {
    private Table m_table;
    private LabelProperties m_labelProperties;
    private ThemeList m_themeList;
    private Boolean m_showLineDirection;
    private String m_namedLabelSourceRef;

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

    public String getNamedLabelSourceRef() {
        return m_namedLabelSourceRef;
    }

    public void setNamedLabelSourceRef(String namedLabelSourceRef) {
        m_namedLabelSourceRef = namedLabelSourceRef;
    }
}
