/** Stand-in for the SDK's failure to read a table file of an unknown version. */
package com.zalberio.midev.dp.tab;

import com.zalberio.midev.util.AbstractMapInfoException;

public class UnknownTABVersionException extends AbstractMapInfoException {
    private final int m_version;

    public UnknownTABVersionException(int version) {
        super("Unknown table version " + version);
        m_version = version;
    }

    public int getVersion() {
        return m_version;
    }
}
