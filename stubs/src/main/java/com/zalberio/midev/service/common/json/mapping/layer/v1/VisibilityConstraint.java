/** Stand-in for the JSON map model: a rule for when something is drawn. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public abstract class VisibilityConstraint {
}
