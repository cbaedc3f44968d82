/** Stand-in for the feature collection schema: an attribute value. */
package com.zalberio.midev.service.featurecollection.v1;

public class AttributeValue {
    private Object m_value;

    public Object getValue() {
        return m_value;
    }

    public void setValue(Object value) {
        m_value = value;
    }
}
