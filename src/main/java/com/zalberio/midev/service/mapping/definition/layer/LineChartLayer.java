package com.zalberio.midev.service.mapping.definition.layer;

import com.zalberio.midev.style.HorizontalAlignment;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.style.VerticalAlignment;
import com.zalberio.midev.table.definition.Table;
import com.zalberio.midev.unit.PaperLength;

import java.util.List;

/**
 * A layer that displays a location based chart using lines. 
 */
public final class LineChartLayer extends Layer
{
   private Table m_table;
   private IStyle m_line;
   private List<Category> m_categoryList;
   private PaperLength m_chartWidth;
   private PaperLength m_chartHeight;
   private Number m_opacity;
   private String m_referenceGeometryExpression;
   private boolean m_useScale;
   private double m_refMapScale;
   private ChartAxis m_domainAxis;
   private ChartAxis m_rangeAxis;
   private HorizontalAlignment m_horizontalAlignment;
   private VerticalAlignment m_verticalAlignment;
   /**
    * Every field here is a plain reference or primitive with no default set, so object fields
    * start as null, m_useScale as false and m_refMapScale as 0.0 until a setter is called.
    */
   private ChartPlot m_chartPlot;
   
   /**
    * Get the table for the LineChartLayer
    * @return the table for the LineChartLayer
    */
   public Table getTable()
   {
      return m_table;
   }

   /**
    * Set the table for the LineChartLayer
    * @param table the table for the LineChartLayer
    */
   public void setTable(Table table)
   {
      m_table = table;
   }

   /**
    * Get the line
    * @return the line
    */
   public IStyle getLine()
   {
      return m_line;
   }

   /**
    * Set the line
    * @param line the line to set
    */
   public void setLine(IStyle line)
   {
      m_line = line;
   }

   /**
    * Get the categories for this layer
    * @return categories for this layer
    */
   public List<Category> getCategoryList()
   {
      // The list is returned as the same reference that was stored, so changes made by the caller
      // show up in this layer.
      return m_categoryList;
   }

   /**
    * Set the categories for this layer.
    * @param categoryList the categories for the layer
    */
   public void setCategoryList(List<Category> categoryList)
   {
      // The list is stored as given, without a copy or a null check, so the caller and this layer
      // share it afterwards.
      m_categoryList = categoryList;
   }

   /**
    * Get the chart  width for the LineChartLayer
    * @return the chart width for the LineChartLayer
    */
   public PaperLength getChartWidth()
   {
      return m_chartWidth;
   }

   /**
    * Set the chart width
    * @param chartWidth the chart  width to set
    */
   public void setChartWidth(PaperLength chartWidth)
   {
      m_chartWidth = chartWidth;
   }

   /**
    * Get the chart height for the LineChartLayer
    * @return the chart height for the LineChartLayer
    */
   public PaperLength getChartHeight()
   {
      return m_chartHeight;
   }

   /**
    * Set the chart height
    * @param chartHeight the chart height to set
    */
   public void setChartHeight(PaperLength chartHeight)
   {
      m_chartHeight = chartHeight;
   }

   /**
    * Get the opacity of the LineChartLayer
    * @return the opacity of the LineChartLayer
    */
   public Number getOpacity()
   {
      // This can return null, because the opacity is held as a Number object and nothing gives it
      // a starting value.
      return m_opacity;
   }

   /**
    * Set the opacity
    * @param opacity the opacity to set
    */
   public void setOpacity(Number opacity)
   {
      // The value is stored without a range check, and null is accepted.
      m_opacity = opacity;
   }

   /**
    * Get the reference geometry expression for the LineChartLayer.
    * @return the referenceGeometryExpression for the LineChartLayer
    */
   public String getReferenceGeometryExpression()
   {
      return m_referenceGeometryExpression;
   }

   /**
    * Set the reference geometry expression for the LineChartLayer.  
    * @param referenceGeometryExpression the reference geometry expression to set
    */
   public void setReferenceGeometryExpression(String referenceGeometryExpression)
   {
      m_referenceGeometryExpression = referenceGeometryExpression;
   }

