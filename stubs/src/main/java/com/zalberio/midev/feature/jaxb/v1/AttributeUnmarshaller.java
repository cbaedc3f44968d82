/** Stand-in for the feature schema unmarshaller: makes an attribute value from the schema bean, null in, null out. */
package com.zalberio.midev.feature.jaxb.v1;

import com.zalberio.midev.feature.IAttributeValue;
import com.zalberio.midev.feature.impl.AttributeFactory;
import com.zalberio.midev.service.featurecollection.v1.AttributeValue;

public final class AttributeUnmarshaller {
    private AttributeUnmarshaller() {
    }

    public static IAttributeValue unmarshal(AttributeValue value) {
        return value == null ? null : AttributeFactory.createAttribute(value.getValue());
    }
}
