/*
 * Checks that mapping runtime exceptions turn into faults that carry their error key and
 * arguments, with or without a locale, and that they keep the cause they were given.
 */
package com.zalberio.midev.service.mapping.ws.v1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalberio.midev.service.common.v1.MapInfoDeveloperException;
import org.junit.jupiter.api.Test;

class MappingRuntimeExceptionTest {

    @Test
    void faultCarriesKeyAndArguments() {
        MapInfoDeveloperException fault = new InvalidInflectionColorBinSizeException(7).getEnvinsaException(null);
        assertEquals("E032057", fault.getKey());
        // The bin size argument appears in the fault message, and the message is shown if the
        // check fails.
        assertTrue(fault.getMessage().contains("7"), fault.getMessage());

        IllegalStateException cause = new IllegalStateException();
        MissingMapNameException missing = new MissingMapNameException(cause);
        // The service helpers raise this same key for blank map names.
        assertEquals("E032002", missing.getEnvinsaException("en").getKey());
        assertSame(cause, missing.getCause());
    }
}
