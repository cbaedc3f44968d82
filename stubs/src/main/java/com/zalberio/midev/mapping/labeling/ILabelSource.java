/** Stand-in for the SDK label source: what a label layer draws labels for. */
package com.zalberio.midev.mapping.labeling;

import com.zalberio.midev.mapping.VisibilityConstraintList;

public interface ILabelSource {
    String getName();

    boolean isRenderable();

    VisibilityConstraintList getVisibilityConstraints();
}
