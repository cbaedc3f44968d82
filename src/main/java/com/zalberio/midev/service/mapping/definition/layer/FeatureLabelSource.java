/*
 * Feature-based label source definition, the LabelSource subtype that NamedLabelSourceDescriber
 * places in its response. It adds a table, label modifiers, label properties, visibility
 * constraints, a name and an expression to the renderable flag inherited from LabelSource. Each
 * value is stored and returned as given, without validation.
 */
package com.zalberio.midev.service.mapping.definition.layer;

import com.zalberio.midev.mapping.IVisibilityConstraint;
import com.zalberio.midev.mapping.labeling.LabelProperties;
import com.zalberio.midev.service.mapping.definition.layer.theme.label.FeatureLabelModifier;
import com.zalberio.midev.table.definition.Table;

import java.util.List;

public final class FeatureLabelSource extends LabelSource {
    private Table m_table;
    /**
     * Both lists are kept by reference and stay null until set; the setters do not copy them.
     */
    private List<FeatureLabelModifier> m_featureLabelModifiers;
    private LabelProperties m_labelProperties;
    /**
     * This list is separate from the one in Layer, since LabelSource does not extend Layer; a
     * label source therefore carries its own constraints.
     */
    private List<IVisibilityConstraint> m_visibilityConstraints;
    private String m_name;
    private String m_expression;

    public Table getTable() {
        return m_table;
    }

    public void setTable(final Table table) {
        m_table = table;
    }

    public List<FeatureLabelModifier> getFeatureLabelModifiers() {
        return m_featureLabelModifiers;
    }

    public void setFeatureLabelModifiers(final List<FeatureLabelModifier> labelModifiers) {
        m_featureLabelModifiers = labelModifiers;
    }

    public LabelProperties getLabelProperties() {
        return m_labelProperties;
    }

    public void setLabelProperties(final LabelProperties labelProperties) {
        m_labelProperties = labelProperties;
    }

    public List<IVisibilityConstraint> getVisibilityConstraints() {
        return m_visibilityConstraints;
    }

    public void setVisibilityConstraints(final List<IVisibilityConstraint> visibilityConstraints)
    {
        m_visibilityConstraints = visibilityConstraints;
    }

    public String getName() {
        return m_name;
    }

    public void setName(final String name) {
        m_name = name;
    }

    public String getExpression() {
        return m_expression;
    }

    public void setExpression(final String expression) {
        m_expression = expression;
    }
}
