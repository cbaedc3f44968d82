/**
 * Stand-in for the SDK map view: a center and a zoom (the distance across the map) on a sheet of paper at a resolution.
 * The bounds, scale and the transform to paper pixels are computed from them; bounds given instead are fitted on the paper.
 */
package com.zalberio.midev.feature;

import com.zalberio.midev.coordsys.CoordSys;
import com.zalberio.midev.geometry.Envelope;
import com.zalberio.midev.geometry.IPoint;
import com.zalberio.midev.geometry.Point;
import com.zalberio.midev.geometry.SpatialInfo;
import com.zalberio.midev.unit.Length;
import com.zalberio.midev.unit.LinearUnit;
import com.zalberio.midev.unit.PaperDimension;
import com.zalberio.midev.util.DoubleRect;
import java.awt.geom.AffineTransform;
import java.io.Serializable;

public class MapView implements Serializable {
    private static final double METERS_PER_INCH = 0.0254;

    private final IPoint m_center;
    private final Length m_zoom;
    private final PaperDimension m_paperDimension;
    private final DisplayOptions m_displayOptions;

    public MapView(IPoint center, Length zoom, PaperDimension paperDimension, int mapResolution) {
        m_center = center;
        m_zoom = zoom;
        m_paperDimension = paperDimension;
        m_displayOptions = new DisplayOptions(mapResolution);
    }

    public MapView(Envelope bounds, PaperDimension paperDimension, int mapResolution) {
        this(new Point(bounds.getSpatialInfo().getCoordSys(), (bounds.getLLX() + bounds.getURX()) / 2, (bounds.getLLY() + bounds.getURY()) / 2),
                new Length(Math.max(bounds.getURX() - bounds.getLLX(),
                        (bounds.getURY() - bounds.getLLY()) * paperDimension.getWidth() / paperDimension.getHeight())
                        * bounds.getSpatialInfo().getCoordSys().getMetersPerUnit(), LinearUnit.METER),
                paperDimension, mapResolution);
    }

    public static Length scaleToZoom(double scale, PaperDimension paperDimension, LinearUnit unit, int mapResolution) {
        return Length.convert(new Length(scale * paperWidthMeters(paperDimension, mapResolution), LinearUnit.METER), unit);
    }

    private static double paperWidthMeters(PaperDimension paperDimension, int mapResolution) {
        return paperDimension.getUnit().toInches(paperDimension.getWidth(), mapResolution) * METERS_PER_INCH;
    }

    public IPoint getCenter() {
        return m_center;
    }

    public Length getZoom() {
        return m_zoom;
    }

    public PaperDimension getPaperDimension() {
        return m_paperDimension;
    }

    public DisplayOptions getDisplayOptions() {
        return m_displayOptions;
    }

    public double getScale() {
        return Length.convert(m_zoom, LinearUnit.METER).getValue() / paperWidthMeters(m_paperDimension, m_displayOptions.getMapResolution());
    }

    public Envelope getView() {
        CoordSys coordSys = m_center.getCoordSys();
        double width = Length.convert(m_zoom, LinearUnit.METER).getValue() / coordSys.getMetersPerUnit();
        double height = width * m_paperDimension.getHeight() / m_paperDimension.getWidth();
        return new Envelope(new DoubleRect(m_center.getX() - width / 2, m_center.getY() - height / 2,
                m_center.getX() + width / 2, m_center.getY() + height / 2), new SpatialInfo(coordSys));
    }

    /** The transform from map coordinates to pixels on the paper, y pointing down. */
    public AffineTransform getTransform() {
        Envelope view = getView();
        int resolution = m_displayOptions.getMapResolution();
        double pixels = m_paperDimension.getUnit().toInches(m_paperDimension.getWidth(), resolution) * resolution;
        double scale = pixels / (view.getURX() - view.getLLX());
        return new AffineTransform(scale, 0, 0, -scale, -view.getLLX() * scale, view.getURY() * scale);
    }
}
