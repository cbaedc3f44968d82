/** Stand-in for the SDK feature layer over a table; its id is the table's name. */
package com.zalberio.midev.mapping;

import com.zalberio.midev.collections.UniqueIDCollection;
import com.zalberio.midev.data.ITable;
import com.zalberio.midev.geometry.Envelope;
import com.zalberio.midev.mapping.thematics.IFeatureStyleModifier;

public class FeatureLayer extends AbstractLayer implements IFeatureLayer {
    private final ITable m_table;
    private final UniqueIDCollection<IFeatureStyleModifier> m_featureStyleModifiers = new UniqueIDCollection<>();
    private Boolean m_showLineDirection;
    private String m_namedLabelSourceRef;

    public FeatureLayer(ITable table) {
        super(table.getName());
        m_table = table;
    }

    @Override
    public ITable getTable() {
        return m_table;
    }

    @Override
    public UniqueIDCollection<IFeatureStyleModifier> getFeatureStyleModifierList() {
        return m_featureStyleModifiers;
    }

    @Override
    public Boolean showLineDirection() {
        return m_showLineDirection;
    }

    public void setShowLineDirection(Boolean showLineDirection) {
        m_showLineDirection = showLineDirection;
    }

    @Override
    public String getNamedLabelSourceRef() {
        return m_namedLabelSourceRef;
    }

    public void setNamedLabelSourceRef(String namedLabelSourceRef) {
        m_namedLabelSourceRef = namedLabelSourceRef;
    }

    @Override
    public Envelope getBounds() {
        return m_table.getFeatureCollection().getBounds();
    }
}
