/** Stand-in for the JSON map model: inverse distance weighting: aggregation, search radius, point count, exponent and clip geometry. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import com.zalberio.midev.persistence.json.jackson.geometry.AbstractGeometry;

public class IDWInterpolator extends Interpolator {
    private AggregationMethod m_aggregationMethod;
    private int m_searchRadius;
    private int m_maxPoints;
    private int m_exponent;
    private AbstractGeometry m_clipGeometry;

    public AggregationMethod getAggregationMethod() {
        return m_aggregationMethod;
    }

    public void setAggregationMethod(AggregationMethod aggregationMethod) {
        m_aggregationMethod = aggregationMethod;
    }

    public int getSearchRadius() {
        return m_searchRadius;
    }

    public void setSearchRadius(int searchRadius) {
        m_searchRadius = searchRadius;
    }

    public int getMaxPoints() {
        return m_maxPoints;
    }

    public void setMaxPoints(int maxPoints) {
        m_maxPoints = maxPoints;
    }

    public int getExponent() {
        return m_exponent;
    }

    public void setExponent(int exponent) {
        m_exponent = exponent;
    }

    public AbstractGeometry getClipGeometry() {
        return m_clipGeometry;
    }

    public void setClipGeometry(AbstractGeometry clipGeometry) {
        m_clipGeometry = clipGeometry;
    }
}
