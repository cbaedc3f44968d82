/*
 * Checks the default zoom-and-center view and the JSON view description that are derived from the
 * extent of a table or a layer. It also checks the null results and the renderable flag for inputs
 * that have no such view.
 */
package com.zalberio.midev.service.mapping.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalberio.midev.dp.memory.MemoryDataProvider;
import com.zalberio.midev.feature.IAttributeDefinition;
import com.zalberio.midev.feature.impl.FeatureCollection;
import com.zalberio.midev.feature.impl.FeatureMetadata;
import com.zalberio.midev.mapping.FeatureLayer;
import com.zalberio.midev.mapping.GroupLayer;
import com.zalberio.midev.service.common.json.mapping.v1.ViewDescription;
import com.zalberio.midev.service.mapping.EngineMaps;
import com.zalberio.midev.service.mapping.v1.ZoomAndCenterMapView;
import com.zalberio.midev.table.Table;
import org.junit.jupiter.api.Test;

class DefaultViewProviderTest {

    @Test
    void givesTheDefaultViewOfATableOrALayer() {
        ZoomAndCenterMapView view = DefaultViewProvider.getDefaultZoomAndCenter(EngineMaps.TABLE);
        // The center is the middle of the table's extent: (-3.7 + 12.5) / 2 = 4.4 and (40.42 +
        // 48.86) / 2 = 44.64.
        assertEquals((-3.7 + 12.5) / 2, view.getMapCenter().getPos().getX(), 1e-9);
        assertEquals((40.42 + 48.86) / 2, view.getMapCenter().getPos().getY(), 1e-9);
        assertEquals("epsg:4326", view.getMapCenter().getSrsName());
        // The zoom is the 16.2 degree width of the extent converted to metres at 2π × 6378137 /
        // 360 metres per degree, about 1803376 m.
        assertEquals(16.2 * 2 * Math.PI * 6378137 / 360, view.getZoomLevel().getValue(), 1e-3);
        assertEquals(800d, view.getWidth());
        // A layer over a named reference to the table gives the same zoom as the table itself.
        assertEquals(view.getZoomLevel().getValue(), DefaultViewProvider.getDefaultZoomAndCenter(new FeatureLayer(EngineMaps.NAMED_TABLE)).getZoomLevel().getValue());

        ViewDescription description = DefaultViewProvider.getDefaultViewDescription(EngineMaps.TABLE);
        // The description marks the geographic epsg:4326 data as not projected.
        assertFalse(description.isProjected());
        assertEquals("METER", description.getZoom().getUom().name());
        assertEquals(4.4, description.getCenter().getCoordinates()[0], 1e-9);
        // The description's bbox starts at longitude -180, not at the data's -3.7.
        assertEquals(-180d, description.getBounds().getBbox().get(0).getLongitude());
        assertEquals("epsg:4326", description.getBounds().getCrs().getSrsName());

        // A group layer has no default view, and an object that is not a table has no description.
        assertNull(DefaultViewProvider.getDefaultMapView(new GroupLayer()));
        assertNull(DefaultViewProvider.getDefaultViewDescription("not a table"));
        assertTrue(DefaultViewProvider.isRenderable(EngineMaps.TABLE));
        // A table over an empty in-memory feature collection with no attributes is not renderable.
        assertFalse(DefaultViewProvider.isRenderable(new Table(MemoryDataProvider.getInstance()
                .createTable(new FeatureCollection(new FeatureMetadata(new IAttributeDefinition[0]))))));
    }
}
