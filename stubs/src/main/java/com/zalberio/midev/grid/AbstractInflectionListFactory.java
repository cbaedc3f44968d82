/** Stand-in for the SDK base of the inflection list factories: colours blended from start to end at values taken from a histogram, rounded. */
package com.zalberio.midev.grid;

import com.zalberio.midev.mapping.util.Histogram;
import com.zalberio.midev.style.Inflection;
import com.zalberio.midev.util.ColorUtilities;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractInflectionListFactory implements IInflectionListFactory {
    private final Color m_startColor;
    private final Color m_endColor;
    private final int m_size;
    private final Histogram m_histogram;
    private Double m_roundBy;

    protected AbstractInflectionListFactory(Color startColor, Color endColor, int size, Histogram histogram) {
        m_startColor = startColor;
        m_endColor = endColor;
        m_size = size;
        m_histogram = histogram;
    }

    @Override
    public void setRoundBy(Double roundBy) {
        m_roundBy = roundBy;
    }

    @Override
    public List<Inflection> build() {
        List<Inflection> inflections = new ArrayList<>();
        for (int i = 0; i < m_size; i++) {
            double fraction = (double) i / (m_size - 1);
            double value = m_histogram.getValues().isEmpty() ? 0d : valueAt(m_histogram.getValues(), fraction);
            if (m_roundBy != null && m_roundBy > 0) {
                value = Math.round(value / m_roundBy) * m_roundBy;
            }
            inflections.add(new Inflection(value, ColorUtilities.blend(m_startColor, m_endColor, fraction)));
        }
        return inflections;
    }

    /** The value a fraction of the way through the ascending values. */
    protected abstract double valueAt(List<Double> values, double fraction);
}
