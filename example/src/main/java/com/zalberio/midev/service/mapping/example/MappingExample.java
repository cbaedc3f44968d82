/*
 * Builds a small in-memory table of three city points and registers the table, a layer over it and
 * a map under repository paths. It then puts that map through the mapping service round trip and
 * prints the layer class names at each step. The map is described from the repository, marshalled
 * to the service schema and to GeoJSON, and each form is unmarshalled back into an engine map.
 * Finally it looks up the stored map's view and writes its zoom and center as JSON.
 */
package com.zalberio.midev.service.mapping.example;

import com.zalberio.midev.coordsys.CoordSys;
import com.zalberio.midev.coordsys.factory.CoordSysFactory;
import com.zalberio.midev.data.range.EqualRangesBuilder;
import com.zalberio.midev.dp.memory.MemoryDataProvider;
import com.zalberio.midev.feature.IAttributeDefinition;
import com.zalberio.midev.feature.MapView;
import com.zalberio.midev.feature.impl.Feature;
import com.zalberio.midev.feature.impl.FeatureCollection;
import com.zalberio.midev.feature.impl.FeatureMetadata;
import com.zalberio.midev.geometry.Point;
import com.zalberio.midev.mapping.FeatureLayer;
import com.zalberio.midev.mapping.ILayer;
import com.zalberio.midev.mapping.IMap;
import com.zalberio.midev.mapping.Map;
import com.zalberio.midev.mapping.MapAndView;
import com.zalberio.midev.mapping.labeling.FeatureLabelInfoBuilder;
import com.zalberio.midev.mapping.labeling.FeatureLabelSource;
import com.zalberio.midev.mapping.labeling.LabelLayer;
import com.zalberio.midev.mapping.labeling.TextLabelProperties;
import com.zalberio.midev.mapping.resource.NamedFeatureLayer;
import com.zalberio.midev.mapping.resource.NamedMapAndView;
import com.zalberio.midev.mapping.thematics.MXTStyleSpreader;
import com.zalberio.midev.mapping.thematics.RangeTheme;
import com.zalberio.midev.repository.Repository;
import com.zalberio.midev.service.mapping.DescribeNamedResourceRequest;
import com.zalberio.midev.service.mapping.IdentityLabelSourceResolver;
import com.zalberio.midev.service.mapping.geojson.v1.GeoJsonLayerUnmarshaller;
import com.zalberio.midev.service.mapping.geojson.v1.GeoJsonMapMarshaller;
import com.zalberio.midev.service.mapping.geojson.v1.GeoJsonMapUnmarshaller;
import com.zalberio.midev.service.mapping.jaxb.v1.LayerMarshaller;
import com.zalberio.midev.service.mapping.jaxb.v1.MapMarshaller;
import com.zalberio.midev.service.mapping.jaxb.v1.MapUnmarshaller;
import com.zalberio.midev.service.mapping.json.jackson.ViewDescriptionWriterFactory;
import com.zalberio.midev.service.mapping.util.MappingServiceUtilities;
import com.zalberio.midev.service.mapping.v1.Messages;
import com.zalberio.midev.service.mapping.v1.RenderMapResponse;
import com.zalberio.midev.service.mapping.v1.ZoomAndCenterMapView;
import com.zalberio.midev.style.Font;
import com.zalberio.midev.style.TextStyle;
import com.zalberio.midev.table.Table;
import com.zalberio.midev.table.resource.NamedTable;
import com.zalberio.midev.unit.Length;
import com.zalberio.midev.unit.LinearUnit;
import com.zalberio.midev.unit.PaperDimension;
import com.zalberio.midev.unit.PaperLength;
import com.zalberio.midev.unit.PaperUnit;
import java.awt.Color;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Stores a map in the repository, describes it, marshals it to the service schema and to GeoJSON,
 * reads both back into engine maps and writes its view as JSON.
 */
public final class MappingExample {

    private MappingExample() {
    }

