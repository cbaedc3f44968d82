/** Stand-in for the SDK group layer: iterates its child layers in order. */
package com.zalberio.midev.mapping;

public interface IGroupLayer extends ILayer, Iterable<ILayer> {
}
