/** Stand-in for the SDK individual value theme: a style per value, given or made by its bin map factory. */
package com.zalberio.midev.mapping.thematics;

import com.zalberio.midev.feature.IAttributeValue;
import com.zalberio.midev.style.IStyle;
import java.util.Collections;
import java.util.List;

public class IndividualValueTheme extends AbstractThemeModifier<IAttributeValue> implements IFeatureStyleModifier<IAttributeValue> {
    private final BinMapFactory<IStyle> m_binMapFactory;
    private final AttributeMap<IStyle> m_valueBinMap;
    private AllOthers m_allOthers;
    private IAttributeValue m_nullValue;
    private boolean m_allowEmptyString;

    public IndividualValueTheme(String description, BinMapFactory<IStyle> binMapFactory) {
        this(description, binMapFactory, binMapFactory.createBinMap());
    }

    public IndividualValueTheme(String description, BinMapFactory<IStyle> binMapFactory, AttributeMap<IStyle> valueBinMap) {
        super(description);
        m_binMapFactory = binMapFactory;
        m_valueBinMap = valueBinMap;
    }

    public AttributeMap<IStyle> getValueBinMap() {
        return m_valueBinMap;
    }

    public List<String> getExpressions() {
        return Collections.singletonList(m_binMapFactory.getExpression());
    }

    public AllOthers getAllOthers() {
        return m_allOthers;
    }

    public void setAllOthers(AllOthers allOthers) {
        m_allOthers = allOthers;
    }

    public IAttributeValue getNullValue() {
        return m_nullValue;
    }

    public void setNullValue(IAttributeValue nullValue) {
        m_nullValue = nullValue;
    }

    public boolean allowEmptyString() {
        return m_allowEmptyString;
    }

    public void setAllowEmptyString(boolean allowEmptyString) {
        m_allowEmptyString = allowEmptyString;
    }
}
