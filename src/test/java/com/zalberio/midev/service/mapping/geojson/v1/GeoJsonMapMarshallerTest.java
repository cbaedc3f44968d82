/*
 * Checks that GeoJsonMapMarshaller turns the library's map definition into the v1 JSON map
 * description, layer by layer and theme by theme. The definition() helper builds that definition
 * with MapMarshaller from EngineMaps.map() and no view. The first test walks every layer, theme
 * and label source by position, so its casts depend on the engine map's layer order. The second
 * test passes a default view and reads it back from the JSON. The third test lists the inputs that
 * the marshaller refuses and the exception type each one raises.
 */
package com.zalberio.midev.service.mapping.geojson.v1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalberio.midev.mapping.IVisibilityConstraint;
import com.zalberio.midev.mapping.MapAndView;
import com.zalberio.midev.persistence.json.jackson.style.MapBasicAreaStyle;
import com.zalberio.midev.persistence.json.jackson.style.MapBasicPointStyle;
import com.zalberio.midev.persistence.json.jackson.style.NamedStyle;
import com.zalberio.midev.service.common.json.mapping.layer.v1.ApplyStylePart;
import com.zalberio.midev.service.common.json.mapping.layer.v1.BarLayer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.ChartEffectType;
import com.zalberio.midev.service.common.json.mapping.layer.v1.CustomRangeTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.DotDensityTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.FeatureLabelSource;
import com.zalberio.midev.service.common.json.mapping.layer.v1.FeatureLayer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.GraduatedSymbolLayer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.GroupLayer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.HorizontalAlignmentType;
import com.zalberio.midev.service.common.json.mapping.layer.v1.IndividualValueTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelCustomRangeTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelIndividualValueTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelLayer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelOverrideTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelRangeTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Layer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LineChartLayer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LineLinkageLayer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.NamedLabelSource;
import com.zalberio.midev.service.common.json.mapping.layer.v1.NamedLayer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.OverrideTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.PieLayer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.RangeTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.RangeThemeType;
import com.zalberio.midev.service.common.json.mapping.layer.v1.ScaleVisibilityConstraint;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Theme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.ZoomVisibilityConstraint;
import com.zalberio.midev.service.common.json.mapping.v1.Map;
import com.zalberio.midev.service.common.json.mapping.v1.ViewDescription;
import com.zalberio.midev.service.mapping.EngineMaps;
import com.zalberio.midev.service.mapping.MapMarshaller;
import com.zalberio.midev.service.mapping.util.DefaultViewProvider;
import com.zalberio.midev.service.mapping.ws.v1.MappingRuntimeException;
import java.util.List;
import org.junit.jupiter.api.Test;

class GeoJsonMapMarshallerTest {

    /** The definition of the engine map with every layer kind, as the library's own marshaller gives it. */
    static com.zalberio.midev.service.mapping.definition.map.Map definition() {
        // The view in MapAndView is null, so a JSON map marshalled from this definition alone
        // carries no view description. Each call builds a fresh definition from EngineMaps.map(),
        // so tests never share one instance.
        return MapMarshaller.marshal(new MapAndView(EngineMaps.map(), null));
    }

