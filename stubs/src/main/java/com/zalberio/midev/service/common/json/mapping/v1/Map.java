/** Stand-in for the JSON map model: a map description and a view description. */
package com.zalberio.midev.service.common.json.mapping.v1;

public class Map {
    private MapDescription m_mapDescription;
    private ViewDescription m_viewDescription;

    public MapDescription getMapDescription() {
        return m_mapDescription;
    }

    public void setMapDescription(MapDescription mapDescription) {
        m_mapDescription = mapDescription;
    }

    public ViewDescription getViewDescription() {
        return m_viewDescription;
    }

    public void setViewDescription(ViewDescription viewDescription) {
        m_viewDescription = viewDescription;
    }
}
