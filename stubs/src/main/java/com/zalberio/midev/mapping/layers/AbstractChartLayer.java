/** Stand-in for the SDK base of the chart layers: a table, where each chart is drawn, its categories, scale, opacity and alignment. */
package com.zalberio.midev.mapping.layers;

import com.zalberio.midev.data.ITable;
import com.zalberio.midev.mapping.AbstractLayer;
import com.zalberio.midev.mapping.thematics.CategoryList;
import com.zalberio.midev.style.HorizontalAlignment;
import com.zalberio.midev.style.VerticalAlignment;

public abstract class AbstractChartLayer extends AbstractLayer {
    private final ITable m_table;
    private final String m_referenceGeometryExpression;
    private final CategoryList m_categoryList = new CategoryList();
    private boolean m_useScale;
    private double m_mapScale;
    private Number m_opacity;
    private HorizontalAlignment m_horizontalAlignment;
    private VerticalAlignment m_verticalAlignment;

    protected AbstractChartLayer(ITable table, String layerId, String referenceGeometryExpression) {
        super(layerId == null ? table.getName() : layerId);
        m_table = table;
        m_referenceGeometryExpression = referenceGeometryExpression;
    }

    public ITable getTable() {
        return m_table;
    }

    public String getReferenceGeometryExpression() {
        return m_referenceGeometryExpression;
    }

    public CategoryList getCategoryList() {
        return m_categoryList;
    }

    public boolean isUseScale() {
        return m_useScale;
    }

    public void setUseScale(boolean useScale) {
        m_useScale = useScale;
    }

    public double getMapScale() {
        return m_mapScale;
    }

    public void setMapScale(double mapScale) {
        m_mapScale = mapScale;
    }

    public Number getOpacity() {
        return m_opacity;
    }

    public void setOpacity(double opacity) {
        m_opacity = opacity;
    }

    public HorizontalAlignment getHorizontalAlignment() {
        return m_horizontalAlignment;
    }

    public void setHorizontalAlignment(HorizontalAlignment horizontalAlignment) {
        m_horizontalAlignment = horizontalAlignment;
    }

    public VerticalAlignment getVerticalAlignment() {
        return m_verticalAlignment;
    }

    public void setVerticalAlignment(VerticalAlignment verticalAlignment) {
        m_verticalAlignment = verticalAlignment;
    }
}
