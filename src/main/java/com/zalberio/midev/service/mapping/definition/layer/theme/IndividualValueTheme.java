package com.zalberio.midev.service.mapping.definition.layer.theme;

import com.zalberio.midev.feature.IAttributeValue;
import com.zalberio.midev.mapping.thematics.AllOthers;
import com.zalberio.midev.mapping.thematics.ApplyStylePart;
import com.zalberio.midev.mapping.thematics.AttributeMap;
import com.zalberio.midev.style.IStyle;

/**
 * This class is the generic object used to store information that is used to create an
 * individual value thematic fill update. The individual value thematic map allows the user
 * to specify a style for each value in a thematic column. This allows the user to specify
 * unique character IDs and colors for each value in that column.<br>
 * <br>
 * An individual value theme is used to apply styles based upon the value of an expression of a feature.
 * This theme will create categories for every possible value of the expression.
 */
public final class IndividualValueTheme extends FeatureStyleModifier<IAttributeValue> 
{
   private AttributeMap<IStyle> m_binMap;
   private AllOthers m_allOthers;
   private ApplyStylePart m_applyStylePart;
   private String m_expression;
   private double m_numericNull;
   /**
    * m_numericNull defaults to 0.0, not NaN, so a new theme holds a numeric null of 0.0 until it
    * is set.
    */
   private boolean m_allowEmptyString;

   /**
    * Get the bin map. The bin map associates a property associates values with styles.
    * The values may string (or subclass) or Double, depending on the thematic table column type.
    * @return a map releating values of thematic table columns (strings or Doubles) to styles
    */
   public AttributeMap<IStyle> getBinMap()
   {
      return m_binMap;
   }

   /**
    * Set the bin map. The bin map associates a property associates values with styles.
    * The values may string (or subclass) or Double, depending on the thematic table column type.
    * @param binMap a map that relates values of thematic table columns (strings or Doubles)
    * to styles
    */
   public void setBinMap(AttributeMap<IStyle> binMap)
   {
      // The map is stored by reference and may be null.
      m_binMap = binMap;
   }

   /**
    * Get the all others fill options for the theme. 
    * @return all others fill options for the theme
    */
   public AllOthers getAllOthers()
   {
      return m_allOthers;
   }

   /**
    * Set the all others fill options for the map.
    * @param allOthers the all others fill options for the map
    */
   public void setAllOthers(AllOthers allOthers)
   {
      m_allOthers = allOthers;
   }

   /**
    * Get the type of style to apply to each line in the table.
    * @return the type of style to apply to each line in the table
    */
   public ApplyStylePart getApplyStylePart()
   {
      return m_applyStylePart;
   }

   /**
    * Set the type of style to replace each line style in the table with. This member is used to choose
    * whether all line styles are changed to the fill style, automatically matched to geometry type, or changed
    * to some combination.
    * @param applyStylePart the apply style part for this theme
    */
   public void setApplyStylePart(ApplyStylePart applyStylePart)
   {
      m_applyStylePart = applyStylePart;
   }

   /**
    * Get the string expression to be used in determining which bin a particular feature belongs to in the map.
    * @return the expression that will be used to determine the feature bin mapping
    */
   public String getExpression()
   {
      return m_expression;
   }

   /**
    * Set the expression to be used to determine which bin to place the feature in for the theme.
    * @param expression the expression to set
    */
   public void setExpression(String expression)
   {
      m_expression = expression;
   }

   /**
    * Get the number to be used to set if no value for the numeric expression is defined for that record based on the value of this item.
    * If set to NaN, then this will not be used, otherwise it will set all the Null value to this number.
    * @return the numeric null value for this theme
    */
   public double getNumericNull()
   {
      // NaN cannot be detected with ==, because NaN == NaN is false, so callers must use
      // Double.isNaN.
      return m_numericNull;
   }

   /**
    * Set the null value to be used for the expression if it is not defined for the record.
    * If set to NaN, then this will not be used, otherwise it will set all the Null value to this number.
    * @param numericNull the null value for the theme
    */
   public void setNumericNull(double numericNull)
   {
      // Any double is accepted here, including NaN, which is the value that switches the
      // substitution off.
      m_numericNull = numericNull;
   }

   /** 
    * Get if an blank string expression is allowed in the individual value theme creation. If this is true,
    * it will create attribute maps even if expression is blank.
    * @return whether to allow empty string or not
    */
   public boolean isAllowEmptyString()
   {
      return m_allowEmptyString;
   }

   /** 
     * Set if blank string expression is allowed in the individual value theme creation. If this is true,
     * it will create attribute maps even if expression is blank. By default this is set to false.
     * @param allowEmptyString whether to allow empty string or not
     */
   public void setAllowEmptyString(boolean allowEmptyString)
   {
      // The field has no initialiser, so it starts as false, which matches the documented default.
      m_allowEmptyString = allowEmptyString;
   }
}
