/** Stand-in for the SDK feature: attribute values by name. */
package com.zalberio.midev.feature;

import com.zalberio.midev.grid.GridFormatDataset;
import com.zalberio.midev.style.IStyle;

public interface IFeature {
    Object getAttribute(String name);

    void setRasterDataset(String name, GridFormatDataset dataset);

    void setStyle(String name, IStyle style);
}
