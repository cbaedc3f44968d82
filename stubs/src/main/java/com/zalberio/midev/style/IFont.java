/** Stand-in for the SDK font: its paint and size. */
package com.zalberio.midev.style;

import com.zalberio.midev.unit.PaperLength;

public interface IFont {
    Object getPaint();

    PaperLength getSize();
}
