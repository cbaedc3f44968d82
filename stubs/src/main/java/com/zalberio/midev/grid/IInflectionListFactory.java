/** Stand-in for the SDK inflection list factory: makes the inflections that colour a grid. */
package com.zalberio.midev.grid;

import com.zalberio.midev.style.Inflection;
import java.util.List;

public interface IInflectionListFactory {
    void setRoundBy(Double roundBy);

    List<Inflection> build();
}
