package com.zalberio.midev.service.mapping.definition.layer;

import com.zalberio.midev.service.mapping.definition.layer.theme.FeatureStyleModifier;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.table.definition.Table;

import java.util.List;

/**
 * A layer used to create a linkage From a Linkage Table.
 * A linkage theme draws a line between points, typically representing a route between points.
 */
public final class LineLinkageLayer extends Layer
{
   private IStyle m_sourcePointStyle;
   private IStyle m_destinationPointStyle;
   private String m_relationshipExpression;
   private String m_sourceExpression;
   private String m_destinationExpression;
   private String m_metricExpression;
   private Table m_linkageTable;
   private Table m_geometryTable;
   private boolean m_isDirectionArrowOn;
   private String m_referenceGeometryExpression;
   /**
    * Object fields start as null, and m_isDirectionArrowOn starts as false, so arrows are off
    * until they are switched on.
    */
   private List<FeatureStyleModifier> m_featureStyleModifiers;

   /**
    * Get the source point style
    * @return the source point style
    */
   public IStyle getSourcePointStyle()
   {
      return m_sourcePointStyle;
   }

   /**
    * Set the source point style
    * @param sourcePointStyle the source point style to set
    */
   public void setSourcePointStyle(IStyle sourcePointStyle)
   {
      m_sourcePointStyle = sourcePointStyle;
   }

   /**
    * Get the destination point style
    * @return the destination point style
    */
   public IStyle getDestinationPointStyle()
   {
      return m_destinationPointStyle;
   }

   /**
    * Set the destination point style
    * @param destinationPointStyle the destination point style to set
    */
   public void setDestinationPointStyle(IStyle destinationPointStyle)
   {
      m_destinationPointStyle = destinationPointStyle;
   }

   /**
    * Get the relationshipExpression
    * @return the relationshipExpression
    */
   public String getRelationshipExpression()
   {
      return m_relationshipExpression;
   }

   /**
     * Set the relationship expression. This expression (field name) uniquely identifies the link.
    * @param relationshipExpression the relationshipExpression to set
    */
   public void setRelationshipExpression(String relationshipExpression)
   {
      // Only the expression text is stored; it is not checked against the linkage table here.
      m_relationshipExpression = relationshipExpression;
   }

   /**
    * Get the sourceExpression.
    * @return the sourceExpression
    */
   public String getSourceExpression()
   {
      return m_sourceExpression;
   }

   /**
     * Sets the source expression (field name).
     * @param sourceExpression the sourceExpression to set
    */
   public void setSourceExpression(String sourceExpression)
   {
      // The source and destination expressions are stored separately, and nothing here checks that
      // they differ or refer to the same table.
      m_sourceExpression = sourceExpression;
   }

   /**
    * Get the destinationExpression.
    * @return the destinationExpression
    */
   public String getDestinationExpression()
   {
      return m_destinationExpression;
   }

   /**
    * Sets the destination expression (field name).
    * @param destinationExpression the destinationExpression to set
    */
   public void setDestinationExpression(String destinationExpression)
   {
      m_destinationExpression = destinationExpression;
   }

   /**
    * Get the metric table column name in the metricExpression.
    * @return the metricExpression
    */
   public String getMetricExpression()
   {
      return m_metricExpression;
   }

   /**
    * Sets the metric table column name in the metricExpression. This value determines the weight of the linkage.
    * @param metricExpression the metricExpression to set
    */
   public void setMetricExpression(String metricExpression)
   {
      // The metric is kept as an expression string and is not evaluated here, so an empty or
      // unknown name is accepted.
      m_metricExpression = metricExpression;
   }

   /**
    * Get a linkage table
    * @return the table
    */
   public Table getLinkageTable()
   {
      return m_linkageTable;
   }

   /**
    * Set a linkage table. A linkage table is a table containing every defined relationships
    * (entry of SRelationship - ERelationship pairs) between two geometry tables.
    * This table has to be a linkage theme map table or an ALI (ASCII Line Interchange) registered table
    * @param linkageTable the linkage table to set
    */
   public void setLinkageTable(Table linkageTable)
   {
      // The table is stored as given; this class does not enforce the table-type rule described
      // above.
      m_linkageTable = linkageTable;
   }

   /**
    * Get a node geometry table
    * @return the node geometry table
    */
   public Table getGeometryTable()
   {
      return m_geometryTable;
   }

   /**
    * Set a geometry table. This table contains SRelationship value with its point coordinate.
    * This table has to be a linkage theme map table or an ALI (ASCII Line Interchange) registered table.
    * @param geometryTable a table
    */
   public void setGeometryTable(Table geometryTable)
   {
      // The geometry table is separate from the linkage table, and setting one does not change the
      // other.
      this.m_geometryTable = geometryTable;
   }

   /**
    * Tests if the arrows should be displayed in the linked layer. The arrows indicate the
    * direction of the link.
    * @return true if the arrows should be displayed in the linked layer
    */
   public boolean isDirectionArrowOn()
   {
      return m_isDirectionArrowOn;
   }

   /**
    * Sets a flag indicating if the arrows should be displayed in the linked layer
    * @param directionArrowOn true if the arrows should be displayed in the linked layer
    */
   public void setDirectionArrowOn(boolean directionArrowOn)
   {
      this.m_isDirectionArrowOn = directionArrowOn;
   }

   /**
    * Get the reference geometry expression
    * @return the reference geometry expression
    */
   public String getReferenceGeometryExpression()
   {
      return m_referenceGeometryExpression;
   }

   /**
    * This expression is used to determine the min/max visibility scale. If the linkage is constrained by scale,
    * then the reference geometry expression will be a trivial expression that computes to
    * the linkage metric. This expression should return a number having a unit value of "Map Units"
    * @param referenceGeometryExpression The reference geometry expression to set.
    */
   public void setReferenceGeometryExpression(String referenceGeometryExpression)
   {
      // The expression text is stored without checking that it gives a number in map units.
      this.m_referenceGeometryExpression = referenceGeometryExpression;
   }

   /**
    * Get a Feature Style Modifier list
    * @return the Feature Style Modifier list
    */
   public List<FeatureStyleModifier> getFeatureStyleModifiers()
   {
      return m_featureStyleModifiers;
   }

   /**
    * Set a Feature Style Modifier list
    * @param featureStyleModifiers the Feature Style Modifier list to set
    */
   public void setFeatureStyleModifiers(List<FeatureStyleModifier> featureStyleModifiers)
   {
      // The raw List type is kept as written, so any FeatureStyleModifier subtype can go in the
      // list, and the list is shared with the caller.
      m_featureStyleModifiers = featureStyleModifiers;
   }
}
