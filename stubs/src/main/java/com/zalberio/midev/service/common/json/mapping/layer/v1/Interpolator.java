/** Stand-in for the JSON map model: how a grid is interpolated. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public abstract class Interpolator {
}
