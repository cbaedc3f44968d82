/**
 * Stand-in for the SDK label properties spreader: spreads a model's text colour and size from the start to the end values
 * over its ranges, or keeps the label properties it is given.
 */
package com.zalberio.midev.mapping.labeling.thematics;

import com.zalberio.midev.data.range.RangeBin;
import com.zalberio.midev.data.range.RangeBinList;
import com.zalberio.midev.mapping.labeling.TextLabelProperties;
import com.zalberio.midev.mapping.thematics.GraduationMethod;
import com.zalberio.midev.mapping.thematics.SpreadBy;
import com.zalberio.midev.style.Font;
import com.zalberio.midev.style.IFont;
import com.zalberio.midev.style.TextStyle;
import com.zalberio.midev.unit.PaperLength;
import com.zalberio.midev.unit.PaperUnit;
import com.zalberio.midev.util.ColorUtilities;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class MXTTextLabelPropertiesSpreader {
    private final int m_numRanges;
    private final TextLabelProperties m_model;
    private final List<TextLabelProperties> m_given;
    private SpreadBy m_spreadBy;
    private GraduationMethod m_sizeSpreadBy;
    private Color m_textStartColor;
    private Color m_textEndColor;
    private int m_textStartSize;
    private int m_textEndSize;

    public MXTTextLabelPropertiesSpreader(int numRanges, TextLabelProperties model) {
        m_numRanges = numRanges;
        m_model = model;
        m_given = null;
    }

    public MXTTextLabelPropertiesSpreader(RangeBinList<TextLabelProperties> bins) {
        m_numRanges = bins.size();
        m_model = null;
        m_given = new ArrayList<>();
        for (RangeBin<TextLabelProperties> bin : bins) {
            m_given.add(bin.getStyle());
        }
    }

    public List<TextLabelProperties> getLabelPropertiesList() {
        if (m_given != null) {
            return m_given;
        }
        List<TextLabelProperties> result = new ArrayList<>();
        for (int i = 0; i < m_numRanges; i++) {
            double fraction = m_numRanges > 1 ? (double) i / (m_numRanges - 1) : 0d;
            TextLabelProperties properties = m_model.clone();
            if (m_model.getStyle() != null && m_model.getStyle().getFont() != null) {
                IFont font = m_model.getStyle().getFont();
                Object paint = font.getPaint();
                if (m_textStartColor != null && m_textEndColor != null) {
                    paint = ColorUtilities.blend(m_textStartColor, m_textEndColor, fraction);
                }
                PaperLength size = font.getSize();
                if (m_textStartSize > 0 && m_textEndSize > 0) {
                    size = new PaperLength(Math.round(m_textStartSize + (m_textEndSize - m_textStartSize) * fraction), PaperUnit.POINT);
                }
                String name = font instanceof Font ? ((Font) font).getName() : null;
                properties.setStyle(new TextStyle(new Font(name, size, paint)));
            }
            result.add(properties);
        }
        return result;
    }

    public SpreadBy getSpreadBy() {
        return m_spreadBy;
    }

    public void setSpreadBy(SpreadBy spreadBy) {
        m_spreadBy = spreadBy;
    }

    public GraduationMethod getSizeSpreadBy() {
        return m_sizeSpreadBy;
    }

    public void setSizeSpreadBy(GraduationMethod sizeSpreadBy) {
        m_sizeSpreadBy = sizeSpreadBy;
    }

    public void setTextStartColor(Color textStartColor) {
        m_textStartColor = textStartColor;
    }

    public void setTextEndColor(Color textEndColor) {
        m_textEndColor = textEndColor;
    }

    public void setTextStartSize(int textStartSize) {
        m_textStartSize = textStartSize;
    }

    public void setTextEndSize(int textEndSize) {
        m_textEndSize = textEndSize;
    }
}
