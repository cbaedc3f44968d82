/** Stand-in for the SDK chart effects. */
package com.zalberio.midev.mapping.thematics;

public enum ChartEffectType {
    FLAT, AS3D
}
