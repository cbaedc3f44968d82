/** Stand-in for the JSON map model: the RecalculationType values. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public enum RecalculationType {
    ALWAYS, NEVER, OUT_OF_VIEW
}
