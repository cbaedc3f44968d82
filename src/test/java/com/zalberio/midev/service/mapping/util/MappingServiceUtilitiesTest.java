/*
 * Checks the static service helpers that describe named maps, layers, label sources and styles,
 * read a named map's view, and turn exceptions into faults with error keys. The static block
 * stores the named resources once, before any test runs. A single describe throws a
 * ServiceException when it fails, while a batch describe records an error message on the failing
 * entry and carries on with the rest. The tests also fix how paths come back: map paths keep the
 * form used in the request, while layer and label source paths gain a leading slash.
 */
package com.zalberio.midev.service.mapping.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zalberio.midev.dp.tab.UnknownTABVersionException;
import com.zalberio.midev.mapping.ILayer;
import com.zalberio.midev.service.mapping.DescribeNamedFeatureLabelSourceResponse;
import com.zalberio.midev.service.mapping.DescribeNamedLayerResponse;
import com.zalberio.midev.service.mapping.DescribeNamedMapResponse;
import com.zalberio.midev.service.mapping.DescribeNamedResourceRequest;
import com.zalberio.midev.service.mapping.DescribeNamedResourcesRequest;
import com.zalberio.midev.service.mapping.EngineMaps;
import com.zalberio.midev.service.mapping.RenderNamedMapWithOverlayRequest;
import com.zalberio.midev.service.mapping.definition.layer.FeatureLayer;
import com.zalberio.midev.service.mapping.v1.DescribeNamedStyleRequest;
import com.zalberio.midev.service.mapping.v1.ZoomAndCenterMapView;
import com.zalberio.midev.service.mapping.ws.v1.ServiceException;
import com.zalberio.midev.service.style.v1.MapBasicAreaStyle;
import com.zalberio.midev.service.style.v1.MapBasicCompositeStyle;
import com.zalberio.midev.service.style.v1.MapBasicLineStyle;
import com.zalberio.midev.service.style.v1.MapBasicPointStyle;
import com.zalberio.midev.service.units.v1.LinearUnit;
import com.zalberio.midev.service.units.v1.PaperUnit;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.jupiter.api.Test;

class MappingServiceUtilitiesTest {
    static {
        // Fills the named resource store before any lookup; every test below depends on it.
        EngineMaps.storeNamedResources();
    }

    private static DescribeNamedResourceRequest request(String name) {
        DescribeNamedResourceRequest request = new DescribeNamedResourceRequest();
        request.setNamedResource(name);
        return request;
    }

    /**
     * Builds a batch request; with no names it holds an empty list, which is used to reach the
     * blank-name errors.
     */
    private static DescribeNamedResourcesRequest requests(String... names) {
        DescribeNamedResourcesRequest request = new DescribeNamedResourcesRequest();
        request.setNamedResources(Arrays.asList(names));
        return request;
    }

    @Test
    void describesNamedMapsLayersAndLabelSources() throws Exception {
        DescribeNamedMapResponse map = MappingServiceUtilities.describeNamedMap(request("maps/World"));
        // The World map is described with all nine of its layers.
        assertEquals(9, map.getMap().getLayers().size());
        // The map path comes back as requested, without a leading slash.
        assertEquals("maps/World", map.getPath());
        // A layer path with a leading slash resolves, and the layer's table is reported by its
        // path.
        FeatureLayer layer = (FeatureLayer) MappingServiceUtilities.describeNamedLayer(request("/layers/World")).getLayer();
        assertEquals("/tables/World", layer.getTable().getPath());
        DescribeNamedFeatureLabelSourceResponse source = MappingServiceUtilities.describeNamedFeatureLabelSource(request("labels/Countries"));
        assertEquals("Countries", source.getLabelSource().getName());
        // The label source path gains a leading slash even though the request had none.
        assertEquals("/labels/Countries", source.getPath());
    }

    @Test
    void batchRecordsTheFailedEntryAndSetsEachPath() throws Exception {
        // The unknown second map does not fail the batch: it keeps its path and gets an error
        // message instead of a map.
        List<DescribeNamedMapResponse> maps = MappingServiceUtilities.describeNamedMaps(requests("maps/World", "maps/None"))
                .getDescribeNamedMapsResponse();
        assertNotNull(maps.get(0).getMap());
        assertNull(maps.get(0).getErrorMessage());
        assertEquals("maps/None", maps.get(1).getPath());
        assertNotNull(maps.get(1).getErrorMessage());
        List<DescribeNamedLayerResponse> layers = MappingServiceUtilities.describeNamedLayers(requests("layers/World", "layers/None"))
                .getDescribeNamedLayerResponse();
        // Layer paths gain a leading slash for both the found entry and the failing one.
        assertEquals("/layers/World", layers.get(0).getPath());
        assertNotNull(layers.get(0).getLayer());
        assertEquals("/layers/None", layers.get(1).getPath());
        assertNotNull(layers.get(1).getErrorMessage());
        // The failing entry comes first here, and the lookup after it still succeeds, so one
        // failure does not stop later entries.
        List<DescribeNamedFeatureLabelSourceResponse> sources = MappingServiceUtilities
                .describeNamedFeatureLabelSources(requests("/labels/None", "labels/Countries")).getDescribeNamedFeatureLabelSourceResponse();
        assertEquals("/labels/None", sources.get(0).getPath());
        assertNotNull(sources.get(0).getErrorMessage());
        assertEquals("Countries", sources.get(1).getLabelSource().getName());
    }

