/** Stand-in for the SDK grid style: the inflections that colour a grid. */
package com.zalberio.midev.style;

import java.util.List;

public interface IGridStyle extends IStyle {
    List<Inflection> getInflectionList();

    void setInflectionList(List<Inflection> inflectionList);
}
