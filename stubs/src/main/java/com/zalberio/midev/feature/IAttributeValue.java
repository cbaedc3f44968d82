/** Stand-in for the SDK attribute value: a possibly null value, equal to another holding an equal value. */
package com.zalberio.midev.feature;

public interface IAttributeValue {
    Object getValue();

    boolean isNull();

    double getDouble();

    void setValue(IAttributeValue value, boolean validate);
}
