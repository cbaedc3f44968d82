/** Stand-in for the JSON attribute marshaller: copies an attribute value into the JSON model, null in, null out. */
package com.zalberio.midev.table.geojson.v1;

import com.zalberio.midev.feature.IAttributeValue;
import com.zalberio.midev.service.common.json.datatypes.v1.AttributeValue;

public final class GeoJsonAttributeMarshaller {
    private GeoJsonAttributeMarshaller() {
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
