/** Stand-in for the JSON data types: an attribute value. */
package com.zalberio.midev.service.common.json.datatypes.v1;

public class AttributeValue {
    private Object m_value;

    public Object getValue() {
        return m_value;
    }

    public void setValue(Object value) {
        m_value = value;
    }
}
