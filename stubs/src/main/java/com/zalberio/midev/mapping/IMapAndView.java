/** Stand-in for the SDK map with its view. */
package com.zalberio.midev.mapping;

public interface IMapAndView {
    IMap getMap();
}
