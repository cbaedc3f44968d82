/** Stand-in for the JSON map model: the ApplyStylePart values. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public enum ApplyStylePart {
    ALL, COLOR, SIZE
}
