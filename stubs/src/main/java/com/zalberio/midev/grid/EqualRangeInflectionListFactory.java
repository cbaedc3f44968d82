/** Stand-in for the SDK equal-range inflections: evenly spaced between the smallest and largest value. */
package com.zalberio.midev.grid;

import com.zalberio.midev.mapping.util.Histogram;
import java.awt.Color;
import java.util.List;

public class EqualRangeInflectionListFactory extends AbstractInflectionListFactory {
    public EqualRangeInflectionListFactory(Color startColor, Color endColor, int size, Histogram histogram) {
        super(startColor, endColor, size, histogram);
    }

    @Override
    protected double valueAt(List<Double> values, double fraction) {
        double min = values.get(0);
        return min + (values.get(values.size() - 1) - min) * fraction;
    }
}
