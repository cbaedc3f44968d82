/*
 * Wraps loose geometries in an in-memory FeatureLayer. Each public entry point first turns its
 * input into an IGeometry array. getFeatureCollection then makes one feature per geometry, each
 * with a single "geometry" attribute whose spatial info comes from the first geometry's coordinate
 * system. A MemoryTableDefinition over that collection is opened through its own data provider,
 * and the resulting Table backs the layer. Null or empty input yields a null layer instead of an
 * empty one. The inputs can be engine geometries, Jackson AbstractGeometry objects converted by
 * GeometryConverter, or service Geometry objects unmarshalled by GeometryUnmarshaller.
 */
package com.zalberio.midev.service.mapping.ws.v1;

import com.zalberio.geometry.jaxb.AdapterUtilities;
import com.zalberio.geometry.jaxb.GeometryUnmarshaller;
import com.zalberio.midev.coordsys.CoordSys;
import com.zalberio.midev.data.IDataSourceTable;
import com.zalberio.midev.dp.memory.MemoryDataSourceDefinition;
import com.zalberio.midev.dp.memory.MemoryTableDefinition;
import com.zalberio.midev.feature.IAttributeDefinition;
import com.zalberio.midev.feature.IFeatureCollection;
import com.zalberio.midev.feature.impl.AttributeDefinitionFactory;
import com.zalberio.midev.feature.impl.Feature;
import com.zalberio.midev.feature.impl.FeatureCollection;
import com.zalberio.midev.feature.impl.FeatureMetadata;
import com.zalberio.midev.geometry.GeometryUtilities;
import com.zalberio.midev.geometry.IFeatureGeometry;
import com.zalberio.midev.geometry.IGeometry;
import com.zalberio.midev.geometry.SpatialInfo;
import com.zalberio.midev.mapping.FeatureLayer;
import com.zalberio.midev.persistence.json.jackson.geometry.AbstractGeometry;
import com.zalberio.midev.persistence.json.jackson.geometry.GeometryConverter;
import com.zalberio.midev.service.geometries.v1.Geometry;
import com.zalberio.midev.table.Table;

import java.util.List;

/**
 * @exclude
 */
public class GeometryLayer {

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private GeometryLayer() {

    }

    public static FeatureLayer createLayer(IGeometry[] geoms) {
        FeatureLayer geomlayer = null;

        // The guard matters because getFeatureCollection reads geoms[0]; the first element must
        // also be non-null, since its coordinate system defines the layer's metadata.
        if (geoms != null && geoms.length > 0) {

            IFeatureCollection fc = getFeatureCollection(geoms);

            MemoryTableDefinition tabDef = new MemoryTableDefinition(fc);
            // The definition's data provider opens an in-memory data source, and that source opens
            // the table described by the same definition.
            IDataSourceTable dataSourceTable = tabDef.getDataProvider()
                    .openDataSource(new MemoryDataSourceDefinition()).openTable(tabDef);
            Table table = new Table(dataSourceTable);
            geomlayer = new FeatureLayer(table);
        }
        return geomlayer;
    }

    public static FeatureLayer createAbstractGeometryLayer(List<AbstractGeometry> geomList) {
        // The CRS is taken from the first element only and defaults to "epsg:4326" when the list
        // is null or empty or that element has no CRS; e.g. a first element with null CRS followed
        // by one in "epsg:3857" still gets the 4326 default.
        String srsName = (geomList != null && !geomList.isEmpty()) ? geomList.get(0).getCrs() : null;
        if (srsName == null)
            srsName = "epsg:4326";

        SpatialInfo spatialInfo = new SpatialInfo(AdapterUtilities.getCoordSys(srsName));
        // One converter built from that single spatial info converts every element of the list.
        GeometryConverter geometryConverter = new GeometryConverter(spatialInfo);

        FeatureLayer geomlayer = null;

        // The spatial info above is built even for an empty list, but in that case nothing uses it
        // and null is returned.
        if (geomList != null && geomList.size() > 0) {
            IGeometry[] fgs = new IGeometry[geomList.size()];
            for (int k = 0; k < fgs.length; k++) {
                AbstractGeometry abstractGeometry = geomList.get(k);
                fgs[k] = geometryConverter.toGeometry(abstractGeometry);
            }

            IFeatureCollection fc = getFeatureCollection(fgs);

            MemoryTableDefinition tabDef = new MemoryTableDefinition(fc);
            IDataSourceTable dataSourceTable = tabDef.getDataProvider()
                    .openDataSource(new MemoryDataSourceDefinition()).openTable(tabDef);
            Table table = new Table(dataSourceTable);
            geomlayer = new FeatureLayer(table);
        }
        return geomlayer;
    }

    public static FeatureLayer createLayer(List<Geometry> geomList) {

        FeatureLayer geomlayer = null;
        if (geomList != null && geomList.size() > 0) {
            IGeometry[] fgs = new IGeometry[geomList.size()];
            for (int k = 0; k < fgs.length; k++) {
                // Each service geometry is unmarshalled on its own, so elements may carry their
                // own coordinate systems, but the layer metadata follows only the first.
                fgs[k] = GeometryUnmarshaller.unmarshal(geomList.get(k));
            }

            IFeatureCollection fc = getFeatureCollection(fgs);

            MemoryTableDefinition tabDef = new MemoryTableDefinition(fc);
            IDataSourceTable dataSourceTable = tabDef.getDataProvider()
                    .openDataSource(new MemoryDataSourceDefinition()).openTable(tabDef);
            Table table = new Table(dataSourceTable);
            geomlayer = new FeatureLayer(table);
        }
        return geomlayer;
    }

    /**
     * Metadata with exactly one attribute named "geometry"; the name must match the one used in
     * setFeatureGeometry, or features would set an attribute the metadata does not define.
     */
    private static FeatureMetadata getFeatureCollectionMetaData(CoordSys coordSys) {
        return new FeatureMetadata(new IAttributeDefinition[] { AttributeDefinitionFactory
                .createFeatureGeometryAttributeDefinition("geometry", SpatialInfo.create(coordSys)) });
    }

    /**
     * Creates a feature collection holding one feature per geometry, using the coordinate system of the first
     * geometry.
     *
     * @param geoms
     * @return
     */
    private static FeatureCollection getFeatureCollection(IGeometry[] geoms) {

        // Create FeatureCollection

        FeatureMetadata metadata = getFeatureCollectionMetaData(geoms[0].getCoordSys());
        // Every feature shares this one metadata instance, so all features get the same single
        // geometry attribute.
        FeatureCollection fc = new FeatureCollection("GFC", metadata);

        // Later elements may be null: getFeatureGeometry maps them to a null geometry, and the
        // feature is still added, so the feature count always equals the array length.
        for (IGeometry geom : geoms) {
            Feature feature = new Feature(metadata);
            feature.setFeatureGeometry("geometry", getFeatureGeometry(geom));
            fc.add(feature);
        }

        return fc;
    }

    /**
     * Converts the geometry to a feature geometry; returns null for a null geometry.
     *
     * @param geom
     * @return
     */
    private static IFeatureGeometry getFeatureGeometry(IGeometry geom) {
        IFeatureGeometry fgeom = null;
        if (geom != null) {
            fgeom = GeometryUtilities.convertToFeatureGeometry(geom);
        }

        return fgeom;
    }
}
