/** Stand-in for the JSON units unmarshaller: copies JSON distances and paper units into the engine's, null in, null out. */
package com.zalberio.midev.service.unit.geojson;

import com.zalberio.midev.service.common.json.mapping.layer.v1.Distance;
import com.zalberio.midev.unit.Length;
import com.zalberio.midev.unit.LinearUnit;
import com.zalberio.midev.unit.PaperUnit;

public final class UnitUnmarshaller {
    private UnitUnmarshaller() {
    }

    public static Length unmarshal(Distance distance) {
        return distance == null ? null : new Length(distance.getValue(), LinearUnit.valueOf(distance.getUom().name()));
    }

    public static PaperUnit unmarshal(com.zalberio.midev.service.common.json.mapping.layer.v1.PaperUnit unit) {
        return unit == null ? null : PaperUnit.valueOf(unit.name());
    }
}
