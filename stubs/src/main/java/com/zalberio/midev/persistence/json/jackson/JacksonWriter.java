/** Stand-in for the JSON writer: hands each call on to a Jackson generator, an I/O failure made unchecked. */
package com.zalberio.midev.persistence.json.jackson;

import com.fasterxml.jackson.core.JsonGenerator;
import java.io.IOException;
import java.io.UncheckedIOException;

public class JacksonWriter {
    private final JsonGenerator m_generator;

    public JacksonWriter(JsonGenerator generator) {
        m_generator = generator;
    }

    private interface Write {
        void run() throws IOException;
    }

    private static void write(Write write) {
        try {
            write.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeStartObject() {
        write(m_generator::writeStartObject);
    }

    public void writeEndObject() {
        write(m_generator::writeEndObject);
    }

    public void writeObjectFieldStart(String name) {
        write(() -> m_generator.writeObjectFieldStart(name));
    }

    public void writeStartArray() {
        write(m_generator::writeStartArray);
    }

    public void writeEndArray() {
        write(m_generator::writeEndArray);
    }

    public void writeArrayFieldStart(String name) {
        write(() -> m_generator.writeArrayFieldStart(name));
    }

    public void writeStringField(String name, String value) {
        write(() -> m_generator.writeStringField(name, value));
    }

    public void writeNumberField(String name, double value) {
        write(() -> m_generator.writeNumberField(name, value));
    }

    public void writeNumber(double value) {
        write(() -> m_generator.writeNumber(value));
    }

    public void flush() {
        write(m_generator::flush);
    }
}
