/*
 * Checks that LegendRequest throws IllegalArgumentException for a null image width or height but
 * accepts a null third argument, and that GetNamedMapLegendRequest passes the width, height and
 * map path through.
 */
package com.zalberio.midev.service.mapping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class LegendRequestTest {

    @Test
    void refusesNullWidthOrHeightAndKeepsTheRest() {
        assertThrows(IllegalArgumentException.class, () -> new LegendRequest(null, 10, 96, false));
        assertThrows(IllegalArgumentException.class, () -> new LegendRequest(10, null, 96, false));

        GetNamedMapLegendRequest request = new GetNamedMapLegendRequest("/maps/world", new LegendRequest(20, 30, null, true), "image/gif");
        assertEquals(20, request.getLegend().getLegendImageWidth());
        assertEquals(30, request.getLegend().getLegendImageHeight());
        assertEquals("/maps/world", request.getNamedMap());
    }
}
