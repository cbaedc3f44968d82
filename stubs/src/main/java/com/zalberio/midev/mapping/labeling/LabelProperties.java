/** Stand-in for the SDK label properties: where a label sits relative to its anchor. */
package com.zalberio.midev.mapping.labeling;

import com.zalberio.midev.unit.PaperLength;
import java.io.Serializable;

public class LabelProperties implements Serializable, Cloneable {
    private PaperLength m_xOffset;
    private PaperLength m_yOffset;

    public PaperLength getXOffset() {
        return m_xOffset;
    }

    public void setXOffset(PaperLength xOffset) {
        m_xOffset = xOffset;
    }

    public PaperLength getYOffset() {
        return m_yOffset;
    }

    public void setYOffset(PaperLength yOffset) {
        m_yOffset = yOffset;
    }

    @Override
    public LabelProperties clone() {
        try {
            return (LabelProperties) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
