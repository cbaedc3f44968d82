/** Stand-in for the JSON map model: the PaperUnit values. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public enum PaperUnit {
    POINT, PIXEL
}
