/*
 * Feature layer definition that adds a table, label properties, a line-direction flag, style
 * modifiers and a named label source reference to the common Layer fields.
 */
package com.zalberio.midev.service.mapping.definition.layer;

import com.zalberio.midev.mapping.labeling.LabelProperties;
import com.zalberio.midev.service.mapping.definition.layer.theme.FeatureStyleModifier;
import com.zalberio.midev.table.definition.Table;

import java.util.List;

public final class FeatureLayer extends Layer {
    private Table m_table;
    private LabelProperties m_labelProperties;
    /**
     * Boxed Boolean, so it is null until set, and unboxing it into a boolean while it is null
     * throws NullPointerException.
     */
    private Boolean m_showLineDirection;
    private List<FeatureStyleModifier> m_featureStyleModifiers;
    /**
     * The label source is referenced by name as a string, not held as a LabelSource object; this
     * class never resolves it.
     */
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

    public Boolean getShowLineDirection() {
        return m_showLineDirection;
    }

    public void setShowLineDirection(Boolean showLineDirection) {
        m_showLineDirection = showLineDirection;
    }

    public List<FeatureStyleModifier> getFeatureStyleModifiers() {
        return m_featureStyleModifiers;
    }

    /**
     * The parameter shadows the field, so the this. prefix is required for the assignment to take
     * effect.
     */
    public void setFeatureStyleModifiers(List<FeatureStyleModifier> m_featureStyleModifiers) {
        this.m_featureStyleModifiers = m_featureStyleModifiers;
    }

    public String getNamedLabelSourceRef() {
        return m_namedLabelSourceRef;
    }

    public void setNamedLabelSourceRef(String namedLabelSourceRef) {
        this.m_namedLabelSourceRef = namedLabelSourceRef;
    }
}
