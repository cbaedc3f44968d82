/** Stand-in for the SDK "all others" bin of a theme: the style of values in no bin. */
package com.zalberio.midev.mapping.thematics;

import com.zalberio.midev.mapping.legend.LegendRowOverride;
import com.zalberio.midev.style.IStyle;
import java.io.Serializable;

public class AllOthers implements Serializable {
    private final IStyle m_style;
    private final LegendRowOverride m_legendRowOverride;

    public AllOthers(IStyle style, LegendRowOverride legendRowOverride) {
        m_style = style;
        m_legendRowOverride = legendRowOverride;
    }

    public IStyle getStyle() {
        return m_style;
    }

    public LegendRowOverride getLegendRowOverride() {
        return m_legendRowOverride;
    }
}
