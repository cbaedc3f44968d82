/** Stand-in for the JSON table marshaller: a named table's definition becomes a reference to its path, which is read back from the repository; other tables have no JSON form here. */
package com.zalberio.midev.table.geojson.v1;

import com.zalberio.midev.data.ITable;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Table;
import com.zalberio.midev.service.table.util.NamedTableBuilder;
import com.zalberio.midev.table.jaxb.v1.TableUnmarshaller;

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

    public static ITable unmarshall(Table table) {
        return table == null ? null : TableUnmarshaller.unmarshal(NamedTableBuilder.build(table.getName()));
    }
}
