/** Stand-in for the JSON map model: a label layer. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import java.util.List;

public class LabelLayer extends Layer {
    private List<LabelSource> m_labelSource;

    public List<LabelSource> getLabelSource() {
        return m_labelSource;
    }

    public void setLabelSource(List<LabelSource> labelSource) {
        m_labelSource = labelSource;
    }
}
