/** Stand-in for the SDK point symbol. */
package com.zalberio.midev.style;

import java.io.Serializable;

public interface ISymbol extends Serializable {
}
