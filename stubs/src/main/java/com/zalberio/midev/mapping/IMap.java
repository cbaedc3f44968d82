/** Stand-in for the SDK map: a name and its layers. */
package com.zalberio.midev.mapping;

public interface IMap {
    ILayerList getLayers();

    void setName(String name);
}
