/** Stand-in for the SDK area interior: its fill renditions and background; NONE fills nothing. */
package com.zalberio.midev.style;

import java.awt.Color;
import java.io.Serializable;

public interface IInterior extends Serializable {
    IInterior NONE = new Interior(null);

    boolean isEmpty();

    Object get(int index);

    Color getBackground();
}
