/** Stand-in for the JSON units marshaller: copies engine lengths, distances and angles into the JSON model, null in, null out. */
package com.zalberio.midev.service.unit.geojson;

import com.zalberio.midev.service.common.json.mapping.layer.v1.Angle;
import com.zalberio.midev.service.common.json.mapping.layer.v1.AngularUnit;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Distance;
import com.zalberio.midev.service.common.json.mapping.layer.v1.DistanceUnit;
import com.zalberio.midev.service.common.json.mapping.layer.v1.PaperLength;
import com.zalberio.midev.service.common.json.mapping.layer.v1.PaperUnit;
import com.zalberio.midev.unit.Length;

public final class UnitMarshaller {
    private UnitMarshaller() {
    }

    public static PaperLength marshal(com.zalberio.midev.unit.PaperLength length) {
        if (length == null) {
            return null;
        }
        PaperLength result = new PaperLength();
        result.setValue(length.getValue());
        result.setUom(PaperUnit.valueOf(length.getUnit().name()));
        return result;
    }

    public static Distance marshal(Length length) {
        if (length == null) {
            return null;
        }
        Distance result = new Distance();
        result.setValue(length.getValue());
        result.setUom(DistanceUnit.valueOf(length.getUnit().name()));
        return result;
    }

    public static Angle marshal(com.zalberio.midev.unit.Angle angle) {
        if (angle == null) {
            return null;
        }
        Angle result = new Angle();
        result.setValue(angle.getValue());
        result.setUom(AngularUnit.valueOf(angle.getUnit().name()));
        return result;
    }
}
