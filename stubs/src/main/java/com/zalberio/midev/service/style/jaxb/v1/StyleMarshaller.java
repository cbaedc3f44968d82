/**
 * Stand-in for the style service marshaller: copies engine styles field by field into the schema beans; a named style
 * becomes a reference to its path. Null in, null out; a style with no schema form gives null.
 */
package com.zalberio.midev.service.style.jaxb.v1;

import com.zalberio.midev.repository.spi.Resource;
import com.zalberio.midev.service.style.v1.Inflection;
import com.zalberio.midev.service.style.v1.MapBasicAreaStyle;
import com.zalberio.midev.service.style.v1.MapBasicCompositeStyle;
import com.zalberio.midev.service.style.v1.MapBasicGridStyle;
import com.zalberio.midev.service.style.v1.MapBasicLineStyle;
import com.zalberio.midev.service.style.v1.MapBasicPointStyle;
import com.zalberio.midev.service.style.v1.MapBasicTextStyle;
import com.zalberio.midev.service.style.v1.NamedStyle;
import com.zalberio.midev.service.style.v1.Style;
import com.zalberio.midev.service.unit.jaxb.UnitMarshaller;
import com.zalberio.midev.style.AreaStyle;
import com.zalberio.midev.style.FillRendition;
import com.zalberio.midev.style.Font;
import com.zalberio.midev.style.FontSymbol;
import com.zalberio.midev.style.ICompositeStyle;
import com.zalberio.midev.style.IGridStyle;
import com.zalberio.midev.style.IPointStyle;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.style.ITextStyle;
import com.zalberio.midev.style.LineStyle;
import com.zalberio.midev.util.ColorUtilities;
import java.awt.Color;

public final class StyleMarshaller {
    private StyleMarshaller() {
    }

    public static Style marshal(IStyle style) {
        if (style instanceof Resource) {
            NamedStyle named = new NamedStyle();
            named.setName(((Resource) style).getPath());
            return named;
        }
        if (style instanceof AreaStyle) {
            return marshalArea((AreaStyle) style);
        }
        if (style instanceof LineStyle) {
            LineStyle line = (LineStyle) style;
            MapBasicLineStyle result = new MapBasicLineStyle();
            result.setPattern(line.getPattern());
            result.setWidth(UnitMarshaller.marshal(line.getWidth()));
            result.setColor(color(line.getColor()));
            return result;
        }
        if (style instanceof IPointStyle && ((IPointStyle) style).size() > 0 && ((IPointStyle) style).get(0) instanceof FontSymbol) {
            FontSymbol symbol = (FontSymbol) ((IPointStyle) style).get(0);
            MapBasicPointStyle result = new MapBasicPointStyle();
            result.setSymbol(symbol.getCode());
            result.setFontName(((Font) symbol.getFont()).getName());
            result.setColor(color(symbol.getFont().getPaint()));
            result.setSize(UnitMarshaller.marshal(symbol.getFont().getSize()));
            return result;
        }
        if (style instanceof ITextStyle) {
            Font font = (Font) ((ITextStyle) style).getFont();
            MapBasicTextStyle result = new MapBasicTextStyle();
            result.setFontName(font.getName());
            result.setColor(color(font.getPaint()));
            result.setSize(UnitMarshaller.marshal(font.getSize()));
            return result;
        }
        if (style instanceof ICompositeStyle) {
            ICompositeStyle composite = (ICompositeStyle) style;
            MapBasicCompositeStyle result = new MapBasicCompositeStyle();
            result.setAreaStyle(marshal(composite.getAreaStyle()));
            result.setLineStyle(marshal(composite.getLineStyle()));
            result.setPointStyle(marshal(composite.getPointStyle()));
            return result;
        }
        if (style instanceof IGridStyle) {
            MapBasicGridStyle result = new MapBasicGridStyle();
            for (com.zalberio.midev.style.Inflection inflection : ((IGridStyle) style).getInflectionList()) {
                Inflection bean = new Inflection();
                bean.setValue(inflection.getValue());
                bean.setColor(color(inflection.getColor()));
                result.getInflection().add(bean);
            }
            return result;
        }
        return null;
    }

    private static MapBasicAreaStyle marshalArea(AreaStyle area) {
        MapBasicAreaStyle result = new MapBasicAreaStyle();
        result.setBorder(marshal(area.getBorder()));
        if (area.getInterior() != null && !area.getInterior().isEmpty()) {
            FillRendition fill = (FillRendition) area.getInterior().get(0);
            result.setPattern(fill.getPattern());
            result.setForegroundColor(color(fill.getFill()));
            result.setOpacity(fill.getOpacity() == null ? null : fill.getOpacity().doubleValue());
            result.setBackgroundColor(color(area.getInterior().getBackground()));
        }
        return result;
    }

    private static String color(Object paint) {
        return paint instanceof Color ? ColorUtilities.createCssColor((Color) paint, ColorUtilities.CSSColorType.HEXADECIMAL, false) : null;
    }
}
