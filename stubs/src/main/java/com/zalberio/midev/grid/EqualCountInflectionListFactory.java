/** Stand-in for the SDK equal-count inflections: at evenly spaced ranks of the values. */
package com.zalberio.midev.grid;

import com.zalberio.midev.mapping.util.Histogram;
import java.awt.Color;
import java.util.List;

public class EqualCountInflectionListFactory extends AbstractInflectionListFactory {
    public EqualCountInflectionListFactory(Color startColor, Color endColor, int size, Histogram histogram) {
        super(startColor, endColor, size, histogram);
    }

    @Override
    protected double valueAt(List<Double> values, double fraction) {
        return values.get((int) Math.round(fraction * (values.size() - 1)));
    }
}