    @Test
    void describesACompositeStyleWithTheStylesBehindItsNamedParts() throws Exception {
        DescribeNamedStyleRequest request = new DescribeNamedStyleRequest();
        request.setId("7");
        request.setNamedStyle("/styles/Composite");
        // The composite style comes back with the styles behind its named area, line and point
        // parts filled in, each checked by its colour string.
        MapBasicCompositeStyle style = (MapBasicCompositeStyle) MappingServiceUtilities.describeNamedStyle(request).getStyle();
        assertEquals("#ff0000", ((MapBasicAreaStyle) style.getAreaStyle()).getForegroundColor());
        assertEquals("#0000ff", ((MapBasicLineStyle) style.getLineStyle()).getColor());
        assertEquals("#00ff00", ((MapBasicPointStyle) style.getPointStyle()).getColor());
    }

    @Test
    void getsTheViewOfANamedMap() throws Exception {
        // This is the view stored with the World map: center (500, 250) in epsg:3857 and a 1000
        // metre zoom on an 800 pixel page.
        ZoomAndCenterMapView view = MappingServiceUtilities.getMapView("/maps/World");
        assertEquals(500d, view.getMapCenter().getPos().getX());
        assertEquals("epsg:3857", view.getMapCenter().getSrsName());
        assertEquals(1000d, view.getZoomLevel().getValue());
        assertEquals(LinearUnit.METER, view.getZoomLevel().getUom());
        assertEquals(800d, view.getWidth());
        assertEquals(PaperUnit.PIXEL, view.getUnit());
    }

    @Test
    void blankNamesFailWithTheirOwnKeys() {
        // A blank map name fails with the same key whether it is given to the single describe or
        // as an empty batch.
        assertEquals("E032002", assertThrows(ServiceException.class, () -> MappingServiceUtilities.describeNamedMap(request(" ")))
                .getFaultInfo().getKey());
        assertEquals("E032002", assertThrows(ServiceException.class, () -> MappingServiceUtilities.describeNamedMaps(requests()))
                .getFaultInfo().getKey());
        // A null layer name and an empty layer batch share a key of their own.
        assertEquals("E032072", assertThrows(ServiceException.class, () -> MappingServiceUtilities.describeNamedLayer(request(null)))
                .getFaultInfo().getKey());
        assertEquals("E032072", assertThrows(ServiceException.class, () -> MappingServiceUtilities.describeNamedLayers(requests()))
                .getFaultInfo().getKey());
        // the label source's exception is a plain runtime exception with a fixed message, so it takes the general code
        ServiceException labelSource = assertThrows(ServiceException.class, () -> MappingServiceUtilities.describeNamedFeatureLabelSource(request("")));
        assertEquals("E034001", labelSource.getFaultInfo().getKey());
        assertEquals("Label source name is not specified.", labelSource.getMessage());
        DescribeNamedStyleRequest style = new DescribeNamedStyleRequest();
        // A style request with no name set fails with its own key.
        assertEquals("E032071", assertThrows(ServiceException.class, () -> MappingServiceUtilities.describeNamedStyle(style))
                .getFaultInfo().getKey());
    }

    @Test
    void wrapsEachKindOfFailureInItsFault() {
        // Asking for a layer path as a map is the wrong type; the call fails with the general key
        // and keeps the IllegalArgumentException as its cause.
        ServiceException wrongType = assertThrows(ServiceException.class, () -> MappingServiceUtilities.describeNamedMap(request("/layers/World")));
        assertEquals("E034001", wrongType.getFaultInfo().getKey());
        assertInstanceOf(IllegalArgumentException.class, wrongType.getCause());
        // A missing resource throws an exception that wraps to the general key.
        Exception missing = assertThrows(Exception.class, () -> MappingServiceUtilities.getResource("/none", ILayer.class));
        assertEquals("E034001", MappingServiceUtilities.wrapException(missing, null).getKey());
        // The TAB version exception sits two causes deep and still yields its own key, so
        // wrapException looks down the cause chain.
        Exception nested = new IllegalStateException(new RuntimeException(new UnknownTABVersionException(450)));
        assertEquals("E033017", MappingServiceUtilities.wrapException(nested, null).getKey());
        // Exceptions without a key of their own fall back to a default for their type:
        // UnsupportedOperationException gets one key and a bare IllegalStateException another.
        assertEquals("E033006", MappingServiceUtilities.wrapException(new UnsupportedOperationException(), null).getKey());
        assertEquals("E039001", MappingServiceUtilities.wrapException(new IllegalStateException(), null).getKey());
    }

    @Test
    void renderRequestDefaultsToPng() {
        // A null MIME type defaults to PNG, and the call below shows that a null overlay list is
        // accepted too.
        RenderNamedMapWithOverlayRequest request = new RenderNamedMapWithOverlayRequest(null, "/maps/World", Collections.emptyList(), null, true);
        assertEquals("image/png", request.getImageMimeType());
        // A MIME type that is given is kept and read back through getImageType.
        assertEquals("image/gif", new RenderNamedMapWithOverlayRequest(null, "/maps/World", null, "image/gif", false).getImageType());
    }
}
