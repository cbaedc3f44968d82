/** Stand-in for the SDK text style. */
package com.zalberio.midev.style;

public interface ITextStyle extends IStyle {
    IFont getFont();
}
