package com.zalberio.midev.service.mapping.json.jackson;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

/**
 * JSON writer factory.
 *
 */
public final class ViewDescriptionWriterFactory {

    /**
     * A single factory is shared by every call; each call still gets its own generator.
     */
    private static final JsonFactory JSON_FACTORY = new JsonFactory();

    /** Private constructor to prevent instantiation.
     *
     */
    private ViewDescriptionWriterFactory() {
    }

    /** Creates an writer for a writer.
     *
     * @param writer input
     * @return a writer
     */
    public static ViewDescriptionWriter createWriter(final Writer writer) {
        try {
            JsonGenerator generator = JSON_FACTORY.createGenerator(writer);
            return new ViewDescriptionWriter(generator);
        } catch (final IOException ioe) {
            // The IOException is wrapped so callers don't have to handle a checked exception.
            throw new RuntimeException(ioe);
        }
    }

    /** Creates an writer for a stream.
     *
     * @param os input
     * @return a writer
     */
    public static ViewDescriptionWriter createWriter(final OutputStream os) {
        try {
            JsonGenerator generator = JSON_FACTORY.createGenerator(os);
            return new ViewDescriptionWriter(generator);
        } catch (final IOException ioe) {
            throw new RuntimeException(ioe);
        }
    }
}
