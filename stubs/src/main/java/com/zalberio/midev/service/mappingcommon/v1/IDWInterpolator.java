/** Stand-in for the mapping common schema: inverse distance weighting: how values are aggregated, how far and how many points are searched, the exponent and a clip geometry. */
package com.zalberio.midev.service.mappingcommon.v1;

import com.zalberio.midev.service.geometries.v1.FeatureGeometry;

public class IDWInterpolator extends Interpolator {
    private AggregationMethod m_aggregationMethod;
    private int m_searchRadius;
    private int m_maxPoints;
    private int m_exponent;
    private FeatureGeometry m_clipGeometry;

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

    public FeatureGeometry getClipGeometry() {
        return m_clipGeometry;
    }

    public void setClipGeometry(FeatureGeometry clipGeometry) {
        m_clipGeometry = clipGeometry;
    }
}
