package com.zalberio.midev.service.mapping.definition.layer.theme;

import com.zalberio.midev.style.IStyle;

/**
 * This class stores information that is used to create a dot density theme.  The dot density theme is used
 * to show the relative density of a particular numeric expression of a feature.
 */
public final class DotDensityTheme extends FeatureStyleModifier<IStyle>
{
   private String m_expression;
   private IStyle m_pointStyle;
   private double m_valuePerDot;
   /**
    * The generic type IStyle is the key type of the inherited legend row override map.
    */
   private String m_legendText;

   /**
    * Get the value per dot for the Dot Density Theme
    * @return the value per dot for the Dot Density Theme
    */
   public double getValuePerDot()
   {
      return m_valuePerDot;
   }

   /**
    * Set the value per dot for the Dot Density Theme
    * @param valuePerDot the value per dot for the Dot Density Theme
    */
   public void setValuePerDot(double valuePerDot)
   {
      // The value is stored without any check, so 0.0, which is the default when unset, or a
      // negative value is accepted.
      m_valuePerDot = valuePerDot;
   }

   /**
    * Get a string expression used to determine the number of dots that will
    * be drawn in the feature.
    * @return a string expression used to determine the number of dots
    */
   public String getExpression()
   {
      return m_expression;
   }

   /**
    * Set a string expression to be used to determine the number of dots that will be drawn in the feature.
    * @param expression the expression to set
    */
   public void setExpression(String expression)
   {
      // Only the expression text is stored; it is not checked to be numeric here.
      m_expression = expression;
   }

   /**
    * The point style to be used to draw the dots.
    * @return the point style used to draw the dots
    */
   public IStyle getPointStyle()
   {
      return m_pointStyle;
   }

   /**
    * Set the point style to be used to draw the dots
    * @param pointStyle the pointStyle to set
    */
   public void setPointStyle(IStyle pointStyle)
   {
      m_pointStyle = pointStyle;
   }

   /**
    * Get the text that should be shown for this individual dot density theme
    * in the legend.
    * @return the text that should be shown for this individual dot density theme
    */
   public String getLegendText()
   {
      return m_legendText;
   }

   /**
    * Set the text to be displayed in the legend.
    * @param legendText the text to be displayed in the legend.
    */
   public void setLegendText(String legendText)
   {
      m_legendText = legendText;
   }
}
