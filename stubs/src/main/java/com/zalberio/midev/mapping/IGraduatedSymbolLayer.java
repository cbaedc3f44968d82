/** Stand-in for the SDK graduated symbol layer: symbols sized by a value. */
package com.zalberio.midev.mapping;

import com.zalberio.midev.data.ITable;
import com.zalberio.midev.mapping.thematics.GraduationMethod;
import com.zalberio.midev.style.IStyle;

public interface IGraduatedSymbolLayer extends ILayer {
    ITable getTable();

    GraduationMethod getGraduationMethod();

    double getIgnoredValue();

    IStyle getNegativeSymbol();

    IStyle getPositiveSymbol();

    String getValueExpression();

    boolean isNegativeSymbolVisible();

    boolean isPositiveSymbolVisible();

    String getSpatialExpression();

    Number getValueAtSize();

    double getReferenceScale();

    boolean isReferenceScaleEnabled();
}
