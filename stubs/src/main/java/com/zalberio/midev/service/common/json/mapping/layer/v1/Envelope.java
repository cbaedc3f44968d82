/** Stand-in for the JSON map model: a bounding box, corner coordinates in a coordinate system. */
package com.zalberio.midev.service.common.json.mapping.layer.v1;

import com.zalberio.midev.persistence.json.jackson.geometry.Crs;
import com.zalberio.midev.service.common.geojson.v1.Coordinate;
import java.util.List;

public class Envelope {
    private List<Coordinate> m_bbox;
    private Crs m_crs;

    public List<Coordinate> getBbox() {
        return m_bbox;
    }

    public void setBbox(List<Coordinate> bbox) {
        m_bbox = bbox;
    }

    public Crs getCrs() {
        return m_crs;
    }

    public void setCrs(Crs crs) {
        m_crs = crs;
    }
}
