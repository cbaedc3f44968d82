package com.zalberio.midev.service.mapping.definition.layer.theme;

import com.zalberio.midev.feature.IAttributeValue;
import com.zalberio.midev.mapping.thematics.ApplyStylePart;
import com.zalberio.midev.mapping.thematics.GraduationMethod;
import com.zalberio.midev.mapping.thematics.SpreadBy;

import java.io.Serializable;

/**
 * The properties for a RangeTheme.
 */
public final class RangeThemeProperties implements Serializable
{
   private IAttributeValue customLowerBound;
   private IAttributeValue customUpperBound;
   /**
    * These bounds are IAttributeValue objects, so they can be null as well as holding a NaN value,
    * and both cases have to be handled.
    */
   private IAttributeValue numericNull;

   private RangeThemeType rangeType;
   private String expression;
   private String quantileExpression;
   /**
    * numRanges defaults to 0 and roundBy defaults to 0.0 when they are not set.
    */
   private int numRanges;

   private double roundBy;

   private SpreadBy spreadBy;
   private GraduationMethod spreadBySizeMethod;
   /**
    * noEmptyRanges defaults to false, so empty ranges are kept unless this is set.
    */
   private boolean noEmptyRanges;
   private ApplyStylePart applyStylePart;

   /**
    * Get if the custom lower bound for the number range is to be used. If NaN is returned, then the
    * table's minimum for the selected range expression will be used.
    * @return the custom lower bound used in the number range
    */
   public IAttributeValue getCustomLowerBound()
   {
      return customLowerBound;
   }

   /**
    * Set the custom lower bound for the number range. If NaN is returned, then the table's minimum for
    * the selected range expression will be used.
    * @param customLowerBound the custom lower bound for the number range
    */
   public void setCustomLowerBound(IAttributeValue customLowerBound)
   {
      // The value is stored by reference and may be null.
      this.customLowerBound = customLowerBound;
   }

   /**
    * Get if the custom upper bound for the number range is to be used. If NaN is returned, then the
    * table's maximum for the selected range expression will be used.
    * @return the custom upper bound used for the number range
    */
   public IAttributeValue getCustomUpperBound()
   {
      return customUpperBound;
   }

   /**
    * Set the custom upper bound for the number range. If NaN is returned, then the table's maximum
    * for the selected range expression will be used.
    * @param customUpperBound the custom upper bound for the number range
    */
   public void setCustomUpperBound(IAttributeValue customUpperBound)
   {
      this.customUpperBound = customUpperBound;
   }

   /**
    * Get the number to be used to set if no value for the numeric expression is
    * defined for that record based on the value of this item. If set to NaN, then this will not be used,
    * otherwise it will set all the Null value to this number.
    * @return the number to be used as an attribute value for the range
    */
   public IAttributeValue getNumericNull()
   {
      return numericNull;
   }

   /**
    * Set if no value for the numeric expression is defined for that record based on the
    * value of this item. If set to NaN, then this will not be used, otherwise it will set all the Null
    * value to this number.
    * @param numericNull the number to be used as an attribute value for the range
    */
   public void setNumericNull(IAttributeValue numericNull)
   {
      this.numericNull = numericNull;
   }

   /**
    * Get the range type to use in the range theme
    * @return the range type to use in the range theme
    */
   public RangeThemeType getRangeType()
   {
      return rangeType;
   }

   /**
    * Set the range type to use in the range theme
    * @param rangeType the range type to use in the range theme
    */
   public void setRangeType(RangeThemeType rangeType)
   {
      this.rangeType = rangeType;
   }

   /**
    * Get the numeric expression to use for the range theme
    * @return the numeric expression to use for the range theme
    */
   public String getExpression()
   {
      return expression;
   }

   /**
    * Set the numeric expression to use for the range theme
    * @param expression the numeric expression to use for the range theme
    */
   public void setExpression(String expression)
   {
      this.expression = expression;
   }

