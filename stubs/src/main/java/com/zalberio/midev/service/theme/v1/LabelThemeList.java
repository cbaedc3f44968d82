/** Stand-in for the theme schema: a list of label themes. */
package com.zalberio.midev.service.theme.v1;

import java.util.ArrayList;
import java.util.List;

public class LabelThemeList {
    private List<LabelTheme> m_labelTheme;

    public List<LabelTheme> getLabelTheme() {
        if (m_labelTheme == null) {
            m_labelTheme = new ArrayList<>();
        }
        return m_labelTheme;
    }
}
