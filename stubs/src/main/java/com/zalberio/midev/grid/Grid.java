/** Stand-in for the SDK grid: its bounds and the histogram of its values. */
package com.zalberio.midev.grid;

import com.zalberio.midev.geometry.Envelope;
import com.zalberio.midev.mapping.util.Histogram;

public class Grid {
    private final Envelope m_bounds;
    private final Histogram m_histogram;

    public Grid(Envelope bounds, Histogram histogram) {
        m_bounds = bounds;
        m_histogram = histogram;
    }

    public Envelope getBounds() {
        return m_bounds;
    }

    public Histogram getHistogram() {
        return m_histogram;
    }
}
