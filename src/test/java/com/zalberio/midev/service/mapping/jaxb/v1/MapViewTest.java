/*
 * Checks how map views convert between the service's bounds, zoom-and-center, scale-and-center and
 * default forms and the engine's own view, using the unmarshaller, the marshaller and the
 * utilities at 96 pixels per inch. The shared builders give every view the same 800 by 400 pixel
 * page, so a 1000 by 500 extent fits that page's 2:1 shape exactly. The tests also check that
 * background settings survive a round trip, that a map's bounds are built from its layers, and
 * which error key the unmarshaller raises for each view it refuses.
 */
package com.zalberio.midev.service.mapping.jaxb.v1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zalberio.midev.mapping.FeatureLayer;
import com.zalberio.midev.mapping.Map;
import com.zalberio.midev.service.geometries.v1.Envelope;
import com.zalberio.midev.service.geometries.v1.Point;
import com.zalberio.midev.service.geometries.v1.Pos;
import com.zalberio.midev.service.mapping.EngineMaps;
import com.zalberio.midev.service.mapping.v1.BoundsMapView;
import com.zalberio.midev.service.mapping.v1.DefaultMapView;
import com.zalberio.midev.service.mapping.v1.MapView;
import com.zalberio.midev.service.mapping.v1.RatioAdjustment;
import com.zalberio.midev.service.mapping.v1.ScaleAndCenterMapView;
import com.zalberio.midev.service.mapping.v1.ZoomAndCenterMapView;
import com.zalberio.midev.service.mapping.ws.v1.MapViewUtilities;
import com.zalberio.midev.service.mapping.ws.v1.MappingRuntimeException;
import com.zalberio.midev.service.units.v1.Distance;
import com.zalberio.midev.service.units.v1.LinearUnit;
import com.zalberio.midev.service.units.v1.PaperUnit;
import com.zalberio.midev.unit.PaperDimension;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class MapViewTest {

    static Pos pos(double x, double y) {
        Pos pos = new Pos();
        pos.setX(x);
        pos.setY(y);
        return pos;
    }

    /**
     * Gives any view kind the same 800 by 400 pixel page and returns that view, so the call can
     * wrap a constructor inline.
     */
    static <T extends MapView> T paper(T view) {
        view.setWidth(800);
        view.setHeight(400);
        view.setUnit(PaperUnit.PIXEL);
        return view;
    }

    /**
     * A 1000 by 500 extent in epsg:3857 running from (0, 0) to (1000, 500); its 2:1 shape matches
     * the page set by paper.
     */
    static BoundsMapView boundsView() {
        Envelope bounds = new Envelope();
        bounds.setSrsName("epsg:3857");
        bounds.getPos().add(pos(0, 0));
        bounds.getPos().add(pos(1000, 500));
        BoundsMapView view = paper(new BoundsMapView());
        view.setBounds(bounds);
        return view;
    }

    /**
     * A view centred on (500, 250), which is the middle of the bounds view's extent, with the zoom
     * in metres; zoom 0 is used below to reach a refusal.
     */
    static ZoomAndCenterMapView zoomView(double zoom) {
        ZoomAndCenterMapView view = paper(new ZoomAndCenterMapView());
        Point center = new Point();
        center.setSrsName("epsg:3857");
        center.setPos(pos(500, 250));
        view.setMapCenter(center);
        Distance distance = new Distance();
        distance.setValue(zoom);
        distance.setUom(LinearUnit.METER);
        view.setZoomLevel(distance);
        return view;
    }

    /**
     * Asserts that the call throws MappingRuntimeException and returns the key of the fault it
     * builds, passing a null locale argument.
     */
    private static String key(Executable executable) {
        return assertThrows(MappingRuntimeException.class, executable).getEnvinsaException(null).getKey();
    }

    @Test
    void convertsBetweenEveryViewKind() throws Exception {
        // The middle of the bounds becomes the center and the width of 1000 becomes the zoom,
        // while the page unit carries over.
        ZoomAndCenterMapView zoom = MapViewUtilities.getZoomAndCenterMapView(boundsView(), 96);
        assertEquals(500d, zoom.getMapCenter().getPos().getX());
        assertEquals(250d, zoom.getMapCenter().getPos().getY());
        assertEquals(1000d, zoom.getZoomLevel().getValue());
        assertEquals(PaperUnit.PIXEL, zoom.getUnit());

        ScaleAndCenterMapView scale = MapViewUtilities.getScaleAndCenterMapView(zoom, 96);
        // Worked scale: 800 pixels at 96 per inch is 8.333 inches, or 0.21167 metres of page, so a
        // 1000 metre zoom gives 1000 / 0.21167, about 4724.4.
        assertEquals(1000 / (800 / 96d * 0.0254), scale.getScale(), 1e-6);
        // Converting back recovers the upper corner of the original extent within 1e-6, which
        // shows the three conversions agree with each other.
        BoundsMapView bounds = MapViewUtilities.getBoundsMapView(scale, 96);
        assertEquals(1000d, bounds.getBounds().getPos().get(1).getX(), 1e-6);
        assertEquals(500d, bounds.getBounds().getPos().get(1).getY(), 1e-6);
        assertEquals("epsg:3857", bounds.getBounds().getSrsName());

        // Unmarshalling the zoom view straight into an engine view must give the same scale as the
        // chain above.
        com.zalberio.midev.feature.MapView engine = MapViewUnmarshaller.unmarshal(zoomView(1000), 96, null);
        assertEquals(1000 / (800 / 96d * 0.0254), engine.getScale(), 1e-6);
        // The marshaller fills the view object it is handed, so the second argument chooses the
        // kind of output.
        BoundsMapView asBounds = (BoundsMapView) MapViewMarshaller.marshal(engine, new BoundsMapView());
        assertEquals(0d, asBounds.getBounds().getPos().get(0).getX(), 1e-6);
        assertInstanceOf(ScaleAndCenterMapView.class, MapViewMarshaller.marshal(engine, new ScaleAndCenterMapView()));
        // With no target, the marshaller returns a zoom-and-center view, and the page unit and
        // height survive the round trip.
        ZoomAndCenterMapView back = (ZoomAndCenterMapView) MapViewMarshaller.marshal(engine);
        assertEquals(PaperUnit.PIXEL, back.getUnit());
        assertEquals(400d, back.getHeight());

        // A default view carries only a page, so the previous engine view passed as the third
        // argument supplies the center (the very same object), while the page size comes from the
        // default view.
        com.zalberio.midev.feature.MapView fromDefault = MapViewUnmarshaller.unmarshal(paper(new DefaultMapView()), 96, engine);
        assertSame(engine.getCenter(), fromDefault.getCenter());
        assertEquals(new PaperDimension(800, 400, com.zalberio.midev.unit.PaperUnit.PIXEL).getWidth(), fromDefault.getPaperDimension().getWidth());
        // A null view unmarshals to null rather than throwing.
        assertNull(MapViewUnmarshaller.unmarshal(null, 96, null));
    }

    @Test
    void keepsTheBackgroundAndResolution() throws Exception {
        ZoomAndCenterMapView view = zoomView(1000);
        view.setBackground("#ff0000");
        view.setBackgroundOpacity(0.5);
        view.setMapResolution(120);
        // The background colour, opacity and resolution pass through the engine view and come back
        // unchanged.
        ZoomAndCenterMapView back = (ZoomAndCenterMapView) MapViewMarshaller.marshal(MapViewUnmarshaller.unmarshal(view, 96, null));
        assertEquals("#ff0000", back.getBackground());
        assertEquals(0.5d, back.getBackgroundOpacity());
        assertEquals(120, back.getMapResolution());
        // A view that never set a background still has none after the round trip.
        assertNull(((ZoomAndCenterMapView) MapViewMarshaller.marshal(MapViewUnmarshaller.unmarshal(zoomView(1000), 96, null))).getBackground());
    }

    @Test
    void boundsOfAMapAreTheUnionOfItsFeatureLayers() {
        Map map = new Map();
        map.getLayers().add(new FeatureLayer(EngineMaps.TABLE));
        map.getLayers().add(EngineMaps.barLayer());
        // The bounds are the union over the two layers, for example minimum X -3.7 and maximum Y
        // 48.86, kept in two dimensions and in epsg:4326.
        Envelope bounds = MapViewUtilities.getMapBounds(map);
        assertEquals(-3.7, bounds.getPos().get(0).getX());
        assertEquals(48.86, bounds.getPos().get(1).getY());
        assertNull(bounds.getPos().get(0).getZ());
        assertEquals("epsg:4326", bounds.getSrsName());
        // A map with no layers has no bounds, and the result is null.
        assertNull(MapViewUtilities.getMapBounds(new Map()));
    }

    @Test
    void refusesViewsItCannotPlace() {
        // A zoom-and-center view with only a page, and so no center and no zoom level, fails with
        // its own key.
        assertEquals("E032013", key(() -> MapViewUnmarshaller.unmarshal(paper(new ZoomAndCenterMapView()), 96, null)));
        ZoomAndCenterMapView noUnit = zoomView(1000);
        noUnit.getZoomLevel().setUom(null);
        assertEquals("E032076", key(() -> MapViewUnmarshaller.unmarshal(noUnit, 96, null)));
        // A zero zoom is refused even though the center and the unit are both present.
        assertEquals("E032075", key(() -> MapViewUnmarshaller.unmarshal(zoomView(0), 96, null)));
        assertEquals("E032012", key(() -> MapViewUnmarshaller.unmarshal(paper(new ScaleAndCenterMapView()), 96, null)));
        assertEquals("E032020", key(() -> MapViewUnmarshaller.unmarshal(paper(new BoundsMapView()), 96, null)));
        BoundsMapView stretch = boundsView();
        stretch.setRatioAdjustment(RatioAdjustment.STRETCH_MAP);
        // A stretch adjustment is refused, although the same bounds view unmarshals without one.
        assertEquals("E033003", key(() -> MapViewUnmarshaller.unmarshal(stretch, 96, null)));
        // Without a previous engine view, unlike the call in the first test, a default view cannot
        // be placed.
        assertEquals("E033018", key(() -> MapViewUnmarshaller.unmarshal(paper(new DefaultMapView()), 96, null)));
        // An anonymous MapView subclass is none of the known kinds, so it gets its own key.
        assertEquals("E033004", key(() -> MapViewUnmarshaller.unmarshal(new MapView() { }, 96, null)));
        ZoomAndCenterMapView badColour = zoomView(1000);
        badColour.setBackground("red-ish");
        assertEquals("E032077", key(() -> MapViewUnmarshaller.unmarshal(badColour, 96, null)));
        ZoomAndCenterMapView badOpacity = zoomView(1000);
        // A valid colour is set so that the opacity of 2 is what fails.
        badOpacity.setBackground("#00ff00");
        badOpacity.setBackgroundOpacity(2d);
        assertEquals("E032067", key(() -> MapViewUnmarshaller.unmarshal(badOpacity, 96, null)));
    }
}
