/** Stand-in for the SDK range bin: a range with the style drawn for it and whether it is shown. */
package com.zalberio.midev.data.range;

import com.zalberio.midev.feature.IAttributeValue;

public class RangeBin<T> extends Range {
    private final T m_style;
    private final boolean m_visible;

    public RangeBin(IAttributeValue lowerBound, IAttributeValue upperBound, T style) {
        this(lowerBound, upperBound, style, true);
    }

    public RangeBin(IAttributeValue lowerBound, IAttributeValue upperBound, T style, boolean visible) {
        super(lowerBound, upperBound);
        m_style = style;
        m_visible = visible;
    }

    public T getStyle() {
        return m_style;
    }

    public boolean isVisible() {
        return m_visible;
    }
}
