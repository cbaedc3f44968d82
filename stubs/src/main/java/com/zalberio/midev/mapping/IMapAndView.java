/** Stand-in for the SDK map with its view. */
package com.zalberio.midev.mapping;

import com.zalberio.midev.feature.MapView;

public interface IMapAndView {
    IMap getMap();

    MapView getView();
}
