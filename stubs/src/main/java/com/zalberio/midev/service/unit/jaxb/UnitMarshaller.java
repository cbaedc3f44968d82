/** Stand-in for the units service marshaller: copies engine units and lengths into the schema beans, null in, null out. */
package com.zalberio.midev.service.unit.jaxb;

import com.zalberio.midev.service.units.v1.AngularUnit;
import com.zalberio.midev.service.units.v1.Distance;
import com.zalberio.midev.service.units.v1.LinearUnit;
import com.zalberio.midev.service.units.v1.PaperLength;
import com.zalberio.midev.service.units.v1.PaperUnit;
import com.zalberio.midev.unit.Angle;
import com.zalberio.midev.unit.Length;

public final class UnitMarshaller {
    private UnitMarshaller() {
    }

    public static Distance marshal(Length length) {
        if (length == null) {
            return null;
        }
        Distance distance = new Distance();
        distance.setValue(length.getValue());
        distance.setUom(LinearUnit.valueOf(length.getUnit().name()));
        return distance;
    }

    public static PaperLength marshal(com.zalberio.midev.unit.PaperLength length) {
        if (length == null) {
            return null;
        }
        PaperLength paperLength = new PaperLength();
        paperLength.setValue(length.getValue());
        paperLength.setUom(marshal(length.getUnit()));
        return paperLength;
    }

    public static PaperUnit marshal(com.zalberio.midev.unit.PaperUnit unit) {
        return unit == null ? null : PaperUnit.valueOf(unit.name());
    }

    public static com.zalberio.midev.service.units.v1.Angle marshal(Angle angle) {
        if (angle == null) {
            return null;
        }
        com.zalberio.midev.service.units.v1.Angle result = new com.zalberio.midev.service.units.v1.Angle();
        result.setValue(angle.getValue());
        result.setUom(AngularUnit.valueOf(angle.getUnit().name()));
        return result;
    }
}
