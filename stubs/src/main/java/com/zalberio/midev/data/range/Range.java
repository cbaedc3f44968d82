/** Stand-in for the SDK value range: a lower and an upper bound. */
package com.zalberio.midev.data.range;

import com.zalberio.midev.feature.IAttributeValue;
import java.io.Serializable;

public class Range implements Serializable {
    private final IAttributeValue m_lowerBound;
    private final IAttributeValue m_upperBound;

    public Range(IAttributeValue lowerBound, IAttributeValue upperBound) {
        m_lowerBound = lowerBound;
        m_upperBound = upperBound;
    }

    public IAttributeValue getLowerBound() {
        return m_lowerBound;
    }

    public IAttributeValue getUpperBound() {
        return m_upperBound;
    }
}
