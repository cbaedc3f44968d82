/** Stand-in for the JSON map model: a list of range bins. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import java.util.ArrayList;
import java.util.List;

public class RangeBinList {
    private List<RangeBin> m_rangeBin;

    public List<RangeBin> getRangeBin() {
        if (m_rangeBin == null) {
            m_rangeBin = new ArrayList<>();
        }
        return m_rangeBin;
    }
}
