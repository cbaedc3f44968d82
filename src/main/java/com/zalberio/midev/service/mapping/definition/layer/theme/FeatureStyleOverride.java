package com.zalberio.midev.service.mapping.definition.layer.theme;

import com.zalberio.midev.style.IStyle;

/**
 * This class is a feature style modifier used to override a style of an individual layer.
 */
public final class FeatureStyleOverride extends FeatureStyleModifier<IStyle>
{
   private IStyle m_style;

   /**
    * Get the style use to override all features contained in the tables.
    * @return the style override
    */
   public IStyle getStyle()
   {
      return m_style;
   }

   /**
    * Set the style override for the feature. This style can be of any type but only those
    * parts of the style that are applicable to the geometry will be applied. For example,
    * setting an area style on a point layer has no effect.
    * @param style the style to set
    */
   public void setStyle(IStyle style)
   {
      // The style is stored as given; deciding which parts apply to the geometry happens
      // elsewhere.
      m_style = style;
   }
}
