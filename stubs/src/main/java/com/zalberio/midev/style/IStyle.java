/** Stand-in for the SDK style: the common type of every style. */
package com.zalberio.midev.style;

import java.io.Serializable;

public interface IStyle extends Serializable {
}
