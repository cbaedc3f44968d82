/*
 * Describes a map view by the envelope it shows plus a ratio adjustment, both stored as given and
 * null until set, on top of what MapView holds.
 */
package com.zalberio.midev.service.mapping.v1;

import com.zalberio.midev.service.geometries.v1.Envelope;

/**
 * Service map view given by the bounds it shows.
 */
public class BoundsMapView extends MapView {
    private Envelope m_bounds;
    private RatioAdjustment m_ratioAdjustment;

    public Envelope getBounds() {
        return m_bounds;
    }

    public void setBounds(Envelope bounds) {
        m_bounds = bounds;
    }

    public RatioAdjustment getRatioAdjustment() {
        return m_ratioAdjustment;
    }

    public void setRatioAdjustment(RatioAdjustment ratioAdjustment) {
        m_ratioAdjustment = ratioAdjustment;
    }
}