    @Test
    void marshalsEveryLayerAndThemeKind() {
        // The one-argument overload writes version "1.0" and leaves the view null.
        Map map = GeoJsonMapMarshaller.marshal(definition());
        assertEquals("1.0", map.getMapDescription().getVersion());
        assertNull(map.getViewDescription());
        List<Layer> layers = map.getMapDescription().getLayers();
        // The nine layers come in this order: feature, label, bar, pie, line chart, line linkage,
        // graduated symbol, group and named. The casts below rely on that order, so reordering the
        // engine map makes them fail with ClassCastException rather than an assertion message.
        assertEquals(9, layers.size());

        FeatureLayer feature = (FeatureLayer) layers.get(0);
        assertEquals("/tables/World", feature.getTable().getName());
        assertEquals("Countries", feature.getDescription());
        assertTrue(feature.isRenderable());
        // The feature layer's first visibility constraint is written as a zoom constraint whose
        // maximum zoom value is 5000.
        assertEquals(5000d, ((ZoomVisibilityConstraint) feature.getVisibilityConstraintList().getVisibilityConstraint().get(0)).getMaxZoom().getValue());
        // The feature themes keep their order: override, individual value, range, custom range and
        // then dot density.
        List<Theme> themes = feature.getThemeList().getTheme();
        assertEquals("/styles/Red", ((NamedStyle) ((OverrideTheme) themes.get(0)).getStyle()).getName());
        IndividualValueTheme individual = (IndividualValueTheme) themes.get(1);
        assertEquals("France", individual.getBinList().getBin().get(0).getValue().getValue());
        // The individual value theme's catch-all style is a basic area style with a white
        // foreground, and its style applies to every part.
        assertEquals("#ffffff", ((MapBasicAreaStyle) individual.getAllOthers()).getForegroundColor());
        assertEquals(ApplyStylePart.ALL, individual.getApplyStylePart());
        RangeTheme range = (RangeTheme) themes.get(2);
        assertEquals(RangeThemeType.EQUAL_RANGE, range.getRangeThemeProperties().getRangeType());
        // The range theme is written as equal ranges rounded by 10, ending in a red area style.
        assertEquals(10d, range.getRangeThemeProperties().getRoundBy());
        assertEquals("#ff0000", ((MapBasicAreaStyle) range.getEndStyle()).getForegroundColor());
        CustomRangeTheme custom = (CustomRangeTheme) themes.get(3);
        assertEquals(2, custom.getRangeBinList().getRangeBin().size());
        // The custom range theme has two bins, and the first one's lower bound is 0.
        assertEquals(0d, custom.getRangeBinList().getRangeBin().get(0).getLowerBound().getValue());
        DotDensityTheme dots = (DotDensityTheme) themes.get(4);
        assertEquals("#ff0000", dots.getPointStyle().getColor());
        assertEquals(1000d, dots.getValuePerDot());

        // The source list holds a feature label source first and a named label source second.
        List<com.zalberio.midev.service.common.json.mapping.layer.v1.LabelSource> sources = ((LabelLayer) layers.get(1)).getLabelSource();
        FeatureLabelSource source = (FeatureLabelSource) sources.get(0);
        assertEquals("Name", source.getLabelProperties().getExpression());
        List<LabelTheme> labelThemes = source.getThemeList().getLabelTheme();
        assertInstanceOf(LabelOverrideTheme.class, labelThemes.get(0));
        assertEquals("Name", ((LabelIndividualValueTheme) labelThemes.get(1)).getExpression());
        // The label theme order is override, individual value, range with three ranges, and custom
        // range.
        assertEquals(3, ((LabelRangeTheme) labelThemes.get(2)).getRangeThemeProperties().getNumRanges());
        LabelCustomRangeTheme customLabels = (LabelCustomRangeTheme) labelThemes.get(3);
        // The custom range label theme applies its styles to SIZE only, across two label range
        // bins.
        assertEquals(ApplyStylePart.SIZE, customLabels.getApplyStylePart());
        assertEquals(2, customLabels.getLabelRangeBinList().getLabelRangeBin().size());
        assertEquals("/labels/Countries", ((NamedLabelSource) sources.get(1)).getName());

        BarLayer bar = (BarLayer) layers.get(2);
        // The bar layer's effect comes out as the JSON enum AS_3_D, with two categories,
        // graduation 500 at size and centred horizontal alignment.
        assertEquals(ChartEffectType.AS_3_D, bar.getChartEffectType());
        assertEquals(2, bar.getCategoryList().getCategory().size());
        assertEquals(500d, bar.getGraduation().getValueAtSize());
        assertEquals(HorizontalAlignmentType.CENTER, bar.getHorizontalAlignment());
        PieLayer pie = (PieLayer) layers.get(3);
        // The pie layer is written with a 30 diameter and a start angle of 90.
        assertEquals(30d, pie.getDiameter().getValue());
        assertEquals(90d, pie.getStartAngle());
        LineChartLayer lineChart = (LineChartLayer) layers.get(4);
        // The line chart's domain axis label flag is false, and the chart has one category.
        assertFalse(lineChart.getDomainAxis().isLabel());
        assertEquals(1, lineChart.getCategoryList().getCategory().size());
        LineLinkageLayer lineLinkage = (LineLinkageLayer) layers.get(5);
        assertEquals("/styles/Dot", ((NamedStyle) lineLinkage.getSourcePointStyle()).getName());
        // The message states the rule: only named point styles are written, so the source style
        // appears by name and the destination style is null.
        assertNull(lineLinkage.getDestinationPointStyle(), "only named point styles are written");
        GraduatedSymbolLayer graduated = (GraduatedSymbolLayer) layers.get(6);
        assertEquals("#00ff00", ((MapBasicPointStyle) graduated.getPositiveSymbol()).getColor());
        // The graduated symbol base size keeps the map scale 25000, and the positive symbol is a
        // green basic point style.
        assertEquals(25000d, graduated.getSymbolBaseSize().getMapScale());
        GroupLayer group = (GroupLayer) layers.get(7);
        assertEquals(1, group.getLayer().size());
        // The group holds one child layer, and its first constraint is a scale constraint with a
        // maximum scale of 100000.
        assertEquals(100000d, ((ScaleVisibilityConstraint) group.getVisibilityConstraintList().getVisibilityConstraint().get(0)).getMaxScale());
        NamedLayer named = (NamedLayer) layers.get(8);
        assertEquals("/layers/World", named.getName());
        // The named layer keeps both its own path and the path of its named table.
        assertEquals("/tables/World", named.getNamedTableRef());

        // An empty definition map yields an empty layer list rather than null, since isEmpty() is
        // called on it directly.
        assertTrue(GeoJsonMapMarshaller.marshal(new com.zalberio.midev.service.mapping.definition.map.Map()).getMapDescription().getLayers().isEmpty());
    }

