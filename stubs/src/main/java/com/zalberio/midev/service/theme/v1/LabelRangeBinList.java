/** Stand-in for the theme schema: a list of label range bins. */
package com.zalberio.midev.service.theme.v1;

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
