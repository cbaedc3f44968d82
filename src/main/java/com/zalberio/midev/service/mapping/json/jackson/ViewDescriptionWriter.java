/*
 * Writes parts of a map view description (zoom, center point and bounds) as JSON through a single
 * Jackson generator, with one overload per model type that carries the same data. The zoom, center
 * and "bounds"-member methods each emit a named member, so the caller must already have an object
 * open. writeZoomAndCenter and the Envelope form of writeBounds open and close their own object
 * and then flush. CRS output from CrsWriter goes through the same JacksonWriter, so it lands at
 * the current position in the same stream.
 */
package com.zalberio.midev.service.mapping.json.jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import com.zalberio.midev.coordsys.CoordSys;
import com.zalberio.midev.coordsys.factory.CoordSysFactory;
import com.zalberio.midev.persistence.json.jackson.JacksonWriter;
import com.zalberio.midev.persistence.json.jackson.geometry.CrsWriter;
import com.zalberio.midev.service.common.geojson.v1.Coordinate;
import com.zalberio.midev.service.common.geojson.v1.Point;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Distance;
import com.zalberio.midev.service.geometries.v1.Envelope;
import com.zalberio.midev.service.geometries.v1.Pos;

import java.util.List;

/**
 * View Description Writer.
 */
public final class ViewDescriptionWriter {

    /**
     * Every write goes through this one wrapper, so calls must follow the JSON nesting order of
     * the document being built.
     */
    private final JacksonWriter m_jacksonWriter;
    /**
     * Wraps m_jacksonWriter, so CRS members it writes land inside whatever object is open at that
     * moment.
     */
    private final CrsWriter m_crsWriter;

    /**
     * Member names of the emitted JSON; UOM_VALUE is the key "value" that holds the zoom number.
     */
    private static final String UOM = "uom";
    private static final String UOM_VALUE = "value";
    private static final String ZOOM = "zoom";
    private static final String CENTER = "center";
    private static final String TYPE = "type";
    private static final String NAME = "name";
    private static final String CRS = "crs";
    private static final String PROPERTIES = "properties";
    private static final String BBOX = "bbox";
    private static final String BOUNDS = "bounds";
    private static final String COORDINATES = "coordinates";

    /** Constructs a writer.
    *
    * @param generator which is used for writing to a stream.
    */
    public ViewDescriptionWriter(final JsonGenerator generator) {
        m_jacksonWriter = new JacksonWriter(generator);
        // Must come after m_jacksonWriter is assigned, since the CRS writer is built around it.
        m_crsWriter = new CrsWriter(m_jacksonWriter);
    }

    /** Writes the zoom in JSON to the associated output stream.
     *
     * @param zoom the zoom value
     */
    public void writeZoom(final Distance zoom) {
        // A null zoom writes nothing at all, not even an empty "zoom" member.
        if (zoom != null) {
            m_jacksonWriter.writeObjectFieldStart(ZOOM);
            m_jacksonWriter.writeNumberField(UOM_VALUE, zoom.getValue());
            m_jacksonWriter.writeStringField(UOM, zoom.getUom().name());
            m_jacksonWriter.writeEndObject();
        }
    }

    /**
     * Same output as the other writeZoom, for the units distance type.
     */
    public void writeZoom(final com.zalberio.midev.service.units.v1.Distance zoom) {
        if (zoom != null) {
            m_jacksonWriter.writeObjectFieldStart(ZOOM);
            m_jacksonWriter.writeNumberField(UOM_VALUE, zoom.getValue());
            m_jacksonWriter.writeStringField(UOM, zoom.getUom().name());
            m_jacksonWriter.writeEndObject();
        }
    }

