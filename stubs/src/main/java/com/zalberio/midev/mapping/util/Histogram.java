/** Stand-in for the SDK histogram of a grid: its values in ascending order. */
package com.zalberio.midev.mapping.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Histogram {
    private final List<Double> m_values;

    public Histogram(List<Double> values) {
        m_values = new ArrayList<>(values);
        Collections.sort(m_values);
    }

    public List<Double> getValues() {
        return m_values;
    }
}
