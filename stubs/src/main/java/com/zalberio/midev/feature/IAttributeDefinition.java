/** Stand-in for the SDK attribute definition: the name of a feature attribute. */
package com.zalberio.midev.feature;

public interface IAttributeDefinition {
    String getName();
}
