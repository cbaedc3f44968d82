package com.zalberio.midev.service.mapping.definition.layer.theme;

import com.zalberio.midev.data.range.Range;
import com.zalberio.midev.data.range.RangeBinList;
import com.zalberio.midev.style.IStyle;

/**
 * This is the generic object used to store information that is used to create a range
 * theme. A range theme is used to apply styles to a feature based upon the numeric
 * expression of the feature.
 */
public final class RangeTheme extends FeatureStyleModifier<Range>
{
   private RangeBinList<IStyle> m_rangeBinList;
   private IStyle m_startStyle;
   private IStyle m_endStyle;
   private IStyle m_allOthers;
   /**
    * m_allOthers is a plain IStyle here, while IndividualValueTheme uses an AllOthers object for
    * the same purpose.
    */
   private RangeThemeProperties m_rangeThemeProperties;

   /**
    * Get the range bin list to be used to create the map
    * @return the range bin list
    */
   public RangeBinList<IStyle> getRangeBinList()
   {
      return m_rangeBinList;
   }

   /**
    * Set the range bin list to be used to create the map.
    * @param rangeBinList the range bin list to use to create the map
    */
   public void setRangeBinList(RangeBinList<IStyle> rangeBinList)
   {
      m_rangeBinList = rangeBinList;
   }

   /**
    * Get the initial style for the theme, this may be null
    * @return the initial style for the theme
    */
   public IStyle getStartStyle()
   {
      return m_startStyle;
   }

   /**
    * Set the initial style for the theme, this may be null
    * @param startStyle the initial style for the theme
    */
   public void setStartStyle(IStyle startStyle)
   {
      // The start style and end style can each be null independently of the other.
      m_startStyle = startStyle;
   }

   /**
    * Get the final style for the theme, this may be null
    * @return final style for the theme
    */
   public IStyle getEndStyle()
   {
      return m_endStyle;
   }

   /**
    * Set the final style for the theme, this may be null
    * @param endStyle the final style for the theme
    */
   public void setEndStyle(IStyle endStyle)
   {
      m_endStyle = endStyle;
   }

   /**
    * Get the all others style for this map theme
    * @return the all others of ths map theme
    */
   public IStyle getAllOthers()
   {
      return m_allOthers;
   }

   /**
    * Set the all others style to apply for this theme
    * @param allOthers the style to use for all others
    */
   public void setAllOthers(IStyle allOthers)
   {
      m_allOthers = allOthers;
   }

   /**
    * Get the range theme properties for this map theme
    * @return the range theme properties for this map theme
    */
   public RangeThemeProperties getRangeThemeProperties()
   {
      return m_rangeThemeProperties;
   }

   /**
    * Set the range theme properties for this map theme
    * @param rangeThemeProperties the range theme properties for this map theme
    */
   public void setRangeThemeProperties(RangeThemeProperties rangeThemeProperties)
   {
      // The properties object is stored by reference and is shared with the caller.
      m_rangeThemeProperties = rangeThemeProperties;
   }
}
