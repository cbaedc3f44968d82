/*
 * Checks that a rendered map becomes a service map image that carries either the image, encoded in
 * the requested MIME type, or only a stored URL. It also checks that legend data is marshalled row
 * by row, with each row's image encoded. In both map cases the map view comes from the same engine
 * view helper.
 */
package com.zalberio.midev.service.mapping.jaxb.v1;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zalberio.midev.mapping.legend.LegendData;
import com.zalberio.midev.mapping.legend.LegendRow;
import com.zalberio.midev.mapping.legend.LegendType;
import com.zalberio.midev.mapping.service.RenderedMap;
import com.zalberio.midev.service.mapping.EngineMaps;
import com.zalberio.midev.service.mapping.v1.BoundsMapView;
import com.zalberio.midev.service.mapping.v1.Legend;
import com.zalberio.midev.service.mapping.v1.MapImage;
import com.zalberio.midev.service.mapping.v1.ZoomAndCenterMapView;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

class RenderOutputTest {

    @Test
    void marshalsARenderedMapWithItsImageOrUrl() throws Exception {
        BufferedImage image = new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB);
        // One set pixel lets the test confirm that the encoded bytes decode back to the same
        // picture.
        image.setRGB(3, 4, 0xff0000);
        MapImage mapImage = RenderedMapMarshaller.marshal(new RenderedMap(image, "image/png", EngineMaps.view(), null));
        assertEquals("image/png", mapImage.getImageMimeType());
        BufferedImage decoded = ImageIO.read(new ByteArrayInputStream(mapImage.getImage()));
        assertEquals(20, decoded.getWidth());
        assertEquals(10, decoded.getHeight());
        // The mask drops the alpha byte that getRGB puts in the top eight bits.
        assertEquals(0xff0000, decoded.getRGB(3, 4) & 0xffffff);
        // With no target view kind, the map view is marshalled as zoom-and-center with the
        // engine's zoom of 1000.
        assertEquals(1000d, ((ZoomAndCenterMapView) mapImage.getMapView()).getZoomLevel().getValue());

        // When a URL is given, the image bytes are left out and only the URL is set; the second
        // argument picks the kind of map view.
        MapImage stored = RenderedMapMarshaller.marshal(new RenderedMap(image, "image/jpeg", EngineMaps.view(), "http://localhost/map.jpg"), new BoundsMapView());
        assertEquals("http://localhost/map.jpg", stored.getImageURL());
        assertNull(stored.getImage());
        assertInstanceOf(BoundsMapView.class, stored.getMapView());
    }

    @Test
    void marshalsALegendRowByRow() throws Exception {
        LegendData data = new LegendData("Population", LegendType.LINELINKAGE, "World");
        data.add(new LegendRow("small", new BufferedImage(16, 8, BufferedImage.TYPE_INT_ARGB)));
        data.add(new LegendRow("large", new BufferedImage(16, 8, BufferedImage.TYPE_INT_ARGB)));
        // The constructor's MIME type decides how each row's image is encoded.
        Legend legend = new LegendDataMarshaller("image/png").toLegend(data);
        assertEquals("Population", legend.getTitle());
        // The engine legend type maps to the service enum constant with the same meaning but a
        // different spelling.
        assertEquals(com.zalberio.midev.service.mapping.v1.LegendType.LINE_LINKAGE, legend.getLegendType());
        assertEquals("World", legend.getLayerName());
        // Rows keep the order in which they were added.
        assertEquals(2, legend.getLegendRow().size());
        assertEquals("large", legend.getLegendRow().get(1).getDescription());
        assertEquals(16, ImageIO.read(new ByteArrayInputStream(legend.getLegendRow().get(0).getImage())).getWidth());
        // A null MIME type is refused when the marshaller is built.
        assertThrows(IllegalArgumentException.class, () -> new LegendDataMarshaller(null));
    }
}
