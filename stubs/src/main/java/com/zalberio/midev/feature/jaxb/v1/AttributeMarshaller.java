/** Stand-in for the feature schema marshaller: copies an attribute value into the schema bean, null in, null out. */
package com.zalberio.midev.feature.jaxb.v1;

import com.zalberio.midev.feature.IAttributeValue;
import com.zalberio.midev.service.featurecollection.v1.AttributeValue;

public final class AttributeMarshaller {
    private AttributeMarshaller() {
    }

    public static AttributeValue marshal(IAttributeValue value) {
        if (value == null) {
            return null;
        }
        AttributeValue result = new AttributeValue();
        result.setValue(value.getValue());
        return result;
    }
}
