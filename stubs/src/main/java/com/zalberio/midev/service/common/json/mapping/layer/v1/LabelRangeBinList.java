/** Stand-in for the JSON map model: a list of label range bins. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import java.util.ArrayList;
import java.util.List;

public class LabelRangeBinList {
    private List<LabelRangeBin> m_labelRangeBin;

    public List<LabelRangeBin> getLabelRangeBin() {
        if (m_labelRangeBin == null) {
            m_labelRangeBin = new ArrayList<>();
        }
        return m_labelRangeBin;
    }
}
