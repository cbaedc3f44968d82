/*
 * Checks the JSON that the view description writer produces for a zoom and center, for a service
 * envelope and for an engine view's bounds. The factory gives writers over either a character
 * writer or a byte stream. The expected text fixes the exact field order and number format, with
 * each CRS written as a named object.
 */
package com.zalberio.midev.service.mapping.json.jackson;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;
import com.zalberio.midev.service.geometries.v1.Envelope;
import com.zalberio.midev.service.geometries.v1.Point;
import com.zalberio.midev.service.geometries.v1.Pos;
import com.zalberio.midev.service.mapping.EngineMaps;
import com.zalberio.midev.service.units.v1.Distance;
import com.zalberio.midev.service.units.v1.LinearUnit;
import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class ViewDescriptionWriterTest {

    private static Pos pos(double x, double y) {
        Pos pos = new Pos();
        pos.setX(x);
        pos.setY(y);
        return pos;
    }

    @Test
    void writesZoomCenterAndBounds() throws Exception {
        Distance zoom = new Distance();
        zoom.setValue(1000);
        zoom.setUom(LinearUnit.METER);
        Point center = new Point();
        center.setSrsName("epsg:3857");
        center.setPos(pos(500, 250));
        StringWriter text = new StringWriter();
        // The zoom is an object holding the value and the unit name, and the center is a Point
        // with its CRS and its coordinates as X then Y.
        ViewDescriptionWriterFactory.createWriter(text).writeZoomAndCenter(zoom, center);
        assertEquals("{\"zoom\":{\"value\":1000.0,\"uom\":\"METER\"},\"center\":{\"type\":\"Point\",\"crs\":{\"type\":\"name\","
                + "\"properties\":{\"name\":\"epsg:3857\"}},\"coordinates\":[500.0,250.0]}}", text.toString());

        Envelope bounds = new Envelope();
        bounds.setSrsName("epsg:3857");
        // The NaN Y of the first corner is dropped from the flat bbox, so it holds three numbers:
        // 0.0, 1000.0 and 500.0.
        bounds.getPos().add(pos(0, Double.NaN));
        bounds.getPos().add(pos(1000, 500));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ViewDescriptionWriterFactory.createWriter(bytes).writeBounds(bounds);
        assertEquals("{\"bbox\":[0.0,1000.0,500.0],\"crs\":{\"type\":\"name\",\"properties\":{\"name\":\"epsg:3857\"}}}",
                bytes.toString(StandardCharsets.UTF_8));

        StringWriter engineBounds = new StringWriter();
        // The outer object is opened here because this writer adds a bounds field to an object
        // that is already open; the expected text has no final brace because that object is never
        // closed.
        JsonGenerator generator = new JsonFactory().createGenerator(engineBounds);
        generator.writeStartObject();
        // The engine view's bounds come out as nested corner pairs with the CRS before the bbox,
        // the reverse of the envelope form.
        new ViewDescriptionWriter(generator).writeBounds(EngineMaps.view().getView());
        assertEquals("{\"bounds\":{\"crs\":{\"type\":\"name\",\"properties\":{\"name\":\"epsg:3857\"}},\"bbox\":[[0.0,0.0],[1000.0,500.0]]}",
                engineBounds.toString());
    }
}
