/** Stand-in for the theme schema: a list of label value bins. */
package com.zalberio.midev.service.theme.v1;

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