    public static void main(String[] args) throws Exception {
        // Every point below is created in this one epsg:4326 coordinate system, and the map view
        // center uses it as well.
        CoordSys lonLat = CoordSysFactory.getDefaultCoordSysFactory().getCoordSys("epsg:4326");
        FeatureMetadata metadata = new FeatureMetadata(new IAttributeDefinition[0]);
        FeatureCollection cities = new FeatureCollection("Cities", metadata);
        // Each row holds a name, a value for the "Pop" attribute and two coordinates. The numeric
        // entries must stay double literals, because the casts on the coordinates would throw
        // ClassCastException on a boxed Integer.
        Object[][] rows = {{"Paris", 2.1, 2.35, 48.86}, {"Madrid", 3.3, -3.7, 40.42}, {"Rome", 2.8, 12.5, 41.9}};
        for (Object[] row : rows) {
            Feature city = new Feature(metadata);
            city.setAttribute("Name", row[0]);
            city.setAttribute("Pop", row[1]);
            city.setFeatureGeometry("geometry", new Point(lonLat, (Double) row[2], (Double) row[3]));
            cities.add(city);
        }
        // The in-memory table is built once here. The suppliers below only wrap this same
        // cityTable object.
        Table cityTable = new Table(MemoryDataProvider.getInstance().createTable(cities));
        // Each get() creates a new NamedTable wrapper, but all of them share cityTable and the
        // path "/tables/Cities".
        Supplier<NamedTable> table = () -> new NamedTable("/tables/Cities", cityTable);
        Supplier<NamedFeatureLayer> namedLayer = () -> new NamedFeatureLayer("/layers/Cities", new FeatureLayer(table.get()));
        Repository.store("/tables/Cities", table);
        Repository.store("/layers/Cities", namedLayer);
        // These stores must come before the calls below, because describeNamedMap and getMapView
        // reach the map only through its path "/maps/Cities". The view centers on (4.4, 44.6) at a
        // zoom of 2,000,000 metres on an 800 by 600 pixel paper size.
        Repository.store("/maps/Cities", () -> new NamedMapAndView("/maps/Cities", new MapAndView(map(table.get(), namedLayer.get()),
                new MapView(new Point(lonLat, 4.4, 44.6), new Length(2000000, LinearUnit.METER), new PaperDimension(800, 600, PaperUnit.PIXEL), 96))));

        DescribeNamedResourceRequest request = new DescribeNamedResourceRequest();
        request.setNamedResource("/maps/Cities");
        // Produces the service-side definition of the stored map. Both marshallers below start
        // from this one definition.
        com.zalberio.midev.service.mapping.definition.map.Map definition = MappingServiceUtilities.describeNamedMap(request).getMap();
        System.out.println("Described /maps/Cities: " + kinds(definition.getLayers()));

        com.zalberio.midev.service.mapping.v1.Map schemaMap = new MapMarshaller(new LayerMarshaller(new IdentityLabelSourceResolver())).marshal(definition);
        System.out.println("Service schema map: " + kinds(schemaMap.getLayer()));
        // The GeoJSON form carries a version and its layer list inside its map description, so the
        // printout reads them from there.
        com.zalberio.midev.service.common.json.mapping.v1.Map geoJsonMap = GeoJsonMapMarshaller.marshal(definition);
        System.out.println("GeoJSON map, version " + geoJsonMap.getMapDescription().getVersion() + ": " + kinds(geoJsonMap.getMapDescription().getLayers()));

        // The service-schema path needs a response object and a message holder, and this line
        // passes fresh empty ones.
        IMap fromSchema = MapUnmarshaller.unmarshal(schemaMap, new RenderMapResponse(), new Messages());
        System.out.println("Engine map from the service schema: " + kinds(fromSchema.getLayers()));
        // The GeoJsonLayerUnmarshaller converts each individual layer. Feature-layer labels end up
        // in a label layer shared by the whole map.
        IMap fromGeoJson = new GeoJsonMapUnmarshaller(new GeoJsonLayerUnmarshaller()).unmarshal(geoJsonMap);
        System.out.println("Engine map from GeoJSON: " + kinds(fromGeoJson.getLayers()));

        ZoomAndCenterMapView mapView = MappingServiceUtilities.getMapView("/maps/Cities");
        StringWriter json = new StringWriter();
        // Only the zoom level and center from the view are written. The StringWriter collects the
        // JSON so it can be printed.
        ViewDescriptionWriterFactory.createWriter(json).writeZoomAndCenter(mapView.getZoomLevel(), mapView.getMapCenter());
        System.out.println("View of /maps/Cities: " + json);
    }

    /** A label layer and a feature layer with a range theme over the table, then the named layer. */
    private static Map map(NamedTable table, ILayer namedLayer) {
        // This feature layer wraps the NamedTable directly, separate from the named layer that is
        // added third.
        FeatureLayer layer = new FeatureLayer(table);
        // A spreader of 3 steps runs from yellow to red. This matches the 3 equal ranges built
        // from the "Pop" column, so each range gets one colour.
        MXTStyleSpreader spreader = new MXTStyleSpreader(3);
        spreader.setAreaStartColor(Color.YELLOW);
        spreader.setAreaEndColor(Color.RED);
        layer.getFeatureStyleModifierList().add("range", new RangeTheme("Population", new EqualRangesBuilder(table, "Pop", 3), spreader, 3));
        // Labels take their text from the "Name" attribute and use a 10-point black Arial text
        // style as their base properties.
        FeatureLabelSource labels = new FeatureLabelSource(table, new FeatureLabelInfoBuilder("Name", null));
        TextLabelProperties labelProperties = new TextLabelProperties();
        labelProperties.setStyle(new TextStyle(new Font("Arial", new PaperLength(10, PaperUnit.POINT), Color.BLACK)));
        labels.setBaseProperties(labelProperties);
        LabelLayer labelLayer = new LabelLayer();
        labelLayer.getLabelSources().add(labels);
        Map map = new Map();
        // Layers are added in the order label layer, range-themed feature layer, then the named
        // layer. The kinds() printouts list them in the order each map returns them.
        map.getLayers().add(labelLayer);
        map.getLayers().add(layer);
        map.getLayers().add(namedLayer);
        return map;
    }

    /**
     * Collects the simple class name of each element in iteration order, for example [LabelLayer,
     * FeatureLayer, NamedFeatureLayer]. An empty iterable gives an empty list.
     */
    private static List<String> kinds(Iterable<?> layers) {
        List<String> kinds = new ArrayList<>();
        for (Object layer : layers) {
            kinds.add(layer.getClass().getSimpleName());
        }
        return kinds;
    }
}
