/** Stand-in for the SDK pie chart layer. */
package com.zalberio.midev.mapping.layers.pie;

import com.zalberio.midev.data.ITable;
import com.zalberio.midev.mapping.ILayer;
import com.zalberio.midev.mapping.thematics.CategoryList;
import com.zalberio.midev.mapping.thematics.ChartEffectType;
import com.zalberio.midev.mapping.thematics.GraduationMethod;
import com.zalberio.midev.style.HorizontalAlignment;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.style.VerticalAlignment;
import com.zalberio.midev.unit.PaperLength;

public interface IPieLayer extends ILayer {
    ITable getTable();

    CategoryList getCategoryList();

    boolean isUseScale();

    void setUseScale(boolean useScale);

    double getMapScale();

    void setMapScale(double mapScale);

    IStyle getBorderStyle();

    void setBorderStyle(IStyle borderStyle);

    PaperLength getDiameter();

    void setDiameter(PaperLength diameter);

    Number getOpacity();

    void setOpacity(double opacity);

    double getSumForDiameter();

    void setSumForDiameter(double sumForDiameter);

    GraduationMethod getGraduationMethod();

    void setGraduationMethod(GraduationMethod graduationMethod);

    Boolean isGraduated();

    void setGraduated(boolean graduated);

    WedgeRenderDirection getWedgeRenderDirection();

    void setWedgeRenderDirection(WedgeRenderDirection wedgeRenderDirection);

    Double getStartAngle();

    void setStartAngle(double startAngle);

    PieChartType getChartType();

    void setChartType(PieChartType chartType);

    ChartEffectType getChartEffectType();

    void setChartEffectType(ChartEffectType chartEffectType);

    String getReferenceGeometryExpression();

    HorizontalAlignment getHorizontalAlignment();

    void setHorizontalAlignment(HorizontalAlignment horizontalAlignment);

    VerticalAlignment getVerticalAlignment();

    void setVerticalAlignment(VerticalAlignment verticalAlignment);

    Double getDepthFactor();

    void setDepthFactor(double depthFactor);
}
