/** Stand-in for the JSON attribute unmarshaller: makes an attribute value from the JSON model, null in, null out. */
package com.zalberio.midev.table.geojson.v1;

import com.zalberio.midev.feature.IAttributeValue;
import com.zalberio.midev.feature.impl.AttributeFactory;
import com.zalberio.midev.service.common.json.datatypes.v1.AttributeValue;

public final class GeoJsonAttributeUnmarshaller {
    private GeoJsonAttributeUnmarshaller() {
    }

    public static IAttributeValue unmarshal(AttributeValue value) {
        return value == null ? null : AttributeFactory.createAttribute(value.getValue());
    }
}
