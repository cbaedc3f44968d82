/** Stand-in for the SDK bin map factory: one bin per distinct value of the expression (a column name here) in the table, styled by its provider. */
package com.zalberio.midev.mapping.thematics;

import com.zalberio.midev.data.ITable;
import com.zalberio.midev.feature.IFeature;
import com.zalberio.midev.feature.IAttributeValue;
import com.zalberio.midev.feature.impl.AttributeFactory;

public class BinMapFactory<T> {
    private final ITable m_table;
    private final String m_expression;
    private final StyleProvider<? extends T> m_provider;

    public BinMapFactory(ITable table, String expression, StyleProvider<? extends T> provider) {
        m_table = table;
        m_expression = expression;
        m_provider = provider;
    }

    public String getExpression() {
        return m_expression;
    }

    public AttributeMap<T> createBinMap() {
        AttributeMap<T> bins = new AttributeMap<>();
        for (IFeature feature : m_table.getFeatureCollection()) {
            IAttributeValue value = AttributeFactory.createAttribute(feature.getAttribute(m_expression));
            if (!bins.containsKey(value)) {
                bins.put(value, m_provider.getStyle(bins.size()));
            }
        }
        return bins;
    }

    /** Gives the style of the bin at an index. */
    public interface StyleProvider<T> {
        T getStyle(int index);
    }
}
