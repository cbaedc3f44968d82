/** Stand-in for the SDK ranges builder: the settings ranges are built from. */
package com.zalberio.midev.data.range;

import com.zalberio.midev.feature.IAttributeValue;

public interface IRangesBuilder {
    String getExpression();

    int getNumRanges();

    IAttributeValue getCustomLowerBound();

    IAttributeValue getCustomUpperBound();

    IAttributeValue getIgnoredValue();

    double getRoundBy();

    void setRoundBy(double roundBy);

    boolean allowEmptyRanges();

    void setAllowEmptyRanges(boolean allowEmptyRanges);
}
