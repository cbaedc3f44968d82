package com.zalberio.midev.service.mapping.definition.layer;

/**
 * A layer with all its sources defined externally, referenced by a path.
 */
public final class NamedLayer extends Layer
{
   private String m_path;
   /**
    * The path and the table reference are independent fields, and either one can remain null.
    */
   private String m_namedTableRef;

   /**
    * Get the path used as the name of the NamedLayer
    * @return the name of the NamedLayer
    */
   public String getPath()
   {
      return m_path;
   }

   /**
    * Set the name for the NamedLayer. Name used to designate the path for the tables source.
    * @param path the path to set
    */
   public void setPath(String path)
   {
      this.m_path = path;
   }

   /**
    * Get the NamedTableReference.
    * @return a reference to a table
    */
   public String getNamedTableRef() {
      return m_namedTableRef;
   }

   /**
    * Set the NamedTableReference.
    * @param namedTableRef the reference for a table
    */
   public void setNamedTableRef(String namedTableRef) {
      m_namedTableRef = namedTableRef;
   }
}
