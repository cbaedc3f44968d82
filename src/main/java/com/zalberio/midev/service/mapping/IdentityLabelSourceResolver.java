/*
 * Resolves each label source to itself, returning exactly the object passed in, null included.
 */
package com.zalberio.midev.service.mapping;

import com.zalberio.midev.service.mapping.definition.layer.LabelSource;

public final class IdentityLabelSourceResolver implements ILabelSourceResolver {
    @Override
    public LabelSource resolve(LabelSource src) {
        return src;
    }
}
