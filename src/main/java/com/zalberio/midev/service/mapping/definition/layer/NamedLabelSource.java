package com.zalberio.midev.service.mapping.definition.layer;

/**
 * A class used to designate a label source that comes from a predefined source, identified by its path.
 */
public final class NamedLabelSource extends LabelSource
{
   /**
    * The field is final, so the path is fixed once the object is built, and there is no setter for
    * it.
    */
   private final String m_path;

   /**
    * Construct the LabelSource
    * @param path path of label source.
    */
   public NamedLabelSource(String path) {
      // The path is stored without checking it, so null or an empty string is accepted.
      m_path = path;
   }

   /**
    * Get name used as the path for the NamedLabelSource
    * @return the name
    */
   public String getPath()
   {
      return m_path;
   }

}
