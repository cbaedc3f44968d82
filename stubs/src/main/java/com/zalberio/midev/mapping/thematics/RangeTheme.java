/** Stand-in for the SDK range theme: its ranges builder, style spreader and bins (given, or for computed ranges filled by the engine when it draws). */
package com.zalberio.midev.mapping.thematics;

import com.zalberio.midev.data.range.IRangesBuilder;
import com.zalberio.midev.data.range.Range;
import com.zalberio.midev.data.range.RangeBinList;
import com.zalberio.midev.style.IStyle;
import java.util.Collections;
import java.util.List;

public class RangeTheme extends AbstractThemeModifier<Range> implements IFeatureStyleModifier<Range> {
    private final IRangesBuilder m_rangesBuilder;
    private final MXTStyleSpreader m_styleSpreader;
    private final RangeBinList<IStyle> m_rangeStyleBinList;
    private AllOthers m_allOthers;

    public RangeTheme(String description, IRangesBuilder rangesBuilder, MXTStyleSpreader styleSpreader, int numRanges) {
        this(description, rangesBuilder, styleSpreader, new RangeBinList<>());
    }

    public RangeTheme(String description, IRangesBuilder rangesBuilder, MXTStyleSpreader styleSpreader, RangeBinList<IStyle> rangeStyleBinList) {
        super(description);
        m_rangesBuilder = rangesBuilder;
        m_styleSpreader = styleSpreader;
        m_rangeStyleBinList = rangeStyleBinList;
    }

    public IRangesBuilder getRangesBuilder() {
        return m_rangesBuilder;
    }

    public MXTStyleSpreader getStyleSpreader() {
        return m_styleSpreader;
    }

    public RangeBinList<IStyle> getRangeStyleBinList() {
        return m_rangeStyleBinList;
    }

    public List<String> getExpressions() {
        return Collections.singletonList(m_rangesBuilder.getExpression());
    }

    public AllOthers getAllOthers() {
        return m_allOthers;
    }

    public void setAllOthers(AllOthers allOthers) {
        m_allOthers = allOthers;
    }
}
