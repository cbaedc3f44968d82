/** Stand-in for the SDK area style. */
package com.zalberio.midev.style;

public interface IAreaStyle extends IStyle {
    IInterior getInterior();
}
