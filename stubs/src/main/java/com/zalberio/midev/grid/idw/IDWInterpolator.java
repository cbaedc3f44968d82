/**
 * Stand-in for the SDK inverse distance weighting interpolator: keeps its settings; the grid it creates covers the
 * builder's envelope, or else the table's features, and its histogram holds the table's values of the value expression
 * (a column name here). The cells themselves are not interpolated.
 */
package com.zalberio.midev.grid.idw;

import com.zalberio.midev.feature.IFeature;
import com.zalberio.midev.geometry.Envelope;
import com.zalberio.midev.geometry.IFeatureGeometry;
import com.zalberio.midev.grid.Grid;
import com.zalberio.midev.mapping.util.Histogram;
import java.util.ArrayList;
import java.util.List;

public class IDWInterpolator {
    private final int m_maxPoints;
    private final int m_searchRadius;
    private final int m_exponent;
    private final GridCellCollectionBuilder m_builder;
    private IFeatureGeometry m_clipGeometry;

    public IDWInterpolator(int maxPoints, int searchRadius, int exponent, GridCellCollectionBuilder builder) {
        m_maxPoints = maxPoints;
        m_searchRadius = searchRadius;
        m_exponent = exponent;
        m_builder = builder;
    }

    public void setClipGeometry(IFeatureGeometry clipGeometry) {
        m_clipGeometry = clipGeometry;
    }

    public Grid createGrid() {
        List<Double> values = new ArrayList<>();
        for (IFeature feature : m_builder.getTable().getFeatureCollection()) {
            Object value = feature.getAttribute(m_builder.getValueExpression());
            if (value instanceof Number) {
                values.add(((Number) value).doubleValue());
            }
        }
        Envelope bounds = m_builder.getEnvelope() != null ? m_builder.getEnvelope() : m_builder.getTable().getFeatureCollection().getBounds();
        if (bounds == null) {
            throw new IllegalStateException("Nothing to grid: no envelope and no geometries in " + m_builder.getTable().getName());
        }
        return new Grid(bounds, new Histogram(values));
    }
}
