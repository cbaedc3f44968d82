/** Stand-in for the SDK label layer: draws the labels of its sources. */
package com.zalberio.midev.mapping.labeling;

import com.zalberio.midev.mapping.ILayer;
import java.util.List;

public interface ILabelLayer extends ILayer {
    List<ILabelSource> getLabelSources();
}
