package com.zalberio.midev.service.mapping.definition.layer;

import com.zalberio.midev.mapping.layers.pie.PieChartType;
import com.zalberio.midev.mapping.layers.pie.WedgeRenderDirection;
import com.zalberio.midev.mapping.thematics.ChartEffectType;
import com.zalberio.midev.mapping.thematics.GraduationMethod;
import com.zalberio.midev.style.HorizontalAlignment;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.style.VerticalAlignment;
import com.zalberio.midev.table.definition.Table;
import com.zalberio.midev.unit.PaperLength;

import java.util.List;

/**
 * A pie layer as an array of Categories defined by values.
 */
public final class PieLayer extends Layer
{
   private Table m_table;
   private List<Category> m_categoryList;
   private IStyle m_border;
   private PaperLength m_diameter;
   private Number m_opacity;
   private GraduationMethod m_graduationMethod;
   private String m_spatialExpression;
   private boolean m_useScale;
   private double m_refMapScale;
   private WedgeRenderDirection m_wedgeRenderDirection;
   private double m_startAngle;
   private PieChartType m_chartType;
   private ChartEffectType m_chartEffectType;
   private HorizontalAlignment m_horizontalAlignment;
   private VerticalAlignment m_verticalAlignment;
   private double m_depthFactor;
   private boolean m_graduated;
   /**
    * Fields that are not set keep the Java defaults: null for objects, false for m_graduated and
    * m_useScale, and 0.0 for the double fields such as m_startAngle and m_sumForDiameter.
    */
   private double m_sumForDiameter;

   /**
    * Get the table for the PieLayer
    * @return the table for the PieLayer
    */
   public Table getTable()
   {
      return m_table;
   }

   /**
    * Set the table for the PieLayer
    * @param table the table for the PieLayer
    */
   public void setTable(Table table)
   {
      m_table = table;
   }

   /**
    * Get the categories for this layer
    * @return categories for this layer
    */
   public List<Category> getCategoryList()
   {
      return m_categoryList;
   }

   /**
    * Set the categories for this layer.
    * @param categoryList the categories for the layer
    */
   public void setCategoryList(List<Category> categoryList)
   {
      m_categoryList = categoryList;
   }

   /**
    * Get the border style used for the pie's border in the pie layer
    * @return the border style for the pie
    */
   public IStyle getBorder()
   {
      return m_border;
   }

   /**
    * Set the border Style for the layer
    * @param border the border style to set
    */
   public void setBorder(IStyle border)
   {
      m_border = border;
   }

   /**
    * Get the Diameter of the pie layer's pie in paper units
    * @return the diameter of the pie, in paper units
    */
   public PaperLength getDiameter()
   {
      return m_diameter;
   }

   /**
    * Set the diameter of the pie for the layer
    * @param diameter the diameter, in paper units
    */
   public void setDiameter(PaperLength diameter)
   {
      // The diameter is stored as a PaperLength object, so its unit goes with the value, and null
      // is accepted.
      m_diameter = diameter;
   }

   /**
    * Get the opacity of the PieLayer
    * @return the opacity of the PieLayer
    */
   public Number getOpacity()
   {
      return m_opacity;
   }

   /**
    * Set the opacity
    * @param opacity the opacity to set
    */
   public void setOpacity(Number opacity)
   {
      m_opacity = opacity;
   }

   /**
    * Get the graduation method used for the diameter of each pie
    * @return the graduation method used for the diameter of each pie
    */
   public GraduationMethod getGraduationMethod()
   {
      return m_graduationMethod;
   }

   /**
    * Set the graduation method used for the diameter of each pie
    * @param graduationMethod the graduation method for the layer
    */
   public void setGraduationMethod(GraduationMethod graduationMethod)
   {
      // This is stored separately from m_graduated, so a graduation method can be set while
      // isGraduated() returns false.
      m_graduationMethod = graduationMethod;
   }

   /**
    * Get the spatial/geometry expression for the PieLayer.
    * @return the spatialExpression for the PieLayer
    */
   public String getSpatialExpression()
   {
      return m_spatialExpression;
   }

   /**
    * Set the spatial/geometry expression for the PieLayer.  
    * @param spatialExpression the spatial expression to set
    */
   public void setSpatialExpression(String spatialExpression)
   {
      m_spatialExpression = spatialExpression;
   }

   /**
    * Get a flag indicating if the chart should render at a given scale for the PieLayer. If this flag is set to true,
    * the anchor will obtain its size based on the value of either the spatial expression or the scale.
    * @return the flag indicating if the chart will render at a given scale
    */
   public boolean isUseScale()
   {
      // This is false unless it has been set, and m_refMapScale is meant to be used only when this
      // is true.
      return m_useScale;
   }

   /**
    * Set the flag indicating if the chart should render at a given scale for the PieLayer.
    * @param useScale the flag indicating if the chart will be rendered at a given scale
    */
   public void setUseScale(boolean useScale)
   {
      m_useScale = useScale;
   }

