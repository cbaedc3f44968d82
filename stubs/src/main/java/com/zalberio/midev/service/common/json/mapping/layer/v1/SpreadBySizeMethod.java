/** Stand-in for the JSON map model: the SpreadBySizeMethod values. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public enum SpreadBySizeMethod {
    SQUARE_ROOT, LOGARITHM, CONSTANT
}
