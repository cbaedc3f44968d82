package com.zalberio.midev.service.mapping.definition.layer.theme;

import com.zalberio.midev.data.range.Range;
import com.zalberio.midev.data.range.RangeBinList;
import com.zalberio.midev.mapping.legend.LegendRowOverride;
import com.zalberio.midev.mapping.thematics.ApplyStylePart;
import com.zalberio.midev.mapping.thematics.ColorSpreadBy;
import com.zalberio.midev.mapping.thematics.GraduationMethod;
import com.zalberio.midev.mapping.thematics.SpreadBy;
import com.zalberio.midev.style.IStyle;

/**
 * A <code>CustomRangeTheme</code> stores information to create a custom range thematic fill. The custom range
 * thematic fill allows the user to specify the ranges for each fill as well as the interval types to use.
 */
public final class CustomRangeTheme extends FeatureStyleModifier<Range>
{
   private RangeBinList<IStyle> m_rangeBinList;
   private IStyle m_allOthersStyle;
   private LegendRowOverride m_allOthersLegendRowOverride;
   private String m_expression;
   private ApplyStylePart m_applyStylePart;
   private SpreadBy m_spreadBy;
   private ColorSpreadBy m_colorSpreadBy;
   private GraduationMethod m_spreadBySizeMethod;
   /**
    * The generic type Range is the key type of the legend row override map that is inherited from
    * FeatureStyleModifier.
    */
   private IStyle m_baseStyle;

   /**
    * Get the range bin list to be used to create the custom range.
    * @return the range bin list
    */
   public RangeBinList<IStyle> getRangeBinList()
   {
      return m_rangeBinList;
   }

   /**
    * Set the range bin list to be used to create the custom range.
    * @param rangeBinList the range bin list to use
    */
   public void setRangeBinList(RangeBinList<IStyle> rangeBinList)
   {
      // The bin list is stored by reference and is not checked, so it may be null or empty.
      m_rangeBinList = rangeBinList;
   }

   /**
    * Get the all others style for this theme
    * @return the all others style for this theme
    */
   public IStyle getAllOthersStyle()
   {
      return m_allOthersStyle;
   }

   /**
    * Set the all others style for this theme
    * @param allOthers the all others to set for this theme
    */
   public void setAllOthersStyle(IStyle allOthers)
   {
      // The parameter name allOthers differs from the field, but the value is stored as the
      // all-others style.
      this.m_allOthersStyle = allOthers;
   }

   /**
    * Get the all others legend row override for the custom range theme
    * for this feature style.
    * @return the all others legend row override for the custom range theme
    */
   public LegendRowOverride getAllOthersLegendRowOverride()
   {
      return m_allOthersLegendRowOverride;
   }

   /**
    * This member will be the all others legend row override for the custom range. 
    * @param allOthersLegendRowOverride the all others legend row override for the custom range theme
    */
   public void setAllOthersLegendRowOverride(LegendRowOverride allOthersLegendRowOverride)
   {
      // This override is held apart from the inherited per-Range override map and applies only to
      // the all-others row.
      m_allOthersLegendRowOverride = allOthersLegendRowOverride;
   }

   /**
    * Get a string expression to be used as the basis to render the custom range
    * @return the expression
    */
   public String getExpression()
   {
      return m_expression;
   }

   /**
    * Set a string expression to be used as the basis to render the custom range.
    * @param expression the expression to set
    */
   public void setExpression(String expression)
   {
      m_expression = expression;
   }

   /**
    * Get the apply style part for this theme
    * @return the apply style part
    */
   public ApplyStylePart getApplyStylePart()
   {
      return m_applyStylePart;
   }

   /**
    * Set the apply style part for this theme
    * @param applyStylePart if the size, color or both should be modified
    */
   public void setApplyStylePart(ApplyStylePart applyStylePart)
   {
      m_applyStylePart = applyStylePart;
   }

   /**
    * Get the spread by for this theme
    * @return the spread by for this theme
    */
   public SpreadBy getSpreadBy()
   {
      // The spread-by choice and the two settings below are stored independently, and nothing here
      // keeps them consistent with one another.
      return m_spreadBy;
   }

   /**
    * Set the spread by for this theme
    * @param spreadBy the spread by for this theme
    */
   public void setSpreadBy(SpreadBy spreadBy)
   {
      m_spreadBy = spreadBy;
   }

   /**
    * Get what the color is spread by, Random, main, line or fill color.
    * @return the color spread by
    */
   public ColorSpreadBy getColorSpreadBy()
   {
      return m_colorSpreadBy;
   }

   /**
    * Set what the color is spread by, Random, main, line or fill color.
    * @param colorSpreadBy the color spread by to set
    */
   public void setColorSpreadBy(ColorSpreadBy colorSpreadBy)
   {
      m_colorSpreadBy = colorSpreadBy;
   }

   /**
    * Get the graduation method used to spread size by. Logarithmic, Linear or Exponential distribution.
    * @return the graduation method
    */
   public GraduationMethod getSpreadBySizeMethod()
   {
      return m_spreadBySizeMethod;
   }

   /**
    * Set the graduation method used to spread size by. Logarithmic, Linear or Exponential distribution.
    * @param spreadBySizeMethod the graduation method to use
    */
   public void setSpreadBySizeMethod(GraduationMethod spreadBySizeMethod)
   {
      // This is stored even when the spread-by setting does not use size.
      m_spreadBySizeMethod = spreadBySizeMethod;
   }

   /**
    * Get the base style for this custom range
    * @return the base style for this custom range
    */
   public IStyle getBaseStyle()
   {
      return m_baseStyle;
   }

   /**
    * Set the base style for this theme
    * @param baseStyle the base style for this theme
    */
   public void setBaseStyle(IStyle baseStyle)
   {
      // The value is stored as given and null is accepted.
      this.m_baseStyle = baseStyle;
   }
}
