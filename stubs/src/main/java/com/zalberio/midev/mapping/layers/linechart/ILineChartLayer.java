/** Stand-in for the SDK line chart layer. */
package com.zalberio.midev.mapping.layers.linechart;

import com.zalberio.midev.data.ITable;
import com.zalberio.midev.mapping.ILayer;
import com.zalberio.midev.mapping.thematics.CategoryList;
import com.zalberio.midev.style.HorizontalAlignment;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.style.VerticalAlignment;
import com.zalberio.midev.unit.PaperLength;

public interface ILineChartLayer extends ILayer {
    ITable getTable();

    CategoryList getCategoryList();

    boolean isUseScale();

    double getMapScale();

    IStyle getLineStyle();

    ChartPlot getPlot();

    PaperLength getChartWidth();

    PaperLength getChartHeight();

    Number getOpacity();

    String getReferenceGeometryExpression();

    ChartAxis getDomainAxis();

    ChartAxis getRangeAxis();

    HorizontalAlignment getHorizontalAlignment();

    VerticalAlignment getVerticalAlignment();
}
