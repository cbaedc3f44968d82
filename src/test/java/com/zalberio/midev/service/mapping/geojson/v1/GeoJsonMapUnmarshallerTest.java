/*
 * Tests the reverse direction: engine maps are turned into JSON by MapMarshaller and
 * GeoJsonMapMarshaller, then read back with GeoJsonMapUnmarshaller and GeoJsonLayerUnmarshaller.
 * The assertions check the rebuilt engine layers, themes and label sources. Each test calls
 * EngineMaps.storeNamedResources() before unmarshalling, ahead of reading JSON that refers to
 * paths such as /tables/World and /styles/Dot. The full round trip reuses
 * GeoJsonMapMarshallerTest.definition(). Other tests cover a custom range label theme, maps
 * holding empty label layers, and JSON-only geometry and grid layers that are unmarshalled
 * directly.
 */
package com.zalberio.midev.service.mapping.geojson.v1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalberio.midev.data.range.Range;
import com.zalberio.midev.data.range.RangeBin;
import com.zalberio.midev.data.range.RangeBinList;
import com.zalberio.midev.data.range.SimpleRangesBuilder;
import com.zalberio.midev.feature.IFeature;
import com.zalberio.midev.mapping.IFeatureLayer;
import com.zalberio.midev.mapping.ILayer;
import com.zalberio.midev.mapping.IMap;
import com.zalberio.midev.mapping.MapAndView;
import com.zalberio.midev.mapping.ScaleVisibilityConstraint;
import com.zalberio.midev.mapping.ZoomVisibilityConstraint;
import com.zalberio.midev.mapping.labeling.FeatureLabelInfoBuilder;
import com.zalberio.midev.mapping.labeling.FeatureLabelSource;
import com.zalberio.midev.mapping.labeling.ILabelSource;
import com.zalberio.midev.mapping.labeling.LabelLayer;
import com.zalberio.midev.mapping.labeling.TextLabelProperties;
import com.zalberio.midev.mapping.labeling.thematics.IndividualValueLabelTheme;
import com.zalberio.midev.mapping.labeling.thematics.LabelStyleOverride;
import com.zalberio.midev.mapping.labeling.thematics.MXTTextLabelPropertiesSpreader;
import com.zalberio.midev.mapping.labeling.thematics.RangeLabelTheme;
import com.zalberio.midev.mapping.layers.bar.BarChartType;
import com.zalberio.midev.mapping.layers.bar.IBarLayer;
import com.zalberio.midev.mapping.layers.linechart.ILineChartLayer;
import com.zalberio.midev.mapping.layers.linelinkage.ILineLinkageLayer;
import com.zalberio.midev.mapping.layers.pie.IPieLayer;
import com.zalberio.midev.mapping.resource.NamedFeatureLabelSource;
import com.zalberio.midev.mapping.resource.NamedFeatureLayer;
import com.zalberio.midev.mapping.thematics.ChartEffectType;
import com.zalberio.midev.mapping.thematics.DotDensityTheme;
import com.zalberio.midev.mapping.thematics.FeatureStyleOverride;
import com.zalberio.midev.mapping.thematics.IFeatureStyleModifier;
import com.zalberio.midev.mapping.thematics.IndividualValueTheme;
import com.zalberio.midev.mapping.thematics.RangeTheme;
import com.zalberio.midev.persistence.json.jackson.geometry.Point;
import com.zalberio.midev.persistence.json.jackson.style.NamedStyle;
import com.zalberio.midev.service.common.geojson.v1.Coordinate;
import com.zalberio.midev.service.common.json.mapping.layer.v1.AggregationMethod;
import com.zalberio.midev.service.common.json.mapping.layer.v1.ComputedInflectionCollection;
import com.zalberio.midev.service.common.json.mapping.layer.v1.CustomInflectionCollection;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Distance;
import com.zalberio.midev.service.common.json.mapping.layer.v1.DistanceUnit;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Envelope;
import com.zalberio.midev.service.common.json.mapping.layer.v1.FeatureLayer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.GeometryLayer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.GridLayer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.IDWInterpolator;
import com.zalberio.midev.service.common.json.mapping.layer.v1.InflectionColorBin;
import com.zalberio.midev.service.common.json.mapping.layer.v1.InflectionColorBinList;
import com.zalberio.midev.service.common.json.mapping.layer.v1.InflectionMethod;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelProperties;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Table;
import com.zalberio.midev.service.common.json.mapping.v1.Map;
import com.zalberio.midev.service.mapping.EngineMaps;
import com.zalberio.midev.service.mapping.MapMarshaller;
import com.zalberio.midev.style.IGridStyle;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class GeoJsonMapUnmarshallerTest {

    /**
     * Copies the map's layers into a list so that tests can index them. getLayers() is only
     * iterated here through forEach.
     */
    private static List<ILayer> layers(IMap map) {
        List<ILayer> layers = new ArrayList<>();
        map.getLayers().forEach(layers::add);
        return layers;
    }

    /**
     * Returns a JSON table that refers to the stored world table by its path.
     */
    private static Table table() {
        Table table = new Table();
        table.setName("/tables/World");
        return table;
    }

    /**
     * Builds a JSON grid layer over the world table. It interpolates "Pop" at "geometry" into
     * 10000-metre cells using IDW with SUM aggregation, search radius 3, at most 5 points and
     * exponent 2, clipped by a point at (2, 48). It also carries an equal-count inflection
     * collection.
     */
    static GridLayer gridLayer() {
        GridLayer grid = new GridLayer();
        grid.setTable(table());
        grid.setValueExpression("Pop");
        grid.setSpatialExpression("geometry");
        Distance cellWidth = new Distance();
        cellWidth.setValue(10000);
        cellWidth.setUom(DistanceUnit.METER);
        grid.setCellWidth(cellWidth);
        IDWInterpolator interpolator = new IDWInterpolator();
        interpolator.setAggregationMethod(AggregationMethod.SUM);
        interpolator.setSearchRadius(3);
        interpolator.setMaxPoints(5);
        interpolator.setExponent(2);
        interpolator.setClipGeometry(new Point(new double[] {2, 48}, "epsg:4326", null));
        grid.setInterpolator(interpolator);
        CustomInflectionCollection inflections = new CustomInflectionCollection();
        inflections.setInflectionMethod(InflectionMethod.EQUAL_COUNT);
        inflections.setInflectionColorBinList(new InflectionColorBinList());
        // One inflection bin is added per colour, in the order blue, green, red. The unmarshalled
        // grid style keeps this order, so its second inflection is green.
        for (String color : new String[] {"#0000ff", "#00ff00", "#ff0000"}) {
            InflectionColorBin bin = new InflectionColorBin();
            bin.setColor(color);
            inflections.getInflectionColorBinList().getInflectionColorBin().add(bin);
        }
        grid.setInflectionCollection(inflections);
        return grid;
    }

    @Test
    void aMarshalledMapComesBackWithItsLayersThemesAndLabels() throws Exception {
        EngineMaps.storeNamedResources();
        Map json = GeoJsonMapMarshaller.marshal(GeoJsonMapMarshallerTest.definition());
        // The name is set only on the JSON map. It is read back through unmarshalRest, not through
        // the layers.
        json.getMapDescription().setName("World");
        LabelProperties labelProperties = new LabelProperties();
        labelProperties.setExpression("Name");
        ((FeatureLayer) json.getMapDescription().getLayers().get(0)).setLabelProperties(labelProperties);

        GeoJsonMapUnmarshaller unmarshaller = new GeoJsonMapUnmarshaller(new GeoJsonLayerUnmarshaller());
        List<ILayer> layers = layers(unmarshaller.unmarshal(json));
        assertEquals(10, layers.size());
        // unmarshalRest returns the map with its name. The result is cast to the engine Map to
        // read that name.
        assertEquals("World", ((com.zalberio.midev.mapping.Map) unmarshaller.unmarshalRest(json)).getName());

        FeatureLabelSource shared = (FeatureLabelSource) ((LabelLayer) layers.get(0)).getLabelSources().get(0);
        assertEquals("Name", shared.getLabelInfoBuilder().getExpression());
        // The label source built from the feature's label properties uses the "Name" expression
        // and carries a zoom visibility constraint, as the feature layer does.
        assertInstanceOf(ZoomVisibilityConstraint.class, shared.getVisibilityConstraints().get(0));

        IFeatureLayer feature = (IFeatureLayer) layers.get(1);
        assertEquals("/tables/World", ((com.zalberio.midev.repository.Resource) feature.getTable()).getPath());
        assertInstanceOf(ZoomVisibilityConstraint.class, feature.getVisibilityConstraints().get(0));
        List<IFeatureStyleModifier> themes = new ArrayList<>();
        feature.getFeatureStyleModifierList().forEach(themes::add);
        // The named override style comes back as a repository Resource holding its path.
        assertEquals("/styles/Red", ((com.zalberio.midev.repository.Resource) ((FeatureStyleOverride) themes.get(0)).getStyle()).getPath());
        assertEquals(1, ((IndividualValueTheme) themes.get(1)).getValueBinMap().size());
        // The equal range theme's red end style becomes an area end colour of Color.RED.
        assertEquals(Color.RED, ((RangeTheme) themes.get(2)).getStyleSpreader().getAreaEndColor());
        // The custom range theme also comes back as a RangeTheme, keeping its two style bins.
        assertEquals(2, ((RangeTheme) themes.get(3)).getRangeStyleBinList().size());
        assertEquals("Pop", ((DotDensityTheme) themes.get(4)).getExpression());

        List<ILabelSource> sources = ((LabelLayer) layers.get(2)).getLabelSources();
        FeatureLabelSource source = (FeatureLabelSource) sources.get(0);
        // The feature label source at index 2 takes the name "Countries".
        assertEquals("Countries", source.getName());
        List<Object> labelThemes = new ArrayList<>();
        source.getFeatureLabelModifierList().forEach(labelThemes::add);
        assertInstanceOf(LabelStyleOverride.class, labelThemes.get(0));
        assertEquals("Name", ((IndividualValueLabelTheme) labelThemes.get(1)).getExpression());
        // The three-range label theme spreads into a list of label properties, and the font paint
        // of the third entry, at index 2, is red.
        List<TextLabelProperties> spread = ((RangeLabelTheme) labelThemes.get(2)).getStyleSpreader().getLabelPropertiesList();
        assertEquals(Color.RED, spread.get(2).getStyle().getFont().getPaint());
        assertEquals(2, ((RangeLabelTheme) labelThemes.get(3)).getRangeLabelBinList().size());
        // The named label source comes back as a NamedFeatureLabelSource with the same path.
        assertEquals("/labels/Countries", ((NamedFeatureLabelSource) sources.get(1)).getPath());

        IBarLayer bar = (IBarLayer) layers.get(3);
        // The bar layer returns as STACKED with the AS3D effect, and the graduation value 500
        // becomes its sum for size.
        assertEquals(BarChartType.STACKED, bar.getChartType());
        assertEquals(ChartEffectType.AS3D, bar.getChartEffectType());
        assertEquals(500d, bar.getSumForSize());
        assertEquals(90d, ((IPieLayer) layers.get(4)).getStartAngle());
        ILineChartLayer lineChart = (ILineChartLayer) layers.get(5);
        // The line chart's line style comes back blue, and its domain axis label is hidden,
        // matching the false flag in the JSON.
        assertEquals(Color.BLUE, ((com.zalberio.midev.style.ILineStyle) lineChart.getLineStyle()).getColor());
        assertTrue(!lineChart.getDomainAxis().isLabelVisible());
        assertEquals("flow", ((ILineLinkageLayer) layers.get(6)).getMetricExpression());
        // The graduated symbol's base-size map scale of 25000 becomes its reference scale.
        assertEquals(25000d, ((com.zalberio.midev.mapping.GraduatedSymbolLayer) layers.get(7)).getReferenceScale());
        // The group layer at index 8 keeps its scale constraint, and the named layer comes back
        // last as a NamedFeatureLayer.
        assertInstanceOf(ScaleVisibilityConstraint.class, layers.get(8).getVisibilityConstraints().get(0));
        assertInstanceOf(NamedFeatureLayer.class, layers.get(9));
    }

    @Test
    void aCustomRangeLabelThemeWithNoStylePartComesBack() throws Exception {
        // Two label bins are built: values 0 to 10 with green labels, and 10 to 20 with red
        // labels.
        RangeBinList<TextLabelProperties> bins = new RangeBinList<>();
        bins.add(new RangeBin<>(EngineMaps.value(0d), EngineMaps.value(10d), EngineMaps.label(Color.GREEN)));
        bins.add(new RangeBin<>(EngineMaps.value(10d), EngineMaps.value(20d), EngineMaps.label(Color.RED)));
        FeatureLabelSource source = new FeatureLabelSource(EngineMaps.NAMED_TABLE, new FeatureLabelInfoBuilder("Name", null));
        source.setBaseProperties(EngineMaps.label(Color.BLACK));
        // The range label theme gets ranges built over "Pop" on EngineMaps.TABLE from the same
        // bins, plus a spreader over those bins. The test name says this theme carries no style
        // part.
        source.getFeatureLabelModifierList().add("custom", new RangeLabelTheme("Custom", bins,
                new SimpleRangesBuilder(EngineMaps.TABLE, "Pop", List.<Range>of(bins.toArray(new Range[0]))), new MXTTextLabelPropertiesSpreader(bins)));
        LabelLayer labelLayer = new LabelLayer();
        labelLayer.getLabelSources().add(source);
        com.zalberio.midev.mapping.Map engineMap = new com.zalberio.midev.mapping.Map();
        engineMap.getLayers().add(labelLayer);
        EngineMaps.storeNamedResources();

        // The engine map goes through both marshalling steps, then is unmarshalled again.
        Map json = GeoJsonMapMarshaller.marshal(MapMarshaller.marshal(new MapAndView(engineMap, null)));
        List<ILayer> layers = layers(new GeoJsonMapUnmarshaller(new GeoJsonLayerUnmarshaller()).unmarshal(json));
        FeatureLabelSource back = (FeatureLabelSource) ((LabelLayer) layers.get(0)).getLabelSources().get(0);
        RangeLabelTheme theme = (RangeLabelTheme) back.getFeatureLabelModifierList().iterator().next();
        // The theme is the first modifier of the source, and both of its bins survive the round
        // trip.
        assertEquals(2, theme.getRangeLabelBinList().size());
    }

    @Test
    void anEmptyLabelLayerIsLeftOutAndTheMapComesBack() throws Exception {
        // The engine map holds an empty label layer, a feature layer, and a group containing
        // another empty label layer and another feature layer.
        com.zalberio.midev.mapping.Map engineMap = new com.zalberio.midev.mapping.Map();
        engineMap.getLayers().add(new LabelLayer());
        engineMap.getLayers().add(new com.zalberio.midev.mapping.FeatureLayer(EngineMaps.NAMED_TABLE));
        com.zalberio.midev.mapping.GroupLayer group = new com.zalberio.midev.mapping.GroupLayer();
        group.getGroupLayerList().add(new LabelLayer());
        group.getGroupLayerList().add(new com.zalberio.midev.mapping.FeatureLayer(EngineMaps.NAMED_TABLE));
        engineMap.getLayers().add(group);
        EngineMaps.storeNamedResources();

        Map json = GeoJsonMapMarshaller.marshal(MapMarshaller.marshal(new MapAndView(engineMap, null)));
        // Empty label layers are left out of the JSON: the top level keeps the feature layer and
        // the group, and the group keeps one child.
        assertInstanceOf(FeatureLayer.class, json.getMapDescription().getLayers().get(0));
        assertEquals(2, json.getMapDescription().getLayers().size());
        assertEquals(1, ((com.zalberio.midev.service.common.json.mapping.layer.v1.GroupLayer) json.getMapDescription().getLayers().get(1)).getLayer().size());
        List<ILayer> layers = layers(new GeoJsonMapUnmarshaller(new GeoJsonLayerUnmarshaller()).unmarshal(json));
        // Unmarshalling gives back two layers. The first one reads the stored world table by path.
        assertEquals(2, layers.size());
        assertEquals("/tables/World", ((com.zalberio.midev.repository.Resource) ((IFeatureLayer) layers.get(0)).getTable()).getPath());
    }

    @Test
    void unmarshalsGridAndGeometryLayers() throws Exception {
        GeometryLayer geometry = new GeometryLayer();
        // Two points, at (2, 48) and (12, 42). The layer's upper-right x is therefore 12, the
        // larger x.
        geometry.getGeometry().add(new Point(new double[] {2, 48}, "epsg:4326", null));
        geometry.getGeometry().add(new Point(new double[] {12, 42}, "epsg:4326", null));
        NamedStyle dot = new NamedStyle();
        dot.setName("/styles/Dot");
        geometry.setStyle(dot);
        EngineMaps.storeNamedResources();
        // unmarshal takes a label layer as its second argument, and a new empty one is passed
        // here.
        IFeatureLayer geometryLayer = (IFeatureLayer) new GeoJsonLayerUnmarshaller().unmarshal(geometry, new LabelLayer());
        assertEquals(12d, geometryLayer.getBounds().getURX());
        // The geometry layer's named style becomes its first style modifier, a
        // FeatureStyleOverride.
        assertInstanceOf(FeatureStyleOverride.class, geometryLayer.getFeatureStyleModifierList().iterator().next());

        GridLayer grid = gridLayer();
        Envelope envelope = new Envelope();
        // The grid envelope runs from (-10, 35) to (20, 55) in a CRS whose "name" property is
        // epsg:4326.
        envelope.setBbox(List.of(new Coordinate(-10, 35), new Coordinate(20, 55)));
        envelope.setCrs(new com.zalberio.midev.persistence.json.jackson.geometry.Crs());
        envelope.getCrs().getProperties().put("name", "epsg:4326");
        grid.setGridEnvelope(envelope);
        IFeatureLayer gridLayer = (IFeatureLayer) new GeoJsonLayerUnmarshaller().unmarshal(grid, new LabelLayer());
        // The unmarshalled grid layer's table yields a feature whose "style" attribute is an
        // IGridStyle.
        IFeature feature = gridLayer.getTable().getFeatureCollection().iterator().next();
        IGridStyle style = (IGridStyle) feature.getAttribute("style");
        // The grid style holds three inflections, one per colour bin, with values 47, 59 and 67 in
        // that order.
        assertEquals(List.of(47d, 59d, 67d), style.getInflectionList().stream().map(i -> i.getValue()).toList());
        assertEquals(Color.GREEN, style.getInflectionList().get(1).getColor());
    }
}
