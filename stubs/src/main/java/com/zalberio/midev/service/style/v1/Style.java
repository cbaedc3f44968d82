/** Stand-in for the style service schema: the common type of every style. */
package com.zalberio.midev.service.style.v1;

public abstract class Style {
}
