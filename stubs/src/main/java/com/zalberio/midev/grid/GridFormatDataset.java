/** Stand-in for the SDK grid raster dataset: a grid and the inflections that colour it. */
package com.zalberio.midev.grid;

import com.zalberio.midev.style.Inflection;
import java.util.List;

public class GridFormatDataset {
    private final Grid m_grid;
    private final List<Inflection> m_inflections;

    public GridFormatDataset(Grid grid, List<Inflection> inflections) {
        m_grid = grid;
        m_inflections = inflections;
    }

}
