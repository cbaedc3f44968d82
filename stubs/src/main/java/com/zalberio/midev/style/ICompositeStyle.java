/** Stand-in for the SDK composite style: an area, a line and a point style together. */
package com.zalberio.midev.style;

public interface ICompositeStyle extends IStyle {
    IAreaStyle getAreaStyle();

    void setAreaStyle(IAreaStyle areaStyle);

    ILineStyle getLineStyle();

    void setLineStyle(ILineStyle lineStyle);

    IPointStyle getPointStyle();

    void setPointStyle(IPointStyle pointStyle);
}
