/** Stand-in for the mapping common schema: a rule for when something is drawn. */
package com.zalberio.midev.service.mappingcommon.v1;

public abstract class VisibilityConstraint {
}
