/** Stand-in for the SDK map layer. */
package com.zalberio.midev.mapping;

public interface ILayer {
    String getLayerId();

    void setLayerId(String layerId);

    String getDescription();

    boolean isRenderable();

    void setRenderable(boolean renderable);

    VisibilityConstraintList getVisibilityConstraints();
}
