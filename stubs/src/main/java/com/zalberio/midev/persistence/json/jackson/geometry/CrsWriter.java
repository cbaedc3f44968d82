/** Stand-in for the JSON writer of coordinate systems: writes a "crs" field naming it. */
package com.zalberio.midev.persistence.json.jackson.geometry;

import com.zalberio.midev.coordsys.CoordSys;
import com.zalberio.midev.persistence.json.jackson.JacksonWriter;

public class CrsWriter {
    private final JacksonWriter m_writer;

    public CrsWriter(JacksonWriter writer) {
        m_writer = writer;
    }

    public void write(CoordSys coordSys) {
        m_writer.writeObjectFieldStart("crs");
        m_writer.writeStringField("type", "name");
        m_writer.writeObjectFieldStart("properties");
        m_writer.writeStringField("name", coordSys.getSrsName());
        m_writer.writeEndObject();
        m_writer.writeEndObject();
    }
}
