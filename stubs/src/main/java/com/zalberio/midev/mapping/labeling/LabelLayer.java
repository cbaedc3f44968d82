/** Stand-in for the SDK label layer: keeps its label sources in order. */
package com.zalberio.midev.mapping.labeling;

import com.zalberio.midev.mapping.AbstractLayer;
import java.util.ArrayList;
import java.util.List;

public class LabelLayer extends AbstractLayer implements ILabelLayer {
    private final List<ILabelSource> m_labelSources = new ArrayList<>();

    public LabelLayer() {
        super("LabelLayer");
    }

    @Override
    public List<ILabelSource> getLabelSources() {
        return m_labelSources;
    }
}
