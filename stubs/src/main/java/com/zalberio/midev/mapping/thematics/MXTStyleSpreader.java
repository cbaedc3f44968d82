/** Stand-in for the SDK style spreader: keeps the start and end colours and sizes a range theme spreads, and its model style. */
package com.zalberio.midev.mapping.thematics;

import com.zalberio.midev.style.CompositeStyle;
import com.zalberio.midev.style.ICompositeStyle;
import java.awt.Color;
import java.io.Serializable;

public class MXTStyleSpreader implements Serializable {
    private final int m_numStyles;
    private ICompositeStyle m_modelStyle = new CompositeStyle(null, null, null);
    private SpreadBy m_spreadBy;
    private ColorSpreadBy m_colorSpreadBy;
    private GraduationMethod m_sizeSpreadBy;
    private Color m_areaStartColor;
    private Color m_areaEndColor;
    private Color m_lineStartColor;
    private Color m_lineEndColor;
    private int m_lineStartSize;
    private int m_lineEndSize;
    private Color m_pointStartColor;
    private Color m_pointEndColor;
    private int m_pointStartSize;
    private int m_pointEndSize;

    public MXTStyleSpreader(int numStyles) {
        m_numStyles = numStyles;
    }

    public ICompositeStyle getModelStyle() {
        return m_modelStyle;
    }

    public void setModelStyle(ICompositeStyle modelStyle) {
        m_modelStyle = modelStyle;
    }

    public SpreadBy getSpreadBy() {
        return m_spreadBy;
    }

    public void setSpreadBy(SpreadBy spreadBy) {
        m_spreadBy = spreadBy;
    }

    public ColorSpreadBy getColorSpreadBy() {
        return m_colorSpreadBy;
    }

    public void setColorSpreadBy(ColorSpreadBy colorSpreadBy) {
        m_colorSpreadBy = colorSpreadBy;
    }

    public GraduationMethod getSizeSpreadBy() {
        return m_sizeSpreadBy;
    }

    public void setSizeSpreadBy(GraduationMethod sizeSpreadBy) {
        m_sizeSpreadBy = sizeSpreadBy;
    }

    public Color getAreaStartColor() {
        return m_areaStartColor;
    }

    public void setAreaStartColor(Color areaStartColor) {
        m_areaStartColor = areaStartColor;
    }

    public Color getAreaEndColor() {
        return m_areaEndColor;
    }

    public void setAreaEndColor(Color areaEndColor) {
        m_areaEndColor = areaEndColor;
    }

    public Color getLineStartColor() {
        return m_lineStartColor;
    }

    public void setLineStartColor(Color lineStartColor) {
        m_lineStartColor = lineStartColor;
    }

    public Color getLineEndColor() {
        return m_lineEndColor;
    }

    public void setLineEndColor(Color lineEndColor) {
        m_lineEndColor = lineEndColor;
    }

    public int getLineStartSize() {
        return m_lineStartSize;
    }

    public void setLineStartSize(int lineStartSize) {
        m_lineStartSize = lineStartSize;
    }

    public int getLineEndSize() {
        return m_lineEndSize;
    }

    public void setLineEndSize(int lineEndSize) {
        m_lineEndSize = lineEndSize;
    }

    public Color getPointStartColor() {
        return m_pointStartColor;
    }

    public void setPointStartColor(Color pointStartColor) {
        m_pointStartColor = pointStartColor;
    }

    public Color getPointEndColor() {
        return m_pointEndColor;
    }

    public void setPointEndColor(Color pointEndColor) {
        m_pointEndColor = pointEndColor;
    }

    public int getPointStartSize() {
        return m_pointStartSize;
    }

    public void setPointStartSize(int pointStartSize) {
        m_pointStartSize = pointStartSize;
    }

    public int getPointEndSize() {
        return m_pointEndSize;
    }

    public void setPointEndSize(int pointEndSize) {
        m_pointEndSize = pointEndSize;
    }
}
