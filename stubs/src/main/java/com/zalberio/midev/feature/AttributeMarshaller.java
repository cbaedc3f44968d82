/** Stand-in for the SDK attribute marshaller: gives a serializable copy of an attribute value. */
package com.zalberio.midev.feature;

import com.zalberio.midev.feature.impl.AttributeFactory;

public final class AttributeMarshaller {
    private AttributeMarshaller() {
    }

    public static IAttributeValue marshal(IAttributeValue value) {
        return value == null ? null : AttributeFactory.createAttribute(value.getValue());
    }
}