   /**
    * Get a flag indicating if the chart should render at a given scale for the LineChartLayer. If this flag is set to true,
    * the anchor will obtain its size based on the value of either the scale expression or the scale.
    * @return the flag indicating if the chart will render at a given scale
    */
   public boolean isUseScale()
   {
      // This is false unless setUseScale(true) has been called, so m_refMapScale is read only when
      // a caller turns it on.
      return m_useScale;
   }

   /**
    * Set the flag indicating if the chart should render at a given scale for the LineChartLayer.
    * @param useScale the flag indicating if the chart will be rendered at a given scale
    */
   public void setUseScale(boolean useScale)
   {
      m_useScale = useScale;
   }

   /**
    * Get the map scale at which a chart is drawn for the LineChartLayer. This is only used when <code>useScale</code>
    * is set to true. And, it is the scale at which the symbol is first drawn on the map. It is then scaled as the
    * map scale changes.
    * @return the map scale at which the chart is drawn for the LineChartLayer
    */
   public double getRefMapScale()
   {
      // This returns 0.0 when it has never been set, because the field is a primitive double with
      // no starting value.
      return m_refMapScale;
   }

   /**
    * Set the map scale at which a chart is drawn for the LineChartLayer.
    * @param refMapScale the map scale to set, at which the chart is drawn
    */
   public void setRefMapScale(double refMapScale)
   {
      // The value is stored without any check, so zero or a negative scale is accepted here.
      m_refMapScale = refMapScale;
   }

   /**
    * Get the primary axis of the LineChartLayer
    * @return the primary axis for the LineChartLayer
    */
   public ChartAxis getDomainAxis()
   {
      return m_domainAxis;
   }

   /**
    * Set the primary axis for the LineChartLayer
    * @param domainAxis the primary axis to set
    */
   public void setDomainAxis(ChartAxis domainAxis)
   {
      // The domain axis and the range axis are separate fields, and setting one leaves the other
      // unchanged.
      m_domainAxis = domainAxis;
   }

   /**
    * Get the secondary axis of the LineChartLayer. 
    * @return the secondary axis for the LineChartLayer
    */
   public ChartAxis getRangeAxis()
   {
      return m_rangeAxis;
   }

   /**
    * Set the secondary axis for the LineChartLayer.
    * @param rangeAxis the secondary axis
    */
   public void setRangeAxis(ChartAxis rangeAxis)
   {
      m_rangeAxis = rangeAxis;
   }

   /**
    * Get the horizontal alignment for the LineChartLayer
    * @return the horizontal alignment for the LineChartLayer
    */
   public HorizontalAlignment getHorizontalAlignment()
   {
      return m_horizontalAlignment;
   }

   /**
    * Set the horizontal alignment of the LineChartLayer
    * @param horizontalAlignment the horizontal alignment
    */
   public void setHorizontalAlignment(HorizontalAlignment horizontalAlignment)
   {
      m_horizontalAlignment = horizontalAlignment;
   }

   /**
    * Get the vertical alignment for the LineChartLayer
    * @return the vertical alignment for the LineChartLayer
    */
   public VerticalAlignment getVerticalAlignment()
   {
      return m_verticalAlignment;
   }

   /**
    * Set the vertical alignment for the LineChartLayer.
    * @param verticalAlignment the vertical alignment to set
    */
   public void setVerticalAlignment(VerticalAlignment verticalAlignment)
   {
      m_verticalAlignment = verticalAlignment;
   }

   /**
    * Gets the chart's plot for the LineChartLayer
    * @return the chart's plot for the LineChartLayer
    */
   public ChartPlot getChartPlot()
   {
      return m_chartPlot;
   }

   /**
    * Set the chart's plot for the LineChartLayer.
    * @param chartPlot the chartPlot to set
    */
   public void setChartPlot(ChartPlot chartPlot)
   {
      // The plot is stored by reference and replaces any earlier plot, and null is accepted.
      m_chartPlot = chartPlot;
   }
}
