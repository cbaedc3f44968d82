package com.zalberio.midev.service.mapping.v1;

/**
 * Service ways of fitting bounds of another shape on the paper.
 */
public enum RatioAdjustment {
    /**
     * STRETCH_MAP is the only value listed, so a switch over this enum has one case.
     */
    STRETCH_MAP
}
