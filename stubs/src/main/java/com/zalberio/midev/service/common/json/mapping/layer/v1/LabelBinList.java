/** Stand-in for the JSON map model: a list of label value bins. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import java.util.ArrayList;
import java.util.List;

public class LabelBinList {
    private List<LabelBin> m_labelBin;

    public List<LabelBin> getLabelBin() {
        if (m_labelBin == null) {
            m_labelBin = new ArrayList<>();
        }
        return m_labelBin;
    }
}
