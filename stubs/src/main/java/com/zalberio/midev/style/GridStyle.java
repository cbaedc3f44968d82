/** Stand-in for the SDK grid style: keeps its inflections. */
package com.zalberio.midev.style;

import java.util.ArrayList;
import java.util.List;

public class GridStyle implements IGridStyle {
    private List<Inflection> m_inflectionList = new ArrayList<>();

    @Override
    public List<Inflection> getInflectionList() {
        return m_inflectionList;
    }

    @Override
    public void setInflectionList(List<Inflection> inflectionList) {
        m_inflectionList = inflectionList;
    }
}