    /** Writes the center in JSON to the associated output stream.
     *
     * @param center the center coordinate
     */
    public void writeCenter(final Point center) {
        // A null center is skipped, so the enclosing object simply lacks "center".
        if (center != null) {
            m_jacksonWriter.writeObjectFieldStart(CENTER);
            m_jacksonWriter.writeStringField(TYPE, "Point");
            m_jacksonWriter.writeObjectFieldStart(CRS);
            // Emits "type":"name", meaning the CRS is given by name under "properties".
            m_jacksonWriter.writeStringField(TYPE, NAME);
            m_jacksonWriter.writeObjectFieldStart(PROPERTIES);
            m_jacksonWriter.writeStringField(NAME, center.getCrs().getSrsName());
            m_jacksonWriter.writeEndObject();
            m_jacksonWriter.writeEndObject();
            m_jacksonWriter.writeArrayFieldStart(COORDINATES);
            final Coordinate coordinate = center.getCoordinates();
            // A point without coordinates still writes "coordinates" as an empty array.
            if (coordinate != null) {
                // Longitude is written before latitude, giving [lon, lat].
                m_jacksonWriter.writeNumber(coordinate.getLongitude());
                m_jacksonWriter.writeNumber(coordinate.getLatitude());
            }
            m_jacksonWriter.writeEndArray();
            m_jacksonWriter.writeEndObject();
        }
    }

    /**
     * Same layout as the other writeCenter, with the Pos X then Y as the coordinate pair.
     */
    public void writeCenter(final com.zalberio.midev.service.geometries.v1.Point center) {
        if (center != null) {
            m_jacksonWriter.writeObjectFieldStart(CENTER);
            m_jacksonWriter.writeStringField(TYPE, "Point");
            m_jacksonWriter.writeObjectFieldStart(CRS);
            m_jacksonWriter.writeStringField(TYPE, NAME);
            m_jacksonWriter.writeObjectFieldStart(PROPERTIES);
            m_jacksonWriter.writeStringField(NAME, center.getSrsName());
            m_jacksonWriter.writeEndObject();
            m_jacksonWriter.writeEndObject();
            m_jacksonWriter.writeArrayFieldStart(COORDINATES);
            final Pos coordinate = center.getPos();
            if (coordinate != null) {
                m_jacksonWriter.writeNumber(coordinate.getX());
                m_jacksonWriter.writeNumber(coordinate.getY());
            }
            m_jacksonWriter.writeEndArray();
            m_jacksonWriter.writeEndObject();
        }
    }

    public void writeCenter(final com.zalberio.midev.persistence.json.jackson.geometry.Point center) {
        if (center != null) {
            m_jacksonWriter.writeObjectFieldStart(CENTER);
            m_jacksonWriter.writeStringField(TYPE, "Point");
            m_jacksonWriter.writeObjectFieldStart(CRS);
            m_jacksonWriter.writeStringField(TYPE, NAME);
            m_jacksonWriter.writeObjectFieldStart(PROPERTIES);
            m_jacksonWriter.writeStringField(NAME, center.getCrs());
            m_jacksonWriter.writeEndObject();
            m_jacksonWriter.writeEndObject();
            m_jacksonWriter.writeArrayFieldStart(COORDINATES);
            // Only the first two array entries are written; an array shorter than two throws
            // ArrayIndexOutOfBoundsException.
            final double[] coordinate = center.getCoordinates();
            if (coordinate != null) {
                m_jacksonWriter.writeNumber(coordinate[0]);
                m_jacksonWriter.writeNumber(coordinate[1]);
            }
            m_jacksonWriter.writeEndArray();
            m_jacksonWriter.writeEndObject();
        }
    }

    /**
     * Opens its own top-level object holding a flat "bbox" array and, when the SRS is not
     * EPSG:4326, a CRS member, then flushes.
     */
    public void writeBounds(final Envelope bounds) {
        m_jacksonWriter.writeStartObject();
        //Write the bounding box
        m_jacksonWriter.writeArrayFieldStart(BBOX);
        // Only the first two positions are read; any further positions are ignored.
        if (!bounds.getPos().isEmpty()) {
            Pos pos = bounds.getPos().get(0);
            double x1 = pos.getX();
            // Infinite or NaN values are dropped rather than written, so the flat array can get
            // shorter and shift; with x1 NaN the result is [y1, x2, y2].
            if (!Double.isInfinite(x1) && !Double.isNaN(x1)) {
                m_jacksonWriter.writeNumber(x1);
            }
            double y1 = pos.getY();
            if (!Double.isInfinite(y1) && !Double.isNaN(y1)) {
                m_jacksonWriter.writeNumber(y1);
            }
            // With a single position the bbox holds at most two numbers.
            if (bounds.getPos().size() > 1) {
                pos = bounds.getPos().get(1);
                double x2 = pos.getX();
                if (!Double.isInfinite(x2) && !Double.isNaN(x2)) {
                    m_jacksonWriter.writeNumber(x2);
                }
                double y2 = pos.getY();
                if (!Double.isInfinite(y2) && !Double.isNaN(y2)) {
                    m_jacksonWriter.writeNumber(y2);
                }
            }
        }
        m_jacksonWriter.writeEndArray();

        final String srsName = bounds.getSrsName();
        // The comparison ignores case, so "EPSG:4326" also gets no CRS member; a null srsName
        // throws here.
        if (!srsName.equalsIgnoreCase("epsg:4326")) {
            final CoordSysFactory coordSysFactory = CoordSysFactory.getDefaultCoordSysFactory();
            // The SRS name is resolved through the default factory so CrsWriter gets a full
            // coordinate system.
            final CoordSys coordSys = coordSysFactory.getCoordSys(srsName);

            m_crsWriter.write(coordSys);

        }

        m_jacksonWriter.writeEndObject();
        m_jacksonWriter.flush();
    }

