/*
 * Checks that the fluent and static builders assemble a render request around a named map that
 * holds one line chart layer, and that each builder argument lands on the expected field of the
 * service objects. The layer builder is configured first and then built into the map. The map then
 * goes into the request together with a zoom-and-center view, a MIME type and the return-image
 * flag.
 */
package com.zalberio.midev.service.mapping.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalberio.midev.service.geometries.v1.Point;
import com.zalberio.midev.service.mapping.v1.LineChartLayer;
import com.zalberio.midev.service.mapping.v1.RenderMapRequest;
import com.zalberio.midev.service.mapping.v1.ZoomAndCenterMapView;
import com.zalberio.midev.service.style.v1.NamedStyle;
import com.zalberio.midev.service.table.v1.NamedTable;
import com.zalberio.midev.service.units.v1.Distance;
import com.zalberio.midev.service.units.v1.PaperUnit;
import java.util.List;
import org.junit.jupiter.api.Test;

class BuildersTest {

    @Test
    void buildsARenderRequestAroundAMapWithALineChartLayer() {
        // Each call on the layer builder sets one part of the layer; the assertions below show
        // that the second argument of chartBaseSize is the use-scale flag and that of domainAxis
        // is the visibility flag.
        LineChartLayerBuilder lineChart = new LineChartLayerBuilder()
                .table("/tables/World")
                .categoryList(CategoryListBuilder.build(List.of(CategoryBuilder.build("Pop", "/styles/Red", "People", false),
                        CategoryBuilder.build("Area"))))
                .chartBaseSize(25000, true)
                .chartWidth(40, PaperUnit.POINT)
                .domainAxis("/styles/Blue", false)
                .rangeAxis(ChartAxisBuilder.build("/styles/Blue", false, true))
                .chart(ChartPlotBuilder.build("/styles/Red", "/styles/Blue", "/styles/Blue", true))
                .opacity(0.5)
                .renderable(false);
        // An empty point and an empty distance are enough here, since only the page width of 800
        // is checked.
        ZoomAndCenterMapView view = ZoomAndCenterMapViewBuilder.build(new Point(), new Distance(), 800, 600);
        // The final true is the return-image flag, read back through isReturnImage.
        RenderMapRequest request = RenderMapRequestBuilder.build(new MapBuilder().name("World").add(lineChart.build()).build(), view, "image/png", true);

        assertEquals("image/png", request.getImageMimeType());
        assertTrue(request.isReturnImage());
        assertEquals(800d, request.getMapView().getWidth());
        assertEquals("World", request.getMap().getName());
        // The built layer is the first and only layer of the map.
        LineChartLayer layer = (LineChartLayer) request.getMap().getLayer().get(0);
        assertFalse(layer.isRenderable());
        assertEquals("/tables/World", ((NamedTable) layer.getTable()).getName());
        assertEquals("People", layer.getCategoryList().getCategory().get(0).getDescription());
        // The fourth argument to CategoryBuilder.build is the apply-style flag, which is false
        // here.
        assertFalse(layer.getCategoryList().getCategory().get(0).isApplyStyle());
        // A category built from a name alone has no style.
        assertNull(layer.getCategoryList().getCategory().get(1).getStyle());
        assertEquals(25000d, layer.getChartBaseSize().getMapScale());
        assertTrue(layer.getChartBaseSize().isUseScale());
        assertEquals(PaperUnit.POINT, layer.getChartWidth().getUom());
        assertFalse(layer.getDomainAxis().isVisible());
        assertEquals("/styles/Blue", ((NamedStyle) layer.getDomainAxis().getStyle()).getName());
        // The middle argument of ChartAxisBuilder.build ends up as the label flag.
        assertFalse(layer.getRangeAxis().isLabel());
        // The final true given to ChartPlotBuilder.build shows up as the visible outline.
        assertTrue(layer.getChart().isVisibleOutline());
        assertEquals("/styles/Blue", ((NamedStyle) layer.getChart().getRangeGrid().getStyle()).getName());
        assertEquals(0.5d, layer.getOpacity());
    }
}
