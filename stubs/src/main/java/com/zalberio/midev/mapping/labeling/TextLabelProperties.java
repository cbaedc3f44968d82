/** Stand-in for the SDK text label properties: how a text label is drawn and placed. */
package com.zalberio.midev.mapping.labeling;

import com.zalberio.midev.geometry.IPoint;
import com.zalberio.midev.style.HorizontalAlignment;
import com.zalberio.midev.style.ITextStyle;
import com.zalberio.midev.style.Justification;
import com.zalberio.midev.style.VerticalAlignment;
import com.zalberio.midev.unit.Angle;

public class TextLabelProperties extends LabelProperties {
    private ITextStyle m_style;
    private String m_expression;
    private Angle m_rotation;
    private HorizontalAlignment m_horizontalAlignment;
    private VerticalAlignment m_verticalAlignment;
    private Justification m_justification;
    private RecalculationType m_recalculationType;
    private AllowDuplicate m_allowDuplicate;
    private LabelRelativeOrientationType m_orientationType;
    private IPoint m_referenceGeometry;
    private Boolean m_allowOverlap;
    private Boolean m_allowOutOfView;

    public ITextStyle getStyle() {
        return m_style;
    }

    public void setStyle(ITextStyle style) {
        m_style = style;
    }

    public String getExpression() {
        return m_expression;
    }

    public void setExpression(String expression) {
        m_expression = expression;
    }

    public Angle getRotation() {
        return m_rotation;
    }

    public void setRotation(Angle rotation) {
        m_rotation = rotation;
    }

    public HorizontalAlignment getHorizontalAlignment() {
        return m_horizontalAlignment;
    }

    public void setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
        m_horizontalAlignment = horizontalAlignment;
    }

    public VerticalAlignment getVerticalAlignment() {
        return m_verticalAlignment;
    }

    public void setVerticalAlignment(VerticalAlignment verticalAlignment) {
        m_verticalAlignment = verticalAlignment;
    }

    public Justification getJustification() {
        return m_justification;
    }

    public void setJustification(Justification justification) {
        m_justification = justification;
    }

    public RecalculationType getRecalculationType() {
        return m_recalculationType;
    }

    public void setRecalculationType(RecalculationType recalculationType) {
        m_recalculationType = recalculationType;
    }

    public AllowDuplicate allowDuplicate() {
        return m_allowDuplicate;
    }

    public void setAllowDuplicate(AllowDuplicate allowDuplicate) {
        m_allowDuplicate = allowDuplicate;
    }

    public LabelRelativeOrientationType getOrientationType() {
        return m_orientationType;
    }

    public void setOrientationType(LabelRelativeOrientationType orientationType) {
        m_orientationType = orientationType;
    }

    public IPoint getReferenceGeometry() {
        return m_referenceGeometry;
    }

    public void setReferenceGeometry(IPoint referenceGeometry) {
        m_referenceGeometry = referenceGeometry;
    }

    public Boolean allowOverlap() {
        return m_allowOverlap;
    }

    public void setAllowOverlap(Boolean allowOverlap) {
        m_allowOverlap = allowOverlap;
    }

    public Boolean allowOutOfView() {
        return m_allowOutOfView;
    }

    public void setAllowOutOfView(Boolean allowOutOfView) {
        m_allowOutOfView = allowOutOfView;
    }

    @Override
    public TextLabelProperties clone() {
        return (TextLabelProperties) super.clone();
    }
}
