/*
 * Turns a label source into the one to use in its place.
 */
package com.zalberio.midev.service.mapping;

import com.zalberio.midev.service.mapping.definition.layer.LabelSource;

public interface ILabelSourceResolver {
    LabelSource resolve(LabelSource src);
}
