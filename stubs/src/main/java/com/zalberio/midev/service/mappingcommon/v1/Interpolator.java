/** Stand-in for the mapping common schema: how a grid is interpolated. */
package com.zalberio.midev.service.mappingcommon.v1;

public abstract class Interpolator {
}
