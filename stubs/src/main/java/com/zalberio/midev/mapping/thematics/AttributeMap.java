/** Stand-in for the SDK map from attribute values to what is drawn for them, in insertion order. */
package com.zalberio.midev.mapping.thematics;

import com.zalberio.midev.feature.IAttributeValue;
import java.util.LinkedHashMap;

public class AttributeMap<T> extends LinkedHashMap<IAttributeValue, T> {
}
