/** Stand-in for the SDK list of range bins, in order. */
package com.zalberio.midev.data.range;

import java.util.ArrayList;

public class RangeBinList<T> extends ArrayList<RangeBin<T>> {
}