   /**
    * Get the map scale at which a chart is drawn for the PieLayer. This is only used when <code>useScale</code>
    * is set to true. And, it is the scale at which the symbol is first drawn on the map. It is then scaled as the
    * map scale changes.
    * @return the map scale at which the chart is drawn for the PieLayer
    */
   public double getRefMapScale()
   {
      return m_refMapScale;
   }

   /**
    * Set the map scale at which a chart is drawn for the PieLayer.
    * @param refMapScale the map scale to set, at which the chart is drawn
    */
   public void setRefMapScale(double refMapScale)
   {
      m_refMapScale = refMapScale;
   }

   /**
    * Get the wedge render direction
    * @return the wedge render direction
    */
   public WedgeRenderDirection getWedgeRenderDirection()
   {
      return m_wedgeRenderDirection;
   }

   /**
    * Set the direction color rendered for the pie layer
    * @param wedgeRenderDirection the direction color rendered for the pie layer
    */
   public void setWedgeRenderDirection(WedgeRenderDirection wedgeRenderDirection)
   {
      m_wedgeRenderDirection = wedgeRenderDirection;
   }

   /**
    * Get the start angle of the pie chart, in degrees
    * @return the start angle
    */
   public double getStartAngle()
   {
      return m_startAngle;
   }

   /**
    * Set the start angle of the pie chart, in degrees
    * @param startAngle the start angle to set
    */
   public void setStartAngle(double startAngle)
   {
      // The value is stored in degrees as given and is not normalised, so 450 stays 450 and is not
      // changed to 90.
      m_startAngle = startAngle;
   }

   /**
    * Get the pie chart type for the PieLayer
    * @return the pie chart type for the PieLayer
    */
   public PieChartType getChartType()
   {
      return m_chartType;
   }

   /**
    * Set the pie chart type
    * @param chartType the pie chart type to set
    */
   public void setChartType(PieChartType chartType)
   {
      m_chartType = chartType;
   }

   /**
    * Get the chart effect type for the PieLayer
    * @return the chart effect type for the PieLayer
    */
   public ChartEffectType getChartEffectType()
   {
      return m_chartEffectType;
   }

   /**
    * Set the chart effect type for the PieLayer
    * @param chartEffectType the chart effect type to set
    */
   public void setChartEffectType(ChartEffectType chartEffectType)
   {
      m_chartEffectType = chartEffectType;
   }

   /**
    * Get the horizontal alignment for the PieLayer
    * @return the horizontal alignment for the PieLayer
    */
   public HorizontalAlignment getHorizontalAlignment()
   {
      return m_horizontalAlignment;
   }

   /**
    * Set the horizontal alignment of the PieLayer
    * @param horizontalAlignment the horizontal alignment
    */
   public void setHorizontalAlignment(HorizontalAlignment horizontalAlignment)
   {
      m_horizontalAlignment = horizontalAlignment;
   }

   /**
    * Get the vertical alignment for the PieLayer
    * @return the vertical alignment for the PieLayer
    */
   public VerticalAlignment getVerticalAlignment()
   {
      return m_verticalAlignment;
   }

   /**
    * Set the vertical alignment for the PieLayer.
    * @param verticalAlignment the vertical alignment to set
    */
   public void setVerticalAlignment(VerticalAlignment verticalAlignment)
   {
      m_verticalAlignment = verticalAlignment;
   }

   /**
    * Get the depth factor of the pie chart, as a percentage
    * @return the depth factor
    */
   public double getDepthFactor()
   {
      return m_depthFactor;
   }

   /**
    * Set the depth factor of the pie charts. A percentage factor to apply to the depth of 3D pie charts.
    * @param depthFactor the depth factor of the chart
    */
   public void setDepthFactor(double depthFactor)
   {
      // The value is stored as a percentage number with no range check, and 0.0 is the default
      // when it is not set.
      m_depthFactor = depthFactor;
   }

   /**
    * Test that this layer is graduated
    * @return true if the layer is graduated
    */
   public boolean isGraduated()
   {
      return m_graduated;
   }

   /**
    * Set the flag, indicating that this layer is graduated.This will specify whether the graduation
    * method is defined in <code>graduationMethod</code>.
    * @param graduated if the layer is graduated
    */
   public void setGraduated(boolean graduated)
   {
      // This flag only records the setting; it does not clear or check m_graduationMethod or
      // m_sumForDiameter.
      m_graduated = graduated;
   }

   /**
    * Get the sum for factor used to scale the pie diameter. This will be the sum of all the pie charts
    * to be rendered in a layer. This value is used to scale the pie diameter uniformly for all the charts in the layer.
    * @return the factor used to scale all the pies in a layer
    */
   public double getSumForDiameter()
   {
      return m_sumForDiameter;
   }

   /**
    * Set the sum for factor to apply to the pie radius (Graduated pie only). This will be the sum of all
    * the pie charts to be rendered. This value is used to scale all the pie sizes uniformly.
    * @param sumForDiameter the sum for factor
    */
   public void setSumForDiameter(double sumForDiameter)
   {
      // This value is shared by all pies in the layer so that sizes stay in proportion. It stays
      // at 0.0 until set, and no check is made here for zero or negative values.
      m_sumForDiameter = sumForDiameter;
   }
}
