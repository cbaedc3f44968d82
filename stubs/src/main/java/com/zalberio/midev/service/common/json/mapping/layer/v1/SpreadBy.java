/** Stand-in for the JSON map model: the SpreadBy values. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public enum SpreadBy {
    COLOR, SIZE, NONE
}
