/** Stand-in for the JSON map model: a list of value bins. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import java.util.ArrayList;
import java.util.List;

public class BinList {
    private List<Bin> m_bin;

    public List<Bin> getBin() {
        if (m_bin == null) {
            m_bin = new ArrayList<>();
        }
        return m_bin;
    }
}
