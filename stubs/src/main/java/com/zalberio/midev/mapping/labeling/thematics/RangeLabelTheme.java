/** Stand-in for the SDK range label theme: its ranges builder, label properties spreader and bins (given, or filled by the engine when it draws). */
package com.zalberio.midev.mapping.labeling.thematics;

import com.zalberio.midev.data.range.IRangesBuilder;
import com.zalberio.midev.data.range.RangeBinList;
import com.zalberio.midev.mapping.labeling.IFeatureLabelModifier;
import com.zalberio.midev.mapping.labeling.LabelProperties;
import com.zalberio.midev.mapping.labeling.TextLabelProperties;
import com.zalberio.midev.mapping.thematics.AbstractThemeModifier;

public class RangeLabelTheme extends AbstractThemeModifier<Object> implements IFeatureLabelModifier {
    private final RangeBinList<TextLabelProperties> m_rangeLabelBinList;
    private final IRangesBuilder m_rangesBuilder;
    private final MXTTextLabelPropertiesSpreader m_styleSpreader;
    private LabelProperties m_allOthersLabelProperties;

    public RangeLabelTheme(String description, IRangesBuilder rangesBuilder, MXTTextLabelPropertiesSpreader styleSpreader, int numRanges) {
        this(description, new RangeBinList<>(), rangesBuilder, styleSpreader);
    }

    public RangeLabelTheme(String description, RangeBinList<TextLabelProperties> rangeLabelBinList, IRangesBuilder rangesBuilder,
            MXTTextLabelPropertiesSpreader styleSpreader) {
        super(description);
        m_rangeLabelBinList = rangeLabelBinList;
        m_rangesBuilder = rangesBuilder;
        m_styleSpreader = styleSpreader;
    }

    public RangeBinList<TextLabelProperties> getRangeLabelBinList() {
        return m_rangeLabelBinList;
    }

    public IRangesBuilder getRangesBuilder() {
        return m_rangesBuilder;
    }

    public MXTTextLabelPropertiesSpreader getStyleSpreader() {
        return m_styleSpreader;
    }

    public LabelProperties getAllOthersLabelProperties() {
        return m_allOthersLabelProperties;
    }

    public void setAllOthersLabelProperties(LabelProperties allOthersLabelProperties) {
        m_allOthersLabelProperties = allOthersLabelProperties;
    }
}
