/** Stand-in for the JSON map model: a list of label themes. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import java.util.List;

public class LabelThemeList {
    private List<LabelTheme> m_labelTheme;

    public List<LabelTheme> getLabelTheme() {
        return m_labelTheme;
    }

    public void setLabelTheme(List<LabelTheme> labelTheme) {
        m_labelTheme = labelTheme;
    }
}
