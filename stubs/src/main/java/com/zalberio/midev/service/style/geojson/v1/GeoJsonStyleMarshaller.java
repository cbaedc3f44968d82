/** Stand-in for the JSON style marshaller: writes an engine style as the style service does, then copies that field by field into the JSON style model. */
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
import com.zalberio.midev.service.common.json.mapping.layer.v1.PaperUnit;
import com.zalberio.midev.service.style.jaxb.v1.StyleMarshaller;
import com.zalberio.midev.service.style.v1.Style;
import com.zalberio.midev.style.IStyle;

public final class GeoJsonStyleMarshaller {
    private GeoJsonStyleMarshaller() {
    }

    public static AbstractStyle marshal(IStyle style) {
        return toJson(StyleMarshaller.marshal(style));
    }

    private static AbstractStyle toJson(Style style) {
        if (style instanceof com.zalberio.midev.service.style.v1.NamedStyle) {
            NamedStyle result = new NamedStyle();
            result.setName(((com.zalberio.midev.service.style.v1.NamedStyle) style).getName());
            return result;
        }
        if (style instanceof com.zalberio.midev.service.style.v1.MapBasicAreaStyle) {
            com.zalberio.midev.service.style.v1.MapBasicAreaStyle area = (com.zalberio.midev.service.style.v1.MapBasicAreaStyle) style;
            MapBasicAreaStyle result = new MapBasicAreaStyle();
            result.setPattern(area.getPattern());
            result.setForegroundColor(area.getForegroundColor());
            result.setBackgroundColor(area.getBackgroundColor());
            result.setOpacity(area.getOpacity());
            result.setBorder(toJson(area.getBorder()));
            return result;
        }
        if (style instanceof com.zalberio.midev.service.style.v1.MapBasicLineStyle) {
            com.zalberio.midev.service.style.v1.MapBasicLineStyle line = (com.zalberio.midev.service.style.v1.MapBasicLineStyle) style;
            MapBasicLineStyle result = new MapBasicLineStyle();
            result.setPattern(line.getPattern());
            result.setWidth(toJson(line.getWidth()));
            result.setColor(line.getColor());
            return result;
        }
        if (style instanceof com.zalberio.midev.service.style.v1.MapBasicPointStyle) {
            com.zalberio.midev.service.style.v1.MapBasicPointStyle point = (com.zalberio.midev.service.style.v1.MapBasicPointStyle) style;
            MapBasicPointStyle result = new MapBasicPointStyle();
            result.setSymbol(point.getSymbol());
            result.setFontName(point.getFontName());
            result.setColor(point.getColor());
            result.setSize(toJson(point.getSize()));
            return result;
        }
        if (style instanceof com.zalberio.midev.service.style.v1.MapBasicTextStyle) {
            com.zalberio.midev.service.style.v1.MapBasicTextStyle text = (com.zalberio.midev.service.style.v1.MapBasicTextStyle) style;
            MapBasicTextStyle result = new MapBasicTextStyle();
            result.setFontName(text.getFontName());
            result.setColor(text.getColor());
            result.setSize(toJson(text.getSize()));
            return result;
        }
        if (style instanceof com.zalberio.midev.service.style.v1.MapBasicCompositeStyle) {
            com.zalberio.midev.service.style.v1.MapBasicCompositeStyle composite = (com.zalberio.midev.service.style.v1.MapBasicCompositeStyle) style;
            MapBasicCompositeStyle result = new MapBasicCompositeStyle();
            result.setAreaStyle(toJson(composite.getAreaStyle()));
            result.setLineStyle(toJson(composite.getLineStyle()));
            result.setPointStyle(toJson(composite.getPointStyle()));
            return result;
        }
        if (style instanceof com.zalberio.midev.service.style.v1.MapBasicGridStyle) {
            MapBasicGridStyle result = new MapBasicGridStyle();
            for (com.zalberio.midev.service.style.v1.Inflection inflection : ((com.zalberio.midev.service.style.v1.MapBasicGridStyle) style).getInflection()) {
                Inflection json = new Inflection();
                json.setValue(inflection.getValue());
                json.setColor(inflection.getColor());
                result.getInflection().add(json);
            }
            return result;
        }
        return null;
    }

    private static PaperLength toJson(com.zalberio.midev.service.units.v1.PaperLength length) {
        if (length == null) {
            return null;
        }
        PaperLength result = new PaperLength();
        result.setValue(length.getValue());
        result.setUom(PaperUnit.valueOf(length.getUom().name()));
        return result;
    }
}
