/** Stand-in for the SDK text justification. */
package com.zalberio.midev.style;

public enum Justification {
    LEFT, CENTER, RIGHT
}
