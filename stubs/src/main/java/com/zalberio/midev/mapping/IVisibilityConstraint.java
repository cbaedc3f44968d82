/** Stand-in for the SDK visibility constraint: a rule for when something is drawn, which can be switched off. */
package com.zalberio.midev.mapping;

import java.io.Serializable;

public interface IVisibilityConstraint extends Serializable {
    boolean isEnabled();
}
