package com.zalberio.midev.service.mapping.definition.layer.theme;

import com.zalberio.midev.mapping.VisibilityConstraintList;
import com.zalberio.midev.mapping.legend.LegendRowOverride;

import java.io.Serializable;
import java.util.Map;

/**
 * Feature Style Modifiers are modifiers that will change all, or modify a set portion of a layers styles.
 * They allow you to store information to be used in refreshing the layer, but may also be used
 * with an input layer to get your legend output. All feature style modifiers can contain a Legend Row override
 * and an Visibility Constraint List.
 */
public abstract class FeatureStyleModifier<T> implements Serializable
{
   /**
    * The map is keyed by T, which each subclass fixes, for example Range, IStyle or
    * IAttributeValue. All three fields start as null.
    */
   private Map<T, LegendRowOverride> m_legendRowOverride;
   private VisibilityConstraintList m_visibilityConstraintList;
   private String m_description;

   /**
    * Get the Visibility Constraint List for this Feature Style Modifier
    * @return the Visibility Contraint List for this Feature Style Modifier
    */
   public VisibilityConstraintList getVisibilityConstraintList()
   {
      return m_visibilityConstraintList;
   }

   /**
    * Set the Visibility Constraint List for this Feature Style Modifier
    * @param visibilityConstraintList the visibilityConstraintList to set
    */
   public void setVisibilityConstraintList(VisibilityConstraintList visibilityConstraintList)
   {
      m_visibilityConstraintList = visibilityConstraintList;
   }

   /**
    * Get the description value
    * @return the description
    */
   public String getDescription()
   {
      return m_description;
   }

   /**
    * Set the description value for this Feature Style Modifier. When creating legend rows for a layer, this description
    * will be used as the summary for the layer.
    * @param description the description to set
    */
   public void setDescription(String description)
   {
      m_description = description;
   }

   /**
    * Get the LegendRowOverride mapped to style type. Key is the type of style being
    * overridden and the value is the LegendRowOverride.
    * @return the legendRowOverride
    */
   public Map<T, LegendRowOverride> getLegendRowOverride()
   {
      // The map that was stored is returned as the same reference, not a copy, and it may be null.
      return m_legendRowOverride;
   }

   /**
    * Set the LegendRowOverride mapped to style type for the Feature Style Modifier.
    * @param legendRowOverride the legendRowOverride to set
    */
   public void setLegendRowOverride(Map<T, LegendRowOverride> legendRowOverride)
   {
      // The map is stored by reference and is shared with the caller.
      m_legendRowOverride = legendRowOverride;
   }
}
