/**
 * Stand-in for the style service unmarshaller: makes engine styles field by field from the schema beans; a reference is
 * resolved to the named style stored at its path. Null in, null out.
 */
package com.zalberio.midev.service.style.jaxb.v1;

import com.zalberio.midev.repository.Repository;
import com.zalberio.midev.repository.Session;
import com.zalberio.midev.service.style.v1.Inflection;
import com.zalberio.midev.service.style.v1.MapBasicAreaStyle;
import com.zalberio.midev.service.style.v1.MapBasicCompositeStyle;
import com.zalberio.midev.service.style.v1.MapBasicGridStyle;
import com.zalberio.midev.service.style.v1.MapBasicLineStyle;
import com.zalberio.midev.service.style.v1.MapBasicPointStyle;
import com.zalberio.midev.service.style.v1.MapBasicTextStyle;
import com.zalberio.midev.service.style.v1.NamedStyle;
import com.zalberio.midev.service.style.v1.Style;
import com.zalberio.midev.service.units.v1.PaperLength;
import com.zalberio.midev.style.CompositeStyle;
import com.zalberio.midev.style.Font;
import com.zalberio.midev.style.FontSymbol;
import com.zalberio.midev.style.GridStyle;
import com.zalberio.midev.style.IAreaStyle;
import com.zalberio.midev.style.ILineStyle;
import com.zalberio.midev.style.IPointStyle;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.style.ISymbol;
import com.zalberio.midev.style.LineStyle;
import com.zalberio.midev.style.PointStyle;
import com.zalberio.midev.style.StyleFactory;
import com.zalberio.midev.style.TextStyle;
import com.zalberio.midev.tabledepot.TableDepot;
import com.zalberio.midev.unit.PaperUnit;
import com.zalberio.midev.util.ColorUtilities;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public final class StyleUnmarshaller {
    private StyleUnmarshaller() {
    }

    public static IStyle unmarshal(Style style) {
        if (style == null) {
            return null;
        }
        if (style instanceof NamedStyle) {
            try (Session session = Repository.login()) {
                return (IStyle) session.getResource(((NamedStyle) style).getName(), new TableDepot());
            } catch (Exception e) {
                throw new IllegalArgumentException(e.getMessage(), e);
            }
        }
        if (style instanceof MapBasicAreaStyle) {
            MapBasicAreaStyle area = (MapBasicAreaStyle) style;
            return StyleFactory.createAreaStyle(color(area.getForegroundColor()), area.getOpacity(), color(area.getBackgroundColor()),
                    (ILineStyle) unmarshal(area.getBorder()), area.getPattern());
        }
        if (style instanceof MapBasicLineStyle) {
            MapBasicLineStyle line = (MapBasicLineStyle) style;
            return new LineStyle(line.getPattern(), length(line.getWidth()), color(line.getColor()));
        }
        if (style instanceof MapBasicPointStyle) {
            MapBasicPointStyle point = (MapBasicPointStyle) style;
            return new PointStyle(new ISymbol[] {new FontSymbol(point.getSymbol(), new Font(point.getFontName(), length(point.getSize()), color(point.getColor())))});
        }
        if (style instanceof MapBasicTextStyle) {
            MapBasicTextStyle text = (MapBasicTextStyle) style;
            return new TextStyle(new Font(text.getFontName(), length(text.getSize()), color(text.getColor())));
        }
        if (style instanceof MapBasicCompositeStyle) {
            MapBasicCompositeStyle composite = (MapBasicCompositeStyle) style;
            return new CompositeStyle((IAreaStyle) unmarshal(composite.getAreaStyle()), (ILineStyle) unmarshal(composite.getLineStyle()),
                    (IPointStyle) unmarshal(composite.getPointStyle()));
        }
        if (style instanceof MapBasicGridStyle) {
            List<com.zalberio.midev.style.Inflection> inflections = new ArrayList<>();
            for (Inflection inflection : ((MapBasicGridStyle) style).getInflection()) {
                inflections.add(new com.zalberio.midev.style.Inflection(inflection.getValue(), color(inflection.getColor())));
            }
            GridStyle grid = new GridStyle();
            grid.setInflectionList(inflections);
            return grid;
        }
        throw new IllegalArgumentException("Unsupported style: " + style.getClass().getName());
    }

    private static Color color(String css) {
        return css == null ? null : ColorUtilities.createColor(css);
    }

    private static com.zalberio.midev.unit.PaperLength length(PaperLength length) {
        return length == null ? null : new com.zalberio.midev.unit.PaperLength(length.getValue(), PaperUnit.valueOf(length.getUom().name()));
    }
}
