/** Stand-in for the SDK feature style modifier: a theme that changes how features are drawn. */
package com.zalberio.midev.mapping.thematics;

import com.zalberio.midev.mapping.VisibilityConstraintList;

public interface IFeatureStyleModifier<T> {
    String getDescription();

    VisibilityConstraintList getVisibilityConstraints();
}
