/** Stand-in for the SDK attribute factory: makes attribute values that compare by value. */
package com.zalberio.midev.feature.impl;

import com.zalberio.midev.feature.IAttributeValue;
import java.io.Serializable;
import java.util.Objects;

public final class AttributeFactory {
    private AttributeFactory() {
    }

    public static IAttributeValue createAttribute(Object value) {
        return new Attribute(value);
    }

    private static final class Attribute implements IAttributeValue, Serializable {
        private Object m_value;

        Attribute(Object value) {
            m_value = value;
        }

        @Override
        public Object getValue() {
            return m_value;
        }

        @Override
        public boolean isNull() {
            return m_value == null;
        }

        @Override
        public double getDouble() {
            return m_value instanceof Number ? ((Number) m_value).doubleValue() : Double.parseDouble(String.valueOf(m_value));
        }

        @Override
        public void setValue(IAttributeValue value, boolean validate) {
            m_value = value == null ? null : value.getValue();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof IAttributeValue && Objects.equals(m_value, ((IAttributeValue) other).getValue());
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(m_value);
        }

        @Override
        public String toString() {
            return String.valueOf(m_value);
        }
    }
}
