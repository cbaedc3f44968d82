/** Stand-in for the SDK map view utilities: a table with geometries can be drawn; the default view of a table or a feature layer fits its bounds on 800 by 600 pixels at 96 dpi. */
package com.zalberio.midev.mapping.service;

import com.zalberio.midev.data.ITable;
import com.zalberio.midev.feature.MapView;
import com.zalberio.midev.geometry.Envelope;
import com.zalberio.midev.mapping.IFeatureLayer;
import com.zalberio.midev.mapping.ILayer;
import com.zalberio.midev.unit.PaperDimension;
import com.zalberio.midev.unit.PaperUnit;

public final class MapViewUtilities {
    private MapViewUtilities() {
    }

    public static boolean isRenderable(ITable table) {
        return table.getFeatureCollection().getBounds() != null;
    }

    public static MapView getDefaultMapView(ITable table) {
        return fit(table.getFeatureCollection().getBounds());
    }

    public static MapView getDefaultMapView(ILayer layer) {
        return layer instanceof IFeatureLayer ? fit(((IFeatureLayer) layer).getBounds()) : null;
    }

    private static MapView fit(Envelope bounds) {
        return bounds == null ? null : new MapView(bounds, new PaperDimension(800, 600, PaperUnit.PIXEL), 96);
    }
}
