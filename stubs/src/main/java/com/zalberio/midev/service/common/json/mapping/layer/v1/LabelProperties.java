/** Stand-in for the JSON map model: how a label is drawn and placed. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import com.zalberio.midev.persistence.json.jackson.geometry.Point;
import com.zalberio.midev.persistence.json.jackson.style.AbstractStyle;

public class LabelProperties {
    private String m_expression;
    private AbstractStyle m_style;
    private Angle m_angle;
    private HorizontalAlignmentType m_horizontalAlignment;
    private VerticalAlignmentType m_verticalAlignment;
    private Justification m_justification;
    private LabelRelativeOrientationType m_labelRelativeOrientation;
    private RecalculationType m_recalculationType;
    private AllowDuplicateType m_allowDuplicate;
    private Boolean m_allowOverlap;
    private Boolean m_allowOutOfView;
    private Point m_referenceGeometry;
    private Double m_xOffset;
    private Double m_yOffset;

    public String getExpression() {
        return m_expression;
    }

    public void setExpression(String expression) {
        m_expression = expression;
    }

    public AbstractStyle getStyle() {
        return m_style;
    }

    public void setStyle(AbstractStyle style) {
        m_style = style;
    }

    public Angle getAngle() {
        return m_angle;
    }

    public void setAngle(Angle angle) {
        m_angle = angle;
    }

    public HorizontalAlignmentType getHorizontalAlignment() {
        return m_horizontalAlignment;
    }

    public void setHorizontalAlignment(HorizontalAlignmentType horizontalAlignment) {
        m_horizontalAlignment = horizontalAlignment;
    }

    public VerticalAlignmentType getVerticalAlignment() {
        return m_verticalAlignment;
    }

    public void setVerticalAlignment(VerticalAlignmentType verticalAlignment) {
        m_verticalAlignment = verticalAlignment;
    }

    public Justification getJustification() {
        return m_justification;
    }

    public void setJustification(Justification justification) {
        m_justification = justification;
    }

    public LabelRelativeOrientationType getLabelRelativeOrientation() {
        return m_labelRelativeOrientation;
    }

    public void setLabelRelativeOrientation(LabelRelativeOrientationType labelRelativeOrientation) {
        m_labelRelativeOrientation = labelRelativeOrientation;
    }

    public RecalculationType getRecalculationType() {
        return m_recalculationType;
    }

    public void setRecalculationType(RecalculationType recalculationType) {
        m_recalculationType = recalculationType;
    }

    public AllowDuplicateType getAllowDuplicate() {
        return m_allowDuplicate;
    }

    public void setAllowDuplicate(AllowDuplicateType allowDuplicate) {
        m_allowDuplicate = allowDuplicate;
    }

    public Boolean getAllowOverlap() {
        return m_allowOverlap;
    }

    public void setAllowOverlap(Boolean allowOverlap) {
        m_allowOverlap = allowOverlap;
    }

    public Boolean getAllowOutOfView() {
        return m_allowOutOfView;
    }

    public void setAllowOutOfView(Boolean allowOutOfView) {
        m_allowOutOfView = allowOutOfView;
    }

    public Point getReferenceGeometry() {
        return m_referenceGeometry;
    }

    public void setReferenceGeometry(Point referenceGeometry) {
        m_referenceGeometry = referenceGeometry;
    }

    public Double getxOffset() {
        return m_xOffset;
    }

    public void setxOffset(Double xOffset) {
        m_xOffset = xOffset;
    }

    public Double getyOffset() {
        return m_yOffset;
    }

    public void setyOffset(Double yOffset) {
        m_yOffset = yOffset;
    }
}
