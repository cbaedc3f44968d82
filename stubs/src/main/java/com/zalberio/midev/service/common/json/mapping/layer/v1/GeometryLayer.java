/** Stand-in for the JSON map model: geometries drawn in one style. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import com.zalberio.midev.persistence.json.jackson.geometry.AbstractGeometry;
import com.zalberio.midev.persistence.json.jackson.style.AbstractStyle;
import java.util.ArrayList;
import java.util.List;

public class GeometryLayer extends Layer {
    private AbstractStyle m_style;
    private List<AbstractGeometry> m_geometry;

    public AbstractStyle getStyle() {
        return m_style;
    }

    public void setStyle(AbstractStyle style) {
        m_style = style;
    }

    public List<AbstractGeometry> getGeometry() {
        if (m_geometry == null) {
            m_geometry = new ArrayList<>();
        }
        return m_geometry;
    }
}
