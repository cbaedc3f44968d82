/*
 * Checks that the JAXB MapUnmarshaller, LayerUnmarshaller and ThemeUnmarshaller turn v1 service
 * maps back into library map objects. The main test makes a round trip: schemaMap builds the
 * service map from the engine map through MapMarshallerTest's helpers. The test then adds label
 * properties, a grid layer and a geometry layer, and inspects every library layer that comes out.
 * Other tests show that reading a named layer works on a copy of the stored layer. They also show
 * which bar, pie, named and grid settings are refused with which key, and how a range theme treats
 * a point symbol with no size.
 */
package com.zalberio.midev.service.mapping.jaxb.v1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalberio.midev.feature.IFeature;
import com.zalberio.midev.mapping.FeatureLayer;
import com.zalberio.midev.mapping.GraduatedSymbolLayer;
import com.zalberio.midev.mapping.IFeatureLayer;
import com.zalberio.midev.mapping.ILayer;
import com.zalberio.midev.mapping.IMap;
import com.zalberio.midev.mapping.ScaleVisibilityConstraint;
import com.zalberio.midev.mapping.labeling.FeatureLabelSource;
import com.zalberio.midev.mapping.labeling.LabelLayer;
import com.zalberio.midev.mapping.labeling.TextLabelProperties;
import com.zalberio.midev.mapping.labeling.thematics.IndividualValueLabelTheme;
import com.zalberio.midev.mapping.labeling.thematics.LabelStyleOverride;
import com.zalberio.midev.mapping.labeling.thematics.RangeLabelTheme;
import com.zalberio.midev.mapping.layers.bar.BarChartType;
import com.zalberio.midev.mapping.layers.bar.IBarLayer;
import com.zalberio.midev.mapping.layers.linechart.ILineChartLayer;
import com.zalberio.midev.mapping.layers.linelinkage.ILineLinkageLayer;
import com.zalberio.midev.mapping.layers.pie.IPieLayer;
import com.zalberio.midev.mapping.layers.pie.PieChartType;
import com.zalberio.midev.mapping.resource.NamedFeatureLayer;
import com.zalberio.midev.mapping.thematics.ChartEffectType;
import com.zalberio.midev.mapping.thematics.DotDensityTheme;
import com.zalberio.midev.mapping.thematics.FeatureStyleOverride;
import com.zalberio.midev.mapping.thematics.IFeatureStyleModifier;
import com.zalberio.midev.mapping.thematics.IndividualValueTheme;
import com.zalberio.midev.mapping.thematics.MXTStyleSpreader;
import com.zalberio.midev.mapping.thematics.RangeTheme;
import com.zalberio.midev.repository.Repository;
import com.zalberio.midev.service.geometries.v1.Point;
import com.zalberio.midev.service.geometries.v1.Pos;
import com.zalberio.midev.service.mapping.EngineMaps;
import com.zalberio.midev.service.mapping.v1.BarLayer;
import com.zalberio.midev.service.mapping.v1.GeometryLayer;
import com.zalberio.midev.service.mapping.v1.GeometryList;
import com.zalberio.midev.service.mapping.v1.GridLayer;
import com.zalberio.midev.service.mapping.v1.Layer;
import com.zalberio.midev.service.mapping.v1.Map;
import com.zalberio.midev.service.mapping.v1.Messages;
import com.zalberio.midev.service.mapping.v1.NamedLayer;
import com.zalberio.midev.service.mapping.v1.PieLayer;
import com.zalberio.midev.service.mapping.v1.RenderMapResponse;
import com.zalberio.midev.service.mapping.util.MappingServiceUtilities;
import com.zalberio.midev.service.mapping.ws.v1.MappingRuntimeException;
import com.zalberio.midev.service.mappingcommon.v1.AggregationMethod;
import com.zalberio.midev.service.mappingcommon.v1.ComputedInflectionCollection;
import com.zalberio.midev.service.mappingcommon.v1.IDWInterpolator;
import com.zalberio.midev.service.mappingcommon.v1.InflectionMethod;
import com.zalberio.midev.service.mappingcommon.v1.LabelProperties;
import com.zalberio.midev.service.mappingcommon.v1.VisibilityConstraintList;
import com.zalberio.midev.service.style.util.NamedStyleBuilder;
import com.zalberio.midev.service.table.util.NamedTableBuilder;
import com.zalberio.midev.service.theme.v1.RangeThemeProperties;
import com.zalberio.midev.service.theme.v1.RangeThemeType;
import com.zalberio.midev.service.theme.v1.SpreadBy;
import com.zalberio.midev.service.theme.v1.SpreadBySizeMethod;
import com.zalberio.midev.service.units.v1.Distance;
import com.zalberio.midev.service.units.v1.LinearUnit;
import com.zalberio.midev.style.IGridStyle;
import com.zalberio.midev.style.ISymbol;
import com.zalberio.midev.style.PointStyle;
import com.zalberio.midev.style.resource.NamedPointStyle;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class MapUnmarshallerTest {

    /** The service map of the engine map with every layer kind, as the library's marshallers give it. */
    private static Map schemaMap() {
        // Named resources are stored before marshalling because MapMarshallerTest.resolve and the
        // named layers read them from the repository.
        EngineMaps.storeNamedResources();
        return new MapMarshaller(new LayerMarshaller(MapMarshallerTest::resolve)).marshal(MapMarshallerTest.definition());
    }

    /**
     * Builds a grid layer that passes every check: cells 1000 m wide, IDW averaging with radius 5,
     * at most 10 points and exponent 2, and three equal-range inflections. Each grid test takes a
     * fresh copy and breaks exactly one setting.
     */
    private static GridLayer gridLayer() {
        GridLayer grid = new GridLayer();
        grid.setTable(NamedTableBuilder.build("/tables/World"));
        grid.setValueExpression("Pop");
        grid.setSpatialExpression("geometry");
        Distance cellWidth = new Distance();
        cellWidth.setValue(1000);
        cellWidth.setUom(LinearUnit.METER);
        grid.setCellWidth(cellWidth);
        IDWInterpolator interpolator = new IDWInterpolator();
        interpolator.setAggregationMethod(AggregationMethod.AVERAGE);
        interpolator.setSearchRadius(5);
        interpolator.setMaxPoints(10);
        interpolator.setExponent(2);
        grid.setInterpolator(interpolator);
        ComputedInflectionCollection inflections = new ComputedInflectionCollection();
        inflections.setInflectionMethod(InflectionMethod.EQUAL_RANGE);
        inflections.setInflectionSize(3);
        grid.setInflectionCollection(inflections);
        return grid;
    }

    /**
     * Same as the helper in the GeoJSON test: it requires a MappingRuntimeException and returns
     * its key.
     */
    private static String key(Executable executable) {
        return assertThrows(MappingRuntimeException.class, executable).getEnvinsaException(null).getKey();
    }

    @Test
    void unmarshalsEveryLayerKind() throws Exception {
        Map map = schemaMap();
        com.zalberio.midev.service.mapping.v1.FeatureLayer feature = (com.zalberio.midev.service.mapping.v1.FeatureLayer) map.getLayer().get(0);
        // Label properties set on the feature layer come back as an extra label layer at index 0,
        // which pushes every schema layer one index further down.
        LabelProperties labelProperties = new LabelProperties();
        labelProperties.setExpression("Name");
        labelProperties.setXOffset(3d);
        feature.setLabelProperties(labelProperties);
        map.getLayer().add(gridLayer());
        GeometryLayer geometry = new GeometryLayer();
        geometry.setGeometryList(new GeometryList());
        Point point = new Point();
        point.setSrsName("epsg:4326");
        point.setPos(new Pos());
        point.getPos().setX(2);
        point.getPos().setY(48);
        geometry.getGeometryList().getGeometry().add(point);
        geometry.setStyle(NamedStyleBuilder.build("/styles/Dot"));
        map.getLayer().add(geometry);
        ((com.zalberio.midev.service.mapping.v1.GraduatedSymbolLayer) map.getLayer().get(6)).setShowPositiveSymbol(null);
        RenderMapResponse response = new RenderMapResponse();

        IMap imap = MapUnmarshaller.unmarshal(map, response, new Messages());
        List<ILayer> layers = new ArrayList<>();
        imap.getLayers().forEach(layers::add);
        // Twelve layers: the nine from the schema map, the label layer made from the feature's
        // label properties, the grid layer and the geometry layer. So feature is at 1, named at 9,
        // grid at 10 and geometry at 11.
        assertEquals(12, layers.size());
        // An empty Messages is not attached, so the response keeps null messages.
        assertNull(response.getMessages());

        FeatureLabelSource shared = (FeatureLabelSource) ((LabelLayer) layers.get(0)).getLabelSources().get(0);
        assertEquals("Name", shared.getLabelInfoBuilder().getExpression());
        assertEquals(3d, shared.getBaseProperties().getXOffset().getValue());
        // The constraint of the group layer, now at index 8, comes back as a library
        // ScaleVisibilityConstraint.
        assertInstanceOf(ScaleVisibilityConstraint.class, layers.get(8).getVisibilityConstraints().get(0));

        FeatureLayer featureLayer = (FeatureLayer) layers.get(1);
        assertEquals("World", featureLayer.getLayerId());
        List<IFeatureStyleModifier> themes = new ArrayList<>();
        featureLayer.getFeatureStyleModifierList().forEach(themes::add);
        assertEquals("/styles/Red", ((com.zalberio.midev.repository.Resource) ((FeatureStyleOverride) themes.get(0)).getStyle()).getPath());
        assertEquals(1, ((IndividualValueTheme) themes.get(1)).getValueBinMap().size());
        // The range theme's spreader takes its start colour from the yellow start style and its
        // end colour from the red end style.
        MXTStyleSpreader spreader = ((RangeTheme) themes.get(2)).getStyleSpreader();
        assertEquals(Color.YELLOW, spreader.getAreaStartColor());
        assertEquals(Color.RED, spreader.getAreaEndColor());
        // The custom range theme also comes back as a library RangeTheme, holding the single bin
        // that was kept when marshalling.
        assertEquals(1, ((RangeTheme) themes.get(3)).getRangeStyleBinList().size());
        assertEquals(1000d, ((DotDensityTheme) themes.get(4)).getValuePerDot());

        LabelLayer labels = (LabelLayer) layers.get(2);
        FeatureLabelSource source = (FeatureLabelSource) labels.getLabelSources().get(0);
        List<Object> labelThemes = new ArrayList<>();
        source.getFeatureLabelModifierList().forEach(labelThemes::add);
        assertInstanceOf(LabelStyleOverride.class, labelThemes.get(0));
        assertEquals("Name", ((IndividualValueLabelTheme) labelThemes.get(1)).getExpression());
        List<TextLabelProperties> spread = ((RangeLabelTheme) labelThemes.get(2)).getStyleSpreader().getLabelPropertiesList();
        // The last spread label has size 16, the size of the range label theme's end label
        // properties.
        assertEquals(16d, spread.get(spread.size() - 1).getStyle().getFont().getSize().getValue());
        assertEquals(2, ((RangeLabelTheme) labelThemes.get(3)).getRangeLabelBinList().size());

        IBarLayer bar = (IBarLayer) layers.get(3);
        // The bar layer draws on the same World table as the feature layer, but because the
        // feature layer already uses that id, the bar layer gets a different one.
        assertNotEquals("World", bar.getLayerId(), "a layer id already in the map is renamed");
        assertEquals(BarChartType.STACKED, bar.getChartType());
        assertEquals(ChartEffectType.AS3D, bar.getChartEffectType());
        assertEquals(2, bar.getCategoryList().size());
        IPieLayer pie = (IPieLayer) layers.get(4);
        assertEquals(PieChartType.HALF, pie.getChartType());
        assertEquals(90d, pie.getStartAngle());
        ILineChartLayer lineChart = (ILineChartLayer) layers.get(5);
        assertFalse(lineChart.getDomainAxis().isLabelVisible());
        assertTrue(lineChart.getPlot().getDomainGrid().isVisible());
        assertEquals(Color.BLUE, ((com.zalberio.midev.style.ILineStyle) lineChart.getLineStyle()).getColor());
        assertEquals("flow", ((ILineLinkageLayer) layers.get(6)).getMetricExpression());
        GraduatedSymbolLayer graduated = (GraduatedSymbolLayer) layers.get(7);
        assertEquals(1000d, graduated.getValueAtSize().doubleValue());
        assertTrue(graduated.isReferenceScaleEnabled());
        // This is the flag that was set to null above; it still reads as visible.
        assertTrue(graduated.isPositiveSymbolVisible());
        // Index 9 is the named layer, which shifted down by one like the others.
        assertInstanceOf(NamedFeatureLayer.class, layers.get(9));

        // The grid layer becomes a feature layer whose first feature holds the built grid style in
        // its style attribute.
        IFeature gridFeature = ((IFeatureLayer) layers.get(10)).getTable().getFeatureCollection().iterator().next();
        IGridStyle gridStyle = (IGridStyle) gridFeature.getAttribute("style");
        // Inflection size 3 gives three values, and EQUAL_RANGE spaces them evenly, here 10 apart,
        // from 47 to 67; the first inflection is blue.
        assertEquals(List.of(47d, 57d, 67d), gridStyle.getInflectionList().stream().map(i -> i.getValue()).toList());
        assertEquals(Color.BLUE, gridStyle.getInflectionList().get(0).getColor());
        IFeatureLayer geometryLayer = (IFeatureLayer) layers.get(11);
        // The single point at x = 2, y = 48 sets the lower-left x of the feature collection's
        // bounds to 2.
        assertEquals(2d, geometryLayer.getTable().getFeatureCollection().getBounds().getLLX());
        assertInstanceOf(FeatureStyleOverride.class, geometryLayer.getFeatureStyleModifierList().iterator().next());

        // Messages that are not empty are attached to the response as the same instance, even for
        // an empty map.
        Messages messages = new Messages();
        messages.getMessage().add("a warning");
        MapUnmarshaller.unmarshal(new Map(), response, messages);
        assertSame(messages, response.getMessages());
    }

    @Test
    void eachReadOfANamedLayerGetsItsOwnCopy() throws Exception {
        // The stored layer holds one scale constraint (0 to 50000) over the named table.
        Repository.store("/layers/Harbours", () -> {
            NamedFeatureLayer harbours = new NamedFeatureLayer("/layers/Harbours", new FeatureLayer(EngineMaps.NAMED_TABLE));
            harbours.getVisibilityConstraints().add(new ScaleVisibilityConstraint(0, 50000));
            return harbours;
        });
        NamedLayer named = new NamedLayer();
        named.setName("/layers/Harbours");
        named.setVisibilityConstraintList(new VisibilityConstraintList());
        // The request adds one more constraint to the named layer.
        named.getVisibilityConstraintList().getVisibilityConstraint().add(new com.zalberio.midev.service.mappingcommon.v1.ScaleVisibilityConstraint());
        Map map = new Map();
        map.getLayer().add(named);

        // Each read must see exactly 2 constraints, the stored one plus the one from the request.
        // If the request's constraint were added to the stored layer itself, the second read would
        // see 3.
        for (int read = 0; read < 2; read++) {
            ILayer layer = MapUnmarshaller.unmarshal(map, new RenderMapResponse(), new Messages()).getLayers().iterator().next();
            assertEquals(2, layer.getVisibilityConstraints().size());
        }
        // The stored layer still has only its own constraint afterwards, which shows that each
        // read worked on a copy.
        ILayer stored = MappingServiceUtilities.getResource("/layers/Harbours", ILayer.class);
        assertEquals(1, stored.getVisibilityConstraints().size());
        assertEquals("World", stored.getLayerId());
    }

    @Test
    void refusesLayersItCannotBuild() {
        // A bar layer with a table but no category list is refused (E032068), and so is an empty
        // category list (E032073).
        BarLayer bar = new BarLayer();
        bar.setTable(NamedTableBuilder.build("/tables/World"));
        assertEquals("E032068", key(() -> LayerUnmarshaller.unmarshal(bar, new LabelLayer())));
        bar.setCategoryList(new com.zalberio.midev.service.mapping.v1.CategoryList());
        assertEquals("E032073", key(() -> LayerUnmarshaller.unmarshal(bar, new LabelLayer())));
        bar.getCategoryList().getCategory().add(com.zalberio.midev.service.mapping.util.CategoryBuilder.build("Pop"));
        // An opacity of 1.5 is refused with a RuntimeException whose message starts with E032067,
        // so it is checked by message rather than through key.
        bar.setOpacity(1.5);
        assertTrue(assertThrows(RuntimeException.class, () -> LayerUnmarshaller.unmarshal(bar, new LabelLayer())).getMessage().startsWith("E032067"));
        PieLayer pie = new PieLayer();
        pie.setTable(NamedTableBuilder.build("/tables/World"));
        // A pie layer without categories gets the same E032068 as the bar layer; once its table is
        // also removed, E032080 applies instead.
        assertEquals("E032068", key(() -> LayerUnmarshaller.unmarshal(pie, new LabelLayer())));
        pie.setTable(null);
        assertEquals("E032080", key(() -> LayerUnmarshaller.unmarshal(pie, new LabelLayer())));
        NamedLayer named = new NamedLayer();
        // A name made only of blank space is refused (E032005), and an anonymous Layer subclass
        // matches no known kind (E033005).
        named.setName(" ");
        assertEquals("E032005", key(() -> LayerUnmarshaller.unmarshal(named, new LabelLayer())));
        assertEquals("E033005", key(() -> LayerUnmarshaller.unmarshal(new Layer() { }, new LabelLayer())));
    }

    @Test
    void checksTheGridLayerSettings() {
        GridLayer grid = gridLayer();
        grid.setCellWidth(null);
        // Each copy fails on its one broken setting: no cell width (E032050), no interpolator
        // (E032046), search radius 0 (E032051), max points 0 (E032048), exponent 11 (E032049; the
        // base value 2 passes), and inflection size 1 (E032057; the base value 3 passes).
        assertEquals("E032050", key(() -> LayerUnmarshaller.unmarshal(grid, new LabelLayer())));
        GridLayer noInterpolator = gridLayer();
        noInterpolator.setInterpolator(null);
        assertEquals("E032046", key(() -> LayerUnmarshaller.unmarshal(noInterpolator, new LabelLayer())));
        GridLayer radius = gridLayer();
        ((IDWInterpolator) radius.getInterpolator()).setSearchRadius(0);
        assertEquals("E032051", key(() -> LayerUnmarshaller.unmarshal(radius, new LabelLayer())));
        GridLayer points = gridLayer();
        ((IDWInterpolator) points.getInterpolator()).setMaxPoints(0);
        assertEquals("E032048", key(() -> LayerUnmarshaller.unmarshal(points, new LabelLayer())));
        GridLayer exponent = gridLayer();
        ((IDWInterpolator) exponent.getInterpolator()).setExponent(11);
        assertEquals("E032049", key(() -> LayerUnmarshaller.unmarshal(exponent, new LabelLayer())));
        GridLayer size = gridLayer();
        ((ComputedInflectionCollection) size.getInflectionCollection()).setInflectionSize(1);
        assertEquals("E032057", key(() -> LayerUnmarshaller.unmarshal(size, new LabelLayer())));
    }

    @Test
    void rangeThemeTakesAPointStyleWhoseSymbolHasNoSize() throws Exception {
        // The stored point style's only symbol is an anonymous ISymbol with no size to read.
        Repository.store("/styles/Plain", () -> new NamedPointStyle("/styles/Plain", new PointStyle(new ISymbol[] {new ISymbol() { }})));
        com.zalberio.midev.service.theme.v1.RangeTheme theme = new com.zalberio.midev.service.theme.v1.RangeTheme();
        theme.setStartStyle(NamedStyleBuilder.build("/styles/Plain"));
        theme.setEndStyle(NamedStyleBuilder.build("/styles/Red"));
        RangeThemeProperties properties = new RangeThemeProperties();
        properties.setRangeType(RangeThemeType.EQUAL_COUNT);
        properties.setExpression("Pop");
        properties.setNumRanges(3);
        properties.setSpreadBy(SpreadBy.COLOR);
        properties.setSpreadBySizeMethod(SpreadBySizeMethod.CONSTANT);
        theme.setRangeThemeProperties(properties);
        RangeTheme range = (RangeTheme) com.zalberio.midev.service.mapping.theme.jaxb.v1.ThemeUnmarshaller.unmarshal(theme, EngineMaps.TABLE);
        // The range theme still builds, with a point start size of 0 taken from the sizeless
        // symbol, and its end colour comes from the red end style.
        assertEquals(0, range.getStyleSpreader().getPointStartSize());
        assertEquals(Color.RED, range.getStyleSpreader().getAreaEndColor());
        // Lowering the count to one range is refused with E032036, the same key the GeoJSON
        // unmarshaller uses for it.
        properties.setNumRanges(1);
        assertEquals("E032036", key(() -> com.zalberio.midev.service.mapping.theme.jaxb.v1.ThemeUnmarshaller.unmarshal(theme, EngineMaps.TABLE)));
    }
}
