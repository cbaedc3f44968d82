/** Stand-in for the style service's builder of style references. */
package com.zalberio.midev.service.style.util;

import com.zalberio.midev.service.style.v1.NamedStyle;

public final class NamedStyleBuilder {
    private NamedStyleBuilder() {
    }

    public static NamedStyle build(String name) {
        NamedStyle style = new NamedStyle();
        style.setName(name);
        return style;
    }
}
