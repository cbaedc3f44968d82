/** Stand-in for the SDK label modifier: a label theme. */
package com.zalberio.midev.mapping.labeling;

import com.zalberio.midev.mapping.VisibilityConstraintList;
import com.zalberio.midev.mapping.thematics.ApplyStylePart;

public interface IFeatureLabelModifier {
    String getDescription();

    ApplyStylePart getThemeStylePart();

    VisibilityConstraintList getVisibilityConstraints();
}
