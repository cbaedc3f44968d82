/** Stand-in for the common service schema: the six values of an affine transform. */
package com.zalberio.midev.service.common.v1;

public class AffineTransform {
    private double m_scaleX;
    private double m_shearY;
    private double m_shearX;
    private double m_scaleY;
    private double m_translateX;
    private double m_translateY;

    public double getScaleX() {
        return m_scaleX;
    }

    public void setScaleX(double scaleX) {
        m_scaleX = scaleX;
    }

    public double getShearY() {
        return m_shearY;
    }

    public void setShearY(double shearY) {
        m_shearY = shearY;
    }

    public double getShearX() {
        return m_shearX;
    }

    public void setShearX(double shearX) {
        m_shearX = shearX;
    }

    public double getScaleY() {
        return m_scaleY;
    }

    public void setScaleY(double scaleY) {
        m_scaleY = scaleY;
    }

    public double getTranslateX() {
        return m_translateX;
    }

    public void setTranslateX(double translateX) {
        m_translateX = translateX;
    }

    public double getTranslateY() {
        return m_translateY;
    }

    public void setTranslateY(double translateY) {
        m_translateY = translateY;
    }
}
