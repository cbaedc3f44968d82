/** Stand-in for the theme schema: a list of value bins. */
package com.zalberio.midev.service.theme.v1;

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
