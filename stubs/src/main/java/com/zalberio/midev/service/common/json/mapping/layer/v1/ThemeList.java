/** Stand-in for the JSON map model: a list of themes. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import java.util.ArrayList;
import java.util.List;

public class ThemeList {
    private List<Theme> m_theme;

    public List<Theme> getTheme() {
        if (m_theme == null) {
            m_theme = new ArrayList<>();
        }
        return m_theme;
    }
}
