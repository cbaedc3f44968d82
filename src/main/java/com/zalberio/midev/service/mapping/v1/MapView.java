/*
 * Abstract base holding the paper-side settings that both views share; ScaleAndCenterMapView and
 * ZoomAndCenterMapView add a map center with either a scale or a zoom distance. Width and height
 * are primitive doubles, so they read 0 until set. Resolution, opacity and the transform are
 * objects and stay null when absent, which lets a caller tell an unset value from zero. Every
 * accessor only reads or writes its field.
 */
package com.zalberio.midev.service.mapping.v1;

import com.zalberio.midev.service.common.v1.AffineTransform;
import com.zalberio.midev.service.units.v1.PaperUnit;

/**
 * Service map view: the paper size and unit, the resolution and the background; the subclasses say where the map is.
 */
public abstract class MapView {
    private double m_width;
    private double m_height;
    private PaperUnit m_unit;
    private Integer m_mapResolution;
    private String m_background;
    private Double m_backgroundOpacity;
    private AffineTransform m_affineTransform;

    public double getWidth() {
        return m_width;
    }

    public void setWidth(double width) {
        m_width = width;
    }

    public double getHeight() {
        return m_height;
    }

    public void setHeight(double height) {
        m_height = height;
    }

    public PaperUnit getUnit() {
        return m_unit;
    }

    public void setUnit(PaperUnit unit) {
        m_unit = unit;
    }

    /**
     * Returns the boxed value as set; unboxing it to int without a null check throws
     * NullPointerException when no resolution was given.
     */
    public Integer getMapResolution() {
        return m_mapResolution;
    }

    public void setMapResolution(Integer mapResolution) {
        m_mapResolution = mapResolution;
    }

    public String getBackground() {
        return m_background;
    }

    public void setBackground(String background) {
        m_background = background;
    }

    public Double getBackgroundOpacity() {
        return m_backgroundOpacity;
    }

    public void setBackgroundOpacity(Double backgroundOpacity) {
        m_backgroundOpacity = backgroundOpacity;
    }

    public AffineTransform getAffineTransform() {
        return m_affineTransform;
    }

    public void setAffineTransform(AffineTransform affineTransform) {
        m_affineTransform = affineTransform;
    }
}
