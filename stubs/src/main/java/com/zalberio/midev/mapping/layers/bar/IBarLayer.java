/** Stand-in for the SDK bar chart layer. */
package com.zalberio.midev.mapping.layers.bar;

import com.zalberio.midev.data.ITable;
import com.zalberio.midev.mapping.ILayer;
import com.zalberio.midev.mapping.thematics.CategoryList;
import com.zalberio.midev.mapping.thematics.ChartEffectType;
import com.zalberio.midev.mapping.thematics.GraduationMethod;
import com.zalberio.midev.style.HorizontalAlignment;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.style.VerticalAlignment;
import com.zalberio.midev.unit.PaperLength;

public interface IBarLayer extends ILayer {
    ITable getTable();

    CategoryList getCategoryList();

    boolean isUseScale();

    double getMapScale();

    double getSumForSize();

    IStyle getBorderStyle();

    GraduationMethod getGraduationMethod();

    Boolean isGraduated();

    PaperLength getChartWidth();

    PaperLength getChartHeight();

    Number getOpacity();

    String getReferenceGeometryExpression();

    BarChartType getChartType();

    ChartEffectType getChartEffectType();

    HorizontalAlignment getHorizontalAlignment();

    VerticalAlignment getVerticalAlignment();

    Boolean isIndependentScale();

    Double getXOffSet();

    Double getYOffSet();
}
