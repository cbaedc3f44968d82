/** Stand-in for the units service's builder of paper lengths. */
package com.zalberio.midev.service.unit.util;

import com.zalberio.midev.service.units.v1.PaperLength;
import com.zalberio.midev.service.units.v1.PaperUnit;

public final class PaperLengthBuilder {
    private PaperLengthBuilder() {
    }

    public static PaperLength build(double value, PaperUnit unit) {
        PaperLength length = new PaperLength();
        length.setValue(value);
        length.setUom(unit);
        return length;
    }
}