    /**
     * Writes a "bounds" member with a named CRS and a bbox made of one [lon, lat] pair per
     * coordinate, then flushes.
     */
    public void writeBounds(final com.zalberio.midev.service.common.json.mapping.layer.v1.Envelope bounds) {
        m_jacksonWriter.writeObjectFieldStart(BOUNDS);
        m_jacksonWriter.writeObjectFieldStart(CRS);
        m_jacksonWriter.writeStringField(TYPE, NAME);
        m_jacksonWriter.writeObjectFieldStart(PROPERTIES);
        m_jacksonWriter.writeStringField(NAME, bounds.getCrs().getSrsName());
        m_jacksonWriter.writeEndObject();
        m_jacksonWriter.writeEndObject();
        m_jacksonWriter.writeArrayFieldStart(BBOX);
        final List<Coordinate> coords = bounds.getBbox();
        // An empty bbox list gives "bbox":[].
        for (final Coordinate coordinate : coords) {
            m_jacksonWriter.writeStartArray();
            m_jacksonWriter.writeNumber(coordinate.getLongitude());
            m_jacksonWriter.writeNumber(coordinate.getLatitude());
            m_jacksonWriter.writeEndArray();
        }
        m_jacksonWriter.writeEndArray();
        m_jacksonWriter.writeEndObject();
        m_jacksonWriter.flush();
    }

    /**
     * Writes a "bounds" member whose CRS comes from the envelope's spatial info, followed by the
     * lower-left and upper-right corners, and then flushes.
     */
    public void writeBounds(final com.zalberio.midev.geometry.Envelope bounds) {
        m_jacksonWriter.writeObjectFieldStart(BOUNDS);

        // The CRS is written before the bbox, so it comes first inside the bounds object.
        m_crsWriter.write(bounds.getSpatialInfo().getCoordSys());

        m_jacksonWriter.writeArrayFieldStart(BBOX);

        // Values are written unchecked, unlike the Envelope overload that drops non-finite
        // numbers; the result is [[LLX, LLY], [URX, URY]].
        m_jacksonWriter.writeStartArray();
        m_jacksonWriter.writeNumber(bounds.getLLX());
        m_jacksonWriter.writeNumber(bounds.getLLY());
        m_jacksonWriter.writeEndArray();

        m_jacksonWriter.writeStartArray();
        m_jacksonWriter.writeNumber(bounds.getURX());
        m_jacksonWriter.writeNumber(bounds.getURY());
        m_jacksonWriter.writeEndArray();

        m_jacksonWriter.writeEndArray();
        m_jacksonWriter.writeEndObject();
        m_jacksonWriter.flush();
    }

    /** Writes the zoom and center as part of a JSON object to the associated output stream.
     *
     * @param zoom the zoom value
     * @param center the center coordinate
     */
    public void writeZoomAndCenter(final com.zalberio.midev.service.units.v1.Distance zoom, final com.zalberio.midev.service.geometries.v1.Point center) {
        // Wraps both members in a fresh object; if both arguments are null the output is {}.
        m_jacksonWriter.writeStartObject();
        writeZoom(zoom);
        writeCenter(center);
        m_jacksonWriter.writeEndObject();
        // Flushing here pushes the finished object to the underlying output right away.
        m_jacksonWriter.flush();
    }


}
