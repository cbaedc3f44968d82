/** Stand-in for the JSON style model: the common type of every style. */
package com.zalberio.midev.persistence.json.jackson.style;

public abstract class AbstractStyle {
}
