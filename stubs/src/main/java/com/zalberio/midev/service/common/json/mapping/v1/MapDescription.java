/** Stand-in for the JSON map model: a map: its name, model version and layers. */
package com.zalberio.midev.service.common.json.mapping.v1;

import com.zalberio.midev.service.common.json.mapping.layer.v1.Layer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MapDescription {
    private String m_name;
    private String m_version;

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
    }

    public String getVersion() {
        return m_version;
    }

    public void setVersion(String version) {
        m_version = version;
    }

    private final List<Layer> m_layers = new ArrayList<>();

    public List<Layer> getLayers() {
        return m_layers;
    }

    public void addAll(Collection<Layer> layers) {
        m_layers.addAll(layers);
    }
}
