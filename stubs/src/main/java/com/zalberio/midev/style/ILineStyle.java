/** Stand-in for the SDK line style; NONE draws no line. */
package com.zalberio.midev.style;

import com.zalberio.midev.unit.PaperLength;

public interface ILineStyle extends IStyle {
    ILineStyle NONE = new LineStyle(0, null, null);

    Object getColor();

    PaperLength getWidth();
}
