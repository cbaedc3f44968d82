/** Stand-in for the JSON table marshaller: a named table's definition becomes a reference to its path; other tables have no JSON form here. */
package com.zalberio.midev.table.geojson.v1;

import com.zalberio.midev.service.common.json.mapping.layer.v1.Table;

public final class GeoJsonTableMarshaller {
    private GeoJsonTableMarshaller() {
    }

    public static Table marshall(com.zalberio.midev.table.definition.Table table) {
        if (table == null || table.getPath() == null) {
            return null;
        }
        Table result = new Table();
        result.setName(table.getPath());
        return result;
    }
}