   /**
    * Get a second expression which works with the current <code>expression</code> to provide the quantile,
    * or custom quantile factor as any other theming expression.
    * @return the expression that provides the quantile or custom quantile factor
    */
   public String getQuantileExpression()
   {
      return quantileExpression;
   }

   /**
    * Set a second expression which works with the current <code>expression</code> to provide the quantile,
    * or custom quantile factor as any other theming expression. When using the quantile method for
    * bins, this expression value will be used as the quantile expression. If used with the custom
    * method, then the quantile expression will be multiplied by the custom bounds. This expression
    * can be a numerically constant expression.
    * @param quantileExpression the expression that provides the quantile or custom quantile factor
    */
   public void setQuantileExpression(String quantileExpression)
   {
      this.quantileExpression = quantileExpression;
   }

   /**
    * Get the number of ranges to use in the computation for a range
    * @return the number of ranges to use in the computation for a range
    */
   public int getNumRanges()
   {
      return numRanges;
   }

   /**
    * Set the number of ranges to use in the computation for a range
    * @param numRanges the number of ranges to use in the computation for a range
    */
   public void setNumRanges(int numRanges)
   {
      // The value is stored without checking, so 0 or a negative count is accepted.
      this.numRanges = numRanges;
   }

   /**
    * If set, rounds the values of bin ranges to the rounding factor.  For
    * example, a rounding factor of .01 would limit the range values to two decimal places.
    * @return the rounding factor for the range
    */
   public double isRoundBy()
   {
      // This method has an is prefix but returns the double rounding factor; with 0.01, a value of
      // 3.14159 becomes 3.14.
      return roundBy;
   }

   /**
    * Set the rounding factor for the range values. If set, rounds the values of bin ranges to
    * the rounding factor. For example, a rounding factor of .01 would limit the range values to two
    * decimal places.
    * @param roundBy the rounding factor to set
    */
   public void setRoundBy(double roundBy)
   {
      // The value is stored without any check, so 0.0 or a negative factor is accepted.
      this.roundBy = roundBy;
   }

   /**
    * Get the SpreadBy for the RangeThemeProperty.
    * @return the spread by
    */
   public SpreadBy getSpreadBy()
   {
      return spreadBy;
   }

   /**
    * Set the SpreadBy for the RangeThemeProperty
    * @param spreadBy the spread by to set
    */
   public void setSpreadBy(SpreadBy spreadBy)
   {
      this.spreadBy = spreadBy;
   }

   /**
    * Get the graduation method used by size by
    * @return the graduation method used by size
    */
   public GraduationMethod getSpreadBySizeMethod()
   {
      return spreadBySizeMethod;
   }

   /**
    * Set the graduation method used by size by
    * @param spreadBySizeMethod the graduation method used by size
    */
   public void setSpreadBySizeMethod(GraduationMethod spreadBySizeMethod)
   {
      this.spreadBySizeMethod = spreadBySizeMethod;
   }

   /**
    * Get if empty ranges are omitted from the range bins
    * @return true if empty ranges are omitted
    */
   public boolean isNoEmptyRanges()
   {
      return noEmptyRanges;
   }

   /**
    * Set if empty ranges are omitted from the range bins
    * @param noEmptyRanges if empty ranges are omitted
    */
   public void setNoEmptyRanges(boolean noEmptyRanges)
   {
      this.noEmptyRanges = noEmptyRanges;
   }

   /**
    * Get a value as to whether to change line, fill or all styles of objects.
    * @return the style part to change for each object.
    */
   public ApplyStylePart getApplyStylePart()
   {
      return applyStylePart;
   }

   /**
    * Set a value as to whether to change line, fill or all styles of objects.
    * @param applyStylePart the style part to change
    */
   public void setApplyStylePart(ApplyStylePart applyStylePart)
   {
      this.applyStylePart = applyStylePart;
   }
}
