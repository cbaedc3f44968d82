/** Stand-in for the JSON style converter: copies a JSON style field by field into the style service's beans, then reads it as the style service does. */
package com.zalberio.midev.service.style.geojson.v1;

import com.zalberio.midev.persistence.json.jackson.style.AbstractStyle;
import com.zalberio.midev.persistence.json.jackson.style.Inflection;
import com.zalberio.midev.persistence.json.jackson.style.MapBasicAreaStyle;
import com.zalberio.midev.persistence.json.jackson.style.MapBasicCompositeStyle;
import com.zalberio.midev.persistence.json.jackson.style.MapBasicGridStyle;
import com.zalberio.midev.persistence.json.jackson.style.MapBasicLineStyle;
import com.zalberio.midev.persistence.json.jackson.style.MapBasicPointStyle;
import com.zalberio.midev.persistence.json.jackson.style.MapBasicTextStyle;
import com.zalberio.midev.persistence.json.jackson.style.NamedStyle;
import com.zalberio.midev.service.common.json.mapping.layer.v1.PaperLength;
import com.zalberio.midev.service.style.jaxb.v1.StyleUnmarshaller;
import com.zalberio.midev.service.style.v1.Style;
import com.zalberio.midev.service.units.v1.PaperUnit;
import com.zalberio.midev.style.IStyle;

public final class GeoJsonStyleConverter {
    private GeoJsonStyleConverter() {
    }

    public static IStyle convert(AbstractStyle style) {
        return StyleUnmarshaller.unmarshal(toSchema(style));
    }

    private static Style toSchema(AbstractStyle style) {
        if (style == null) {
            return null;
        }
        if (style instanceof NamedStyle) {
            com.zalberio.midev.service.style.v1.NamedStyle result = new com.zalberio.midev.service.style.v1.NamedStyle();
            result.setName(((NamedStyle) style).getName());
            return result;
        }
        if (style instanceof MapBasicAreaStyle) {
            MapBasicAreaStyle area = (MapBasicAreaStyle) style;
            com.zalberio.midev.service.style.v1.MapBasicAreaStyle result = new com.zalberio.midev.service.style.v1.MapBasicAreaStyle();
            result.setPattern(area.getPattern());
            result.setForegroundColor(area.getForegroundColor());
            result.setBackgroundColor(area.getBackgroundColor());
            result.setOpacity(area.getOpacity());
            result.setBorder(toSchema(area.getBorder()));
            return result;
        }
        if (style instanceof MapBasicLineStyle) {
            MapBasicLineStyle line = (MapBasicLineStyle) style;
            com.zalberio.midev.service.style.v1.MapBasicLineStyle result = new com.zalberio.midev.service.style.v1.MapBasicLineStyle();
            result.setPattern(line.getPattern());
            result.setWidth(toSchema(line.getWidth()));
            result.setColor(line.getColor());
            return result;
        }
        if (style instanceof MapBasicPointStyle) {
            MapBasicPointStyle point = (MapBasicPointStyle) style;
            com.zalberio.midev.service.style.v1.MapBasicPointStyle result = new com.zalberio.midev.service.style.v1.MapBasicPointStyle();
            result.setSymbol(point.getSymbol());
            result.setFontName(point.getFontName());
            result.setColor(point.getColor());
            result.setSize(toSchema(point.getSize()));
            return result;
        }
        if (style instanceof MapBasicTextStyle) {
            MapBasicTextStyle text = (MapBasicTextStyle) style;
            com.zalberio.midev.service.style.v1.MapBasicTextStyle result = new com.zalberio.midev.service.style.v1.MapBasicTextStyle();
            result.setFontName(text.getFontName());
            result.setColor(text.getColor());
            result.setSize(toSchema(text.getSize()));
            return result;
        }
        if (style instanceof MapBasicCompositeStyle) {
            MapBasicCompositeStyle composite = (MapBasicCompositeStyle) style;
            com.zalberio.midev.service.style.v1.MapBasicCompositeStyle result = new com.zalberio.midev.service.style.v1.MapBasicCompositeStyle();
            result.setAreaStyle(toSchema(composite.getAreaStyle()));
            result.setLineStyle(toSchema(composite.getLineStyle()));
            result.setPointStyle(toSchema(composite.getPointStyle()));
            return result;
        }
        if (style instanceof MapBasicGridStyle) {
            com.zalberio.midev.service.style.v1.MapBasicGridStyle result = new com.zalberio.midev.service.style.v1.MapBasicGridStyle();
            for (Inflection inflection : ((MapBasicGridStyle) style).getInflection()) {
                com.zalberio.midev.service.style.v1.Inflection bean = new com.zalberio.midev.service.style.v1.Inflection();
                bean.setValue(inflection.getValue());
                bean.setColor(inflection.getColor());
                result.getInflection().add(bean);
            }
            return result;
        }
        throw new IllegalArgumentException("Unsupported style: " + style.getClass().getName());
    }

    private static com.zalberio.midev.service.units.v1.PaperLength toSchema(PaperLength length) {
        if (length == null) {
            return null;
        }
        com.zalberio.midev.service.units.v1.PaperLength result = new com.zalberio.midev.service.units.v1.PaperLength();
        result.setValue(length.getValue());
        result.setUom(PaperUnit.valueOf(length.getUom().name()));
        return result;
    }
}