    @Test
    void writesTheViewWhenOneIsGiven() {
        // The two-argument overload writes the default zoom and centre for EngineMaps.TABLE as the
        // view description.
        ViewDescription view = GeoJsonMapMarshaller.marshal(definition(), DefaultViewProvider.getDefaultZoomAndCenter(EngineMaps.TABLE)).getViewDescription();
        assertEquals("epsg:4326", view.getCenter().getCrs());
        // The centre is in epsg:4326 with x equal to 4.4. The comparison allows a tolerance of
        // 1e-9 because the value is a double.
        assertEquals(4.4, view.getCenter().getCoordinates()[0], 1e-9);
        assertFalse(view.isProjected());
        // The view is marked unprojected, and the second bounding-box corner has latitude 90.
        assertEquals(90d, view.getBounds().getBbox().get(1).getLatitude());
    }

    @Test
    void refusesWhatItCannotWrite() {
        // A null definition fails with IllegalArgumentException, not with MappingRuntimeException.
        assertThrows(IllegalArgumentException.class, () -> GeoJsonMapMarshaller.marshal(null));
        // Freshly constructed, unfilled label, bar and graduated symbol layer definitions are each
        // refused with MappingRuntimeException.
        assertThrows(MappingRuntimeException.class, () -> GeoJsonLayerMarshaller.marshal(new com.zalberio.midev.service.mapping.definition.layer.LabelLayer()));
        assertThrows(MappingRuntimeException.class, () -> GeoJsonLayerMarshaller.marshal(new com.zalberio.midev.service.mapping.definition.layer.BarLayer()));
        assertThrows(MappingRuntimeException.class, () -> GeoJsonLayerMarshaller.marshal(new com.zalberio.midev.service.mapping.definition.layer.GraduatedSymbolLayer()));
        // An anonymous Layer subclass is not a kind the layer marshaller handles, so it is
        // refused.
        assertThrows(MappingRuntimeException.class, () -> GeoJsonLayerMarshaller.marshal(new com.zalberio.midev.service.mapping.definition.layer.Layer() { }));
        com.zalberio.midev.service.mapping.definition.layer.GroupLayer group = new com.zalberio.midev.service.mapping.definition.layer.GroupLayer();
        group.setLayers(List.of());
        // A lambda constraint is neither a zoom constraint nor a scale constraint. Marshalling the
        // group then fails with MappingRuntimeException, and the exception's cause is an
        // IllegalArgumentException.
        group.setVisibilityConstraints(List.<IVisibilityConstraint>of(() -> true));
        MappingRuntimeException constraint = assertThrows(MappingRuntimeException.class, () -> GeoJsonLayerMarshaller.marshal(group));
        assertInstanceOf(IllegalArgumentException.class, constraint.getCause());
        com.zalberio.midev.service.mapping.definition.layer.FeatureLabelSource unstyled = new com.zalberio.midev.service.mapping.definition.layer.FeatureLabelSource();
        unstyled.setLabelProperties(new com.zalberio.midev.mapping.labeling.TextLabelProperties());
        // A feature label source whose only setting is a bare TextLabelProperties is refused by
        // marshalLabelSource.
        assertThrows(MappingRuntimeException.class, () -> GeoJsonLayerMarshaller.marshalLabelSource(unstyled));
    }
}
