/** Stand-in for the JSON map model: a label source stored in the repository under a name. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

public class NamedLabelSource extends LabelSource {
    private String m_name;

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
    }
}
