/** Stand-in for the SDK individual value label theme: label properties per value, given or made by its bin map factory. */
package com.zalberio.midev.mapping.labeling.thematics;

import com.zalberio.midev.mapping.labeling.IFeatureLabelModifier;
import com.zalberio.midev.mapping.labeling.LabelProperties;
import com.zalberio.midev.mapping.thematics.AbstractThemeModifier;
import com.zalberio.midev.mapping.thematics.AttributeMap;
import com.zalberio.midev.mapping.thematics.BinMapFactory;

public class IndividualValueLabelTheme extends AbstractThemeModifier<Object> implements IFeatureLabelModifier {
    private final BinMapFactory<? extends LabelProperties> m_binMapFactory;
    private final AttributeMap<LabelProperties> m_valueBinMap = new AttributeMap<>();
    private LabelProperties m_allOthersLabelProperties;

    public IndividualValueLabelTheme(String description, BinMapFactory<? extends LabelProperties> binMapFactory) {
        this(description, binMapFactory, null, null);
        m_valueBinMap.putAll(binMapFactory.createBinMap());
    }

    public IndividualValueLabelTheme(String description, BinMapFactory<? extends LabelProperties> binMapFactory,
            AttributeMap<LabelProperties> valueBinMap, LabelProperties allOthersLabelProperties) {
        super(description);
        m_binMapFactory = binMapFactory;
        if (valueBinMap != null) {
            m_valueBinMap.putAll(valueBinMap);
        }
        m_allOthersLabelProperties = allOthersLabelProperties;
    }

    public AttributeMap<LabelProperties> getValueBinMap() {
        return m_valueBinMap;
    }

    public String getExpression() {
        return m_binMapFactory.getExpression();
    }

    public LabelProperties getAllOthersLabelProperties() {
        return m_allOthersLabelProperties;
    }

    public void setAllOthersLabelProperties(LabelProperties allOthersLabelProperties) {
        m_allOthersLabelProperties = allOthersLabelProperties;
    }
}
