/*
 * Converts JAXB-bound layer beans from the mapping service's v1 schema into runtime map layer
 * objects. The public unmarshal first converts the bean's visibility constraints, then picks a
 * private overload by the bean's concrete type. Each overload builds the matching layer, adds
 * those constraints and the renderable flag, and fills in type-specific settings through the
 * style, theme, unit, table and mapping-common unmarshallers. Feature layers, including those
 * nested in group layers, share one caller-supplied label layer: their label properties become
 * label sources appended to it instead of being returned. Missing required parts raise
 * MappingRuntimeException or MapInfoRuntimeException carrying a message key.
 */
package com.zalberio.midev.service.mapping.jaxb.v1;

import com.zalberio.geometry.jaxb.GeometryUnmarshaller;
import com.zalberio.midev.data.IDataSourceTable;
import com.zalberio.midev.data.ITable;
import com.zalberio.midev.dp.memory.MemoryDataProvider;
import com.zalberio.midev.feature.IAttributeDefinition;
import com.zalberio.midev.feature.IFeature;
import com.zalberio.midev.feature.IFeatureCollection;
import com.zalberio.midev.feature.IFeatureMetadata;
import com.zalberio.midev.feature.impl.AttributeDefinitionFactory;
import com.zalberio.midev.feature.impl.Feature;
import com.zalberio.midev.feature.impl.FeatureCollection;
import com.zalberio.midev.feature.impl.FeatureMetadata;
import com.zalberio.midev.geometry.IFeatureGeometry;
import com.zalberio.midev.geometry.IRectangle;
import com.zalberio.midev.grid.GridFormatDataset;
import com.zalberio.midev.grid.idw.GridCellCollectionBuilder;
import com.zalberio.midev.grid.idw.IGridAggregatorFactory;
import com.zalberio.midev.mapping.ILayer;
import com.zalberio.midev.mapping.IVisibilityConstraint;
import com.zalberio.midev.mapping.labeling.FeatureLabelSource;
import com.zalberio.midev.mapping.labeling.IFeatureLabelModifier;
import com.zalberio.midev.mapping.labeling.ILabelLayer;
import com.zalberio.midev.mapping.labeling.ILabelSource;
import com.zalberio.midev.mapping.labeling.LabelLayer;
import com.zalberio.midev.mapping.layers.bar.BarChartType;
import com.zalberio.midev.mapping.layers.bar.IBarLayer;
import com.zalberio.midev.mapping.layers.linechart.ChartAxis;
import com.zalberio.midev.mapping.layers.linechart.ChartPlot;
import com.zalberio.midev.mapping.layers.linechart.DataPoint;
import com.zalberio.midev.mapping.layers.linechart.Grid;
import com.zalberio.midev.mapping.layers.linechart.ILineChartLayer;
import com.zalberio.midev.mapping.layers.pie.IPieLayer;
import com.zalberio.midev.mapping.layers.pie.PieChartType;
import com.zalberio.midev.mapping.layers.pie.WedgeRenderDirection;
import com.zalberio.midev.mapping.thematics.ChartEffectType;
import com.zalberio.midev.mapping.thematics.FeatureStyleOverride;
import com.zalberio.midev.mapping.thematics.IFeatureStyleModifier;
import com.zalberio.midev.service.geometries.v1.Envelope;
import com.zalberio.midev.service.geometries.v1.FeatureGeometry;
import com.zalberio.midev.service.geometries.v1.Geometry;
import com.zalberio.midev.service.mapping.theme.jaxb.v1.ThemeUnmarshaller;
import com.zalberio.midev.service.mapping.util.MappingServiceUtilities;
import com.zalberio.midev.service.mapping.v1.BarLayer;
import com.zalberio.midev.service.mapping.v1.BaseSize;
import com.zalberio.midev.service.mapping.v1.Category;
import com.zalberio.midev.service.mapping.v1.FeatureLayer;
import com.zalberio.midev.service.mapping.v1.GeometryLayer;
import com.zalberio.midev.service.mapping.v1.GraduatedSymbolLayer;
import com.zalberio.midev.service.mapping.v1.GridLayer;
import com.zalberio.midev.service.mapping.v1.GroupLayer;
import com.zalberio.midev.service.mapping.v1.LabelSource;
import com.zalberio.midev.service.mapping.v1.Layer;
import com.zalberio.midev.service.mapping.v1.LineChartLayer;
import com.zalberio.midev.service.mapping.v1.LineLinkageLayer;
import com.zalberio.midev.service.mapping.v1.NamedLayer;
import com.zalberio.midev.service.mapping.v1.PieLayer;
import com.zalberio.midev.service.mapping.ws.v1.MappingRuntimeException;
import com.zalberio.midev.service.mappingcommon.v1.GraduationMethod;
import com.zalberio.midev.service.mappingcommon.v1.IDWInterpolator;
import com.zalberio.midev.service.mappingcommon.v1.InflectionCollection;
import com.zalberio.midev.service.mappingcommon.v1.LabelProperties;
import com.zalberio.midev.service.mappingcommon.v1.VisibilityConstraint;
import com.zalberio.midev.service.mappingcommon.v1.VisibilityConstraintList;
import com.zalberio.midev.service.style.jaxb.v1.StyleUnmarshaller;
import com.zalberio.midev.service.style.v1.Style;
import com.zalberio.midev.service.theme.v1.LabelTheme;
import com.zalberio.midev.service.theme.v1.LabelThemeList;
import com.zalberio.midev.service.theme.v1.Theme;
import com.zalberio.midev.service.unit.jaxb.UnitUnmarshaller;
import com.zalberio.midev.service.units.v1.Distance;
import com.zalberio.midev.style.GridStyle;
import com.zalberio.midev.style.IGridStyle;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.style.Inflection;
import com.zalberio.midev.style.StyleUtilities;
import com.zalberio.midev.table.Table;
import com.zalberio.midev.table.jaxb.v1.TableUnmarshaller;
import com.zalberio.midev.unit.Length;
import com.zalberio.midev.unit.PaperLength;
import com.zalberio.midev.util.MapInfoRuntimeException;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible for unmarshalling Layer XMLBeans into Layer objects.
 * 
 */
public final class LayerUnmarshaller {
	
	/**
	 * Private so the class cannot be instantiated; every member is static and is called through
	 * the class name.
	 */
	private LayerUnmarshaller() {
	}
	
	/**
	 * Unmarshals from a given Layer XMLBean to a Layer object.
	 * 
	 * @param bean the Layer XMLBean to be unmarshalled
	 * @param labelLayer the label layer that receives the label sources of feature layers
	 * @return the newly created Layer object
	 * @throws Exception
	 */
	public static ILayer unmarshal(Layer bean, LabelLayer labelLayer) throws Exception {
		
		// The constraints are converted once, here, and handed to whichever overload builds the
		// layer. A bean with no constraint list still yields an empty list, so the later addAll
		// calls never receive null.
		List<IVisibilityConstraint> vcList= unmarshal (bean.getVisibilityConstraintList());
		ILayer layer = null;
		// The first matching instanceof branch wins. If one bean type extends another, the branch
		// tested earlier takes beans of both types, so reordering these checks can change which
		// layer is built.
		if (bean instanceof GeometryLayer) {
			layer = unmarshal( (GeometryLayer)bean, vcList);
		}
		else if(bean instanceof NamedLayer){
			layer = unmarshal((NamedLayer)bean, vcList);
		}
		else if (bean instanceof FeatureLayer){
			layer = unmarshal((FeatureLayer)bean, vcList, labelLayer);
		}
        else if (bean instanceof LineLinkageLayer){
        	layer = unmarshal((LineLinkageLayer) bean, vcList);
        }
        else if (bean instanceof GraduatedSymbolLayer){
            layer = unmarshal((GraduatedSymbolLayer)bean, vcList);
        }
        else if (bean instanceof GridLayer) {
            layer = unmarshal((GridLayer)bean, vcList);
        }
        else if(bean instanceof BarLayer){
        	layer = unmarshal((BarLayer) bean, vcList);
        }
        else if(bean instanceof LineChartLayer){
        	layer = unmarshal((LineChartLayer) bean, vcList);
        }
        else if(bean instanceof PieLayer){
        	layer = unmarshal((PieLayer) bean, vcList);
        }
        else if(bean instanceof com.zalberio.midev.service.mapping.v1.LabelLayer){
        	layer = unmarshal((com.zalberio.midev.service.mapping.v1.LabelLayer)bean, vcList);
        }
		else if(bean instanceof GroupLayer){
			layer = unmarshal((GroupLayer)bean, vcList, labelLayer);
		}        
        else {
        	// Any Layer subtype without a branch above ends here, and the bean's class is passed
        	// as the message argument.
        	throw new MappingRuntimeException ("E033005", bean.getClass());
        }
        
		return layer;
	}
	

	/**
	 * Builds a feature layer over the bean's table. Themes become style modifiers, and label
	 * properties become a label source that goes to the shared labelLayer, not to the returned
	 * layer. labelLayer must therefore be non-null whenever the bean carries label properties.
	 */
	private static ILayer unmarshal(FeatureLayer bean, List<IVisibilityConstraint> vcList, LabelLayer labelLayer) throws Exception{
        ITable table = unmarshal(bean.getTable());
        com.zalberio.midev.mapping.FeatureLayer layer = new com.zalberio.midev.mapping.FeatureLayer(table);
        
        layer.getVisibilityConstraints().addAll(vcList);
        layer.setRenderable( bean.isRenderable());
        layer.setShowLineDirection(bean.isShowLineDirection());
        if(bean.getThemeList()!=null){
        	// Modifier keys are "id_" plus a counter that advances only for non-null themes. For
        	// example, themes [A, null, B] are stored as id_1 and id_2, with no gap for the null
        	// entry.
        	int index = 1;
        	for (Theme eachTheme : bean.getThemeList().getTheme()){
        		if(eachTheme!=null){
        			// Themes are resolved against the table held by the layer, so expressions in a
        			// theme refer to that table's columns.
        			IFeatureStyleModifier fsm = ThemeUnmarshaller.unmarshal(eachTheme, layer.getTable());
        			layer.getFeatureStyleModifierList().add("id_"+index++, fsm);
        		}
        	}
        }
        LabelProperties lp = bean.getLabelProperties();
        if(lp != null){
        	// The label source receives the same constraints as the layer, so its labels follow
        	// the layer's visibility rules even though they are drawn from the separate label
        	// layer.
        	ILabelSource lSrc = MappingCommonUnmarshaller.getLabelSource(lp, table);
        	lSrc.getVisibilityConstraints().addAll(vcList);
        	labelLayer.getLabelSources().add(lSrc);
        }
        return layer;
        
	}
	
	/**
	 * A line linkage layer needs two tables: the geometry table and the linkage table that relates
	 * source and destination through the bean's expressions. Both point styles are optional and
	 * stay null when absent. The constructor's final argument is always null here.
	 */
	private static ILayer unmarshal(LineLinkageLayer bean, List<IVisibilityConstraint> vcList) throws Exception{
        ITable gTable= unmarshal(bean.getGeometryTable());
        ITable lTable= unmarshal(bean.getLinkageTable());
        IStyle sPointStyle = null;
        IStyle dPointStyle = null;
        if (bean.getSourcePointStyle()!=null){
        	sPointStyle = StyleUnmarshaller.unmarshal(bean.getSourcePointStyle()); 
        }
        if (bean.getDestinationPointStyle()!=null){
        	dPointStyle = StyleUnmarshaller.unmarshal(bean.getDestinationPointStyle());
        }
        
        com.zalberio.midev.mapping.layers.linelinkage.LineLinkageLayer layer = new com.zalberio.midev.mapping.layers.linelinkage.LineLinkageLayer(gTable, lTable, sPointStyle, dPointStyle,
                                                 bean.getRelationshipExpression(), bean.getSourceExpression(),
                                                 bean.getDestinationExpression(), 
                                                 bean.getMetricExpression(), bean.isDirectionArrowEnabled(),null);
	    layer.getVisibilityConstraints().addAll(vcList);
	    layer.setRenderable(bean.isRenderable());
        if(bean.getThemeList()!=null){
        	int index = 1;
        	for (Theme eachTheme : bean.getThemeList().getTheme()){
        		if(eachTheme!=null){
        			// Unlike feature layers, themes here are evaluated against the linkage table,
        			// not the geometry table, so theme expressions must name linkage columns.
        			IFeatureStyleModifier fsm = ThemeUnmarshaller.unmarshal(eachTheme, layer.getLinkageTable());
        			layer.getFeatureStyleModifierList().add("id_"+index++, fsm);
        		}
        	}
        }
	    return layer;
	}
			
	
	/**
	 * Each child bean goes back through the public unmarshal, so children of any type, including
	 * nested groups, are dispatched again. Feature layers anywhere in the tree add their label
	 * sources to the same labelLayer. The group's own constraints are attached only to the group,
	 * not copied to the children, which are added in bean order.
	 */
	private static ILayer unmarshal(GroupLayer bean, List<IVisibilityConstraint> vcList,LabelLayer labelLayer)
        throws Exception
    {
        com.zalberio.midev.mapping.GroupLayer groupLayer = new com.zalberio.midev.mapping.GroupLayer();
		groupLayer.getVisibilityConstraints().addAll(vcList);
		groupLayer.setRenderable(bean.isRenderable());
        for (Layer layerBean : bean.getLayer())
        {
            groupLayer.getGroupLayerList().add(LayerUnmarshaller.unmarshal(layerBean, labelLayer));
        }
        return groupLayer;

    }

	/**
	 * Builds a new, standalone label layer that is separate from the shared labelLayer used by
	 * feature layers. The bean must list at least one label source. The layer-level constraints go
	 * on the new layer, while each source receives only the constraints declared on that source.
	 */
	private static ILayer unmarshal(com.zalberio.midev.service.mapping.v1.LabelLayer bean,
									List<IVisibilityConstraint> vcList) throws Exception {
		List<LabelSource> lsl = bean.getLabelSource();
		if(lsl==null || lsl.isEmpty()){
			throw new MappingRuntimeException ("E032058");
		}
		ILabelLayer layer = new LabelLayer();
		layer.getVisibilityConstraints().addAll(vcList);
		layer.setRenderable(bean.isRenderable());
		for (LabelSource src : lsl){
			// Each source needs its own table and label properties. The table helper throws on a
			// null table, and the check below throws when properties are missing.
			ITable table = unmarshal(src.getTable());
			LabelProperties p = src.getLabelProperties();
			if(p==null) {
				throw new MappingRuntimeException ("E032059");
			}
			FeatureLabelSource fl = MappingCommonUnmarshaller.getLabelSource(p, table);
			layer.getLabelSources().add(fl);
			fl.setRenderable(src.isRenderable());
			fl.setName(src.getName());
			fl.getVisibilityConstraints().addAll(unmarshal(src.getVisibilityConstraintList()));
			LabelThemeList ltl = src.getThemeList();
			if(ltl!=null){
	        	// The key counter restarts at 1 for every label source, so two sources can both
	        	// hold an "id_1" modifier without clashing, because each keeps its own list.
	        	int index = 1;
	        	for (LabelTheme lt : ltl.getLabelTheme()){
	        		if(lt!=null){
	        			IFeatureLabelModifier flm = ThemeUnmarshaller.unmarshal(lt, table);
	        			fl.getFeatureLabelModifierList().add("id_"+index++, flm);
	        		}
	        	}
	        }
		}
		return layer;
	}
	
	/**
	 * Builds a graduated symbol layer from the value expression, the value that maps to the
	 * reference symbol size, and the spatial expression. The second constructor argument is always
	 * null.
	 */
	private static ILayer unmarshal(GraduatedSymbolLayer bean, List<IVisibilityConstraint> vcList) throws Exception {
        ITable table = unmarshal(bean.getTable());

        com.zalberio.midev.mapping.GraduatedSymbolLayer layer = new com.zalberio.midev.mapping.GraduatedSymbolLayer(table, null, bean.getValueExpression(),
                                                               bean.getValueAtSize(), bean.getSpatialExpression());
		layer.getVisibilityConstraints().addAll(vcList);
 		layer.setRenderable(bean.isRenderable());
		// set attributes
		GraduationMethod jaxbGraduationMethod = bean.getGraduationMethod();

        if (jaxbGraduationMethod!=null){
			layer.setGraduationMethod(MappingCommonUnmarshaller.unmarshal(jaxbGraduationMethod));
		}

        // An ignored value is optional. When it is present it is stored and ignoring is switched
        // on; when it is absent both settings keep the layer's defaults.
        Double value = bean.getIgnoredValue();
       if(value!=null){
           layer.setIgnoredValue(value);
           layer.setIgnoreEnabled(true);
       }

        // A symbol is applied only when the unmarshalled style can be viewed as a point style. Any
        // other style kind is silently dropped, and the layer keeps its own symbol.
        IStyle style = StyleUnmarshaller.unmarshal(bean.getNegativeSymbol());

        if(StyleUtilities.getAsPointStyle(style)!=null){
            layer.setNegativeSymbol(style);
        }

        style = StyleUnmarshaller.unmarshal(bean.getPositiveSymbol());

        if(StyleUtilities.getAsPointStyle(style)!=null){
			layer.setPositiveSymbol(style);

		}
        // Negative symbol visibility is set only when the bean supplies a value; otherwise the
        // layer default stands.
        Boolean visible = bean.isShowNegativeSymbol();
        if(visible!=null){
            layer.setNegativeSymbolVisible(visible);
        }

        visible = bean.isShowPositiveSymbol();
        layer.setPositiveSymbolVisible(visible);

        // The base size controls whether symbol sizes follow a reference map scale and which scale
        // that is. Without it, both settings keep their defaults.
        BaseSize baseSize = bean.getSymbolBaseSize();
		if (baseSize != null) {
			layer.setReferenceScaleEnabled(baseSize.isUseScale());
			layer.setReferenceScale(baseSize.getMapScale());
		}

        return layer;

    }
    
    /**
     * Builds a bar chart layer over the bean's table and spatial expression. A category list is
     * required, and every chart presentation setting is read only inside the branch that handles
     * it.
     */
    private static ILayer unmarshal(BarLayer bean, List<IVisibilityConstraint> vcList) throws Exception {
        ITable table = unmarshal(bean.getTable());

        com.zalberio.midev.mapping.layers.bar.BarLayer layer = new com.zalberio.midev.mapping.layers.bar.BarLayer(table, null, bean.getSpatialExpression());
		layer.getVisibilityConstraints().addAll(vcList);
		layer.setRenderable(bean.isRenderable());
        
        //Set attributes
        if(bean.getBarBaseSize()!=null){
        	layer.setUseScale(bean.getBarBaseSize().isUseScale());
        	layer.setMapScale(bean.getBarBaseSize().getMapScale());
        }
        
        // Whenever a graduation element exists its method is converted. The value at size is
        // optional and, when present, becomes the sum that corresponds to full bar size.
        if(bean.getGraduation()!=null){

        	layer.setGraduationMethod(MappingCommonUnmarshaller.unmarshal(bean.getGraduation().getGraduationMethod()));
        	Double value = bean.getGraduation().getValueAtSize();
        	
        	if(value!=null)
        	{
        		layer.setSumForSize(value);
        	}
        }
        
        layer.setGraduated(bean.isGraduated());

        // The border style is applied unconditionally, whatever the bean holds for it.
        layer.setBorderStyle(StyleUnmarshaller.unmarshal(bean.getBorder()));
        
        if(bean.getCategoryList()!=null)
        {
        	List<Category> categorylist = bean.getCategoryList().getCategory();
        	// Validates and adds the categories. An empty list throws inside the helper before any
        	// chart setting below is applied.
        	unmarshal(categorylist, layer);
        	
			if(bean.getChartWidth() != null){
				// Paper lengths combine the bean's numeric value with its converted unit of
				// measure, so a width of 2 in a centimetre unit stays 2 centimetres on paper.
				PaperLength width = new PaperLength(bean.getChartWidth().getValue(),UnitUnmarshaller.unmarshal(bean.getChartWidth().getUom()));
				layer.setChartWidth(width);
			}
			if(bean.getChartHeight() != null){
				PaperLength height = new PaperLength(bean.getChartHeight().getValue(),UnitUnmarshaller.unmarshal(bean.getChartHeight().getUom()));
				layer.setChartHeight(height);
			}
			if(bean.getChartType() != null){
				layer.setChartType(unmarshal(bean.getChartType()));
			}
			if(bean.getOpacity()!= null){	
				// Opacity must lie in the closed range 0 to 1. For example, 0.5 passes unchanged
				// and 1.2 throws.
				layer.setOpacity(unmarshalOpacity(bean.getOpacity()));
			}
			if(bean.getChartEffectType()!=null){
				layer.setChartEffectType(unmarshal(bean.getChartEffectType()));
			}
			if(bean.getHorizontalAlignment()!=null){
				layer.setHorizontalAlignment(MappingCommonUnmarshaller.unmarshal(bean.getHorizontalAlignment()));
			}
			if(bean.getVerticalAlignment()!=null){
				layer.setVerticalAlignment(MappingCommonUnmarshaller.unmarshal(bean.getVerticalAlignment()));
			}
			layer.setXOffset(bean.getXOffset());
			layer.setYOffset(bean.getYOffset());
			layer.setIndependentScale(bean.isIndependentScale());
			
        }
        else
        {
        	// Bar, line chart and pie layers all reject a missing category list with this same
        	// message key.
        	throw new MappingRuntimeException ("E032068"); 
        }
        
        return layer;

    }
    


	/**
	 * Builds a line chart layer. Its categories become data points instead of filled styles, and
	 * axes, plot and grids each fall back to a fresh default object when the bean omits them.
	 */
	private static ILineChartLayer unmarshal(LineChartLayer bean, List<IVisibilityConstraint> vcList) throws Exception {
		ITable table = unmarshal(bean.getTable());
        com.zalberio.midev.mapping.layers.linechart.LineChartLayer layer = 
        	new com.zalberio.midev.mapping.layers.linechart.LineChartLayer(table, null, bean.getSpatialExpression());
		layer.getVisibilityConstraints().addAll(vcList);
		layer.setRenderable(bean.isRenderable());
        
        if(bean.getChartBaseSize()!=null){
        	layer.setUseScale(bean.getChartBaseSize().isUseScale());
        	layer.setMapScale(bean.getChartBaseSize().getMapScale());
        }

        layer.setLineStyle(StyleUnmarshaller.unmarshal(bean.getLine()));
        if(bean.getCategoryList() != null)
        {
        	List<Category> categorylist = bean.getCategoryList().getCategory();
        	unmarshal(categorylist, layer);
	        if(bean.getChartWidth() != null){
	        	PaperLength width = new PaperLength(bean.getChartWidth().getValue(),UnitUnmarshaller.unmarshal(bean.getChartWidth().getUom()));
	        	layer.setChartWidth(width);
			}
			if(bean.getChartHeight() != null){
				PaperLength height = new PaperLength(bean.getChartHeight().getValue(),UnitUnmarshaller.unmarshal(bean.getChartHeight().getUom()));
				layer.setChartHeight(height);
			}
			if(bean.getOpacity()!= null){	
				layer.setOpacity(unmarshalOpacity(bean.getOpacity()));
			}

			// A default ChartAxis is created up front, so the layer always ends up with a domain
			// axis, even when the bean supplies none.
			ChartAxis domainAxis = new ChartAxis();
			if(bean.getDomainAxis() != null)
			{
				com.zalberio.midev.service.mapping.v1.ChartAxis XAxis = bean.getDomainAxis();
		    	domainAxis.setAxisStyle(StyleUnmarshaller.unmarshal(XAxis.getStyle()));
            	domainAxis.setAxisVisible(XAxis.isVisible());
            	domainAxis.setLabelVisible(XAxis.isLabel());
            	layer.setDomainAxis(domainAxis);
        	}
        	layer.setDomainAxis(domainAxis);
        	
        	// The range axis follows the same pattern. When the bean has no range axis, the
        	// default created here is what the layer receives.
        	ChartAxis rangeAxis = new ChartAxis();
			if(bean.getRangeAxis() != null)
			{
		    	rangeAxis = new ChartAxis();
		    	com.zalberio.midev.service.mapping.v1.ChartAxis YAxis = bean.getRangeAxis();
				rangeAxis.setAxisStyle(StyleUnmarshaller.unmarshal(YAxis.getStyle()));
        	    rangeAxis.setAxisVisible(YAxis.isVisible());
        	    rangeAxis.setLabelVisible(YAxis.isLabel());
			}
        	layer.setRangeAxis(rangeAxis);
			
			// The plot is taken from the layer and modified in place. Both grids start as fresh
			// Grid objects and are assigned after the chart block whether or not the bean supplied
			// them, so a missing grid still leaves a default Grid on the plot.
			ChartPlot plot = layer.getPlot();
			Grid domainAxisGrid = new Grid();
			Grid rangeAxisGrid = new Grid();
			if(bean.getChart()!=null){
        		// The plot style and outline flag are read only when a chart element is present;
        		// otherwise the plot keeps its existing style and outline.
        		plot.setPlotStyle(StyleUnmarshaller.unmarshal(bean.getChart().getStyle()));
				com.zalberio.midev.service.mapping.v1.ChartPlot chartPlot = bean.getChart();
	        	com.zalberio.midev.service.mapping.v1.Grid grid = chartPlot.getDomainGrid();
				if(grid!=null){
        			domainAxisGrid.setGridStyle(StyleUnmarshaller.unmarshal(grid.getStyle()));
        			domainAxisGrid.setVisible(grid.isVisible());
        			plot.setDomainGrid(domainAxisGrid);
				}	
				grid = chartPlot.getRangeGrid();
				if(grid!=null){
					rangeAxisGrid.setGridStyle(StyleUnmarshaller.unmarshal(grid.getStyle()));
					rangeAxisGrid.setVisible(grid.isVisible());
					plot.setRangeGrid(rangeAxisGrid);
				}
				plot.setOutlineVisible(chartPlot.isVisibleOutline());
				layer.setPlot(plot);
			}
			plot.setDomainGrid(domainAxisGrid);
			plot.setRangeGrid(rangeAxisGrid);
			layer.setPlot(plot);
			if(bean.getHorizontalAlignment()!=null){
				layer.setHorizontalAlignment(MappingCommonUnmarshaller.unmarshal(bean.getHorizontalAlignment()));
			}
			if(bean.getVerticalAlignment()!=null){
				layer.setVerticalAlignment(MappingCommonUnmarshaller.unmarshal(bean.getVerticalAlignment()));
			}
        }
        else
        {
        	throw new MappingRuntimeException ("E032068"); 
        }
        
        return layer;
	}

	/**
	 * Converts the categories for a chart layer. An empty list throws. Line chart layers receive
	 * data-point categories, and other layers receive plain style categories. Each category is
	 * added to the list of every chart interface the layer implements, so a layer that matches
	 * none of the three gets only the validation.
	 */
	private static void unmarshal(List<Category> categorylist, ILayer layer) 
	{
		if(!categorylist.isEmpty())
		{
        	for (Category category : categorylist)
	    	{
	    		com.zalberio.midev.mapping.thematics.Category lcategory = null;
	    		// The category kind is chosen once per category from the layer type. For example,
	    		// a bar layer routes each bean through the plain converter, which pairs the
	    		// expression with a fill style.
	    		lcategory = (layer instanceof ILineChartLayer)? unmarshalLineChartCategory(category)	: unmarshal(category);
	    		if(layer instanceof ILineChartLayer){((ILineChartLayer)layer).getCategoryList().add(lcategory);}
	    		if(layer instanceof IBarLayer){((IBarLayer)layer).getCategoryList().add(lcategory);}
	    		if(layer instanceof IPieLayer){((IPieLayer)layer).getCategoryList().add(lcategory);}
	    	}
		}
		else
		{
			throw new MappingRuntimeException("E032073");
		}
	}
	

	/**
	 * Builds a pie chart layer. Graduation, size, border, effect, type, diameter, alignment,
	 * opacity and wedge direction are read from the bean, and a category list is required as for
	 * the other chart layers.
	 */
	private static ILayer unmarshal(PieLayer bean, List<IVisibilityConstraint> vcList) throws Exception {
		ITable table = unmarshal(bean.getTable());
        IPieLayer layer = new com.zalberio.midev.mapping.layers.pie.PieLayer(table, null, bean.getSpatialExpression());
		layer.getVisibilityConstraints().addAll(vcList);
		layer.setRenderable(bean.isRenderable());
        
        if(bean.getPieBaseSize()!=null){
        	layer.setUseScale(bean.getPieBaseSize().isUseScale());
        	layer.setMapScale(bean.getPieBaseSize().getMapScale());
        }
        
        // Inside the graduation element both parts are optional: the method and the value that
        // maps to the full diameter are each set only when present.
        if(bean.getGraduation()!=null){
        	
			if(bean.getGraduation().getGraduationMethod() != null){
        		layer.setGraduationMethod(MappingCommonUnmarshaller.unmarshal(bean.getGraduation().getGraduationMethod()));
			}
			if(bean.getGraduation().getValueAtSize() != null){
	        	layer.setSumForDiameter(bean.getGraduation().getValueAtSize());
			}
        
        }
        
        layer.setGraduated(bean.isGraduated());
        
        //Set attributes
        if(bean.getCategoryList() != null)
        {
        	List<Category> categorylist = bean.getCategoryList().getCategory();
        	unmarshal(categorylist, layer);
	        layer.setBorderStyle(StyleUnmarshaller.unmarshal(bean.getBorder()));
	        if(bean.getChartEffectType()!= null){
				layer.setChartEffectType(unmarshal(bean.getChartEffectType()));
			}
			if(bean.getChartType()!= null){
				layer.setChartType(unmarshal(bean.getChartType()));
			}
			if(bean.getDiameter()!=null){
				PaperLength diameter = new PaperLength(bean.getDiameter().getValue(),UnitUnmarshaller.unmarshal(bean.getDiameter().getUom()));
				layer.setDiameter(diameter);
			}
			// The depth factor and, further down, the start angle are copied directly from the
			// bean without any check.
			layer.setDepthFactor((bean.getDepthFactor()));
			if(bean.getVerticalAlignment()!=null){
				layer.setVerticalAlignment(MappingCommonUnmarshaller.unmarshal(bean.getVerticalAlignment()));
			}
			if(bean.getHorizontalAlignment()!=null){
				layer.setHorizontalAlignment(MappingCommonUnmarshaller.unmarshal(bean.getHorizontalAlignment()));
			}
			if(bean.getOpacity()!=null){
				layer.setOpacity(bean.getOpacity());
			}
			layer.setStartAngle(bean.getStartAngle());
			if(bean.getWedgeRenderDirection()!=null){
				layer.setWedgeRenderDirection(unmarshal(bean.getWedgeRenderDirection()));
			}
        }
        else
        {
        	throw new MappingRuntimeException ("E032068"); 
        }
        
        return layer;
	}
	
    
    
    /**
     * Builds a line chart category whose data point is visible exactly when the bean's apply-style
     * flag is set, and whose point style comes from the bean style. An expression is required;
     * without one the method throws.
     */
    private static com.zalberio.midev.mapping.thematics.Category unmarshalLineChartCategory(Category bean)
    {
    	if(bean.getExpression()!=null){
    		DataPoint dp = new DataPoint();
    		dp.setVisible(bean.isApplyStyle());
    		dp.setDataPointStyle(StyleUnmarshaller.unmarshal(bean.getStyle()));
            com.zalberio.midev.mapping.thematics.Category lcategory = new com.zalberio.midev.mapping.thematics.Category(dp,bean.getExpression());
			lcategory.setDescription(bean.getDescription());
			return lcategory;
		}
    	else{
	    	throw new MappingRuntimeException("E032074");
    	}
    }
    /**
     * Builds a plain chart category that pairs the expression with its style and description. The
     * expression is required.
     */
    private static com.zalberio.midev.mapping.thematics.Category unmarshal(Category bean){
		if(bean.getExpression() != null)
		{
            com.zalberio.midev.mapping.thematics.Category lcategory = new com.zalberio.midev.mapping.thematics.Category(bean.getExpression(),StyleUnmarshaller.unmarshal(bean.getStyle()));
			lcategory.setDescription(bean.getDescription());
			return lcategory;
		}
		else{
			throw new MappingRuntimeException("E032059");
		}
    }

    /**
     * Accepts values from 0.0 to 1.0 inclusive and rejects anything outside that range. For
     * example, 0.0 and 1.0 pass and -0.1 throws.
     */
    private static double unmarshalOpacity(Double opacity){
    	if(opacity >= 0.0 && opacity <= 1.0)
    	{
    		return opacity;
    	}
        else{
		    throw new MapInfoRuntimeException("E032067");
        }
    }
	
	/**
	 * Maps the schema's chart effect to the runtime enum, where AS_3_D becomes AS3D. Constants
	 * without a case throw with the constant as the argument.
	 */
	private static ChartEffectType unmarshal(com.zalberio.midev.service.mapping.v1.ChartEffectType bean){

		switch(bean){
			case FLAT : return ChartEffectType.FLAT;
			case AS_3_D : return ChartEffectType.AS3D;
		        default:
		        throw new MapInfoRuntimeException("ComEx_InvalidEnumValue", new Object[] {bean});
		}
	}
	
	/**
	 * Maps the full and half pie types one to one. Any other constant throws with the bean value
	 * as the argument.
	 */
	private static PieChartType unmarshal(com.zalberio.midev.service.mapping.v1.PieChartType bean){
		
		switch (bean){
			case FULL: return PieChartType.FULL;
			case HALF: return PieChartType.HALF;
			default : throw new MappingRuntimeException("E033012", bean);
		}
	}
	
	/**
	 * Maps the clockwise and counter-clockwise wedge directions one to one, and throws on any
	 * other constant.
	 */
	private static WedgeRenderDirection unmarshal(com.zalberio.midev.service.mapping.v1.WedgeRenderDirection bean){
		
		switch (bean){
			case CLOCKWISE: return WedgeRenderDirection.CLOCKWISE;
			case COUNTER_CLOCKWISE: return WedgeRenderDirection.COUNTER_CLOCKWISE;
			default : throw new MappingRuntimeException("E033012", bean);
		}
	}
	
	/**
	 * Maps the multiple and stacked bar types one to one, and throws on any other constant.
	 */
	private static BarChartType unmarshal(com.zalberio.midev.service.mapping.v1.BarChartType bean){
		
		switch (bean){
			case MULTIPLE: return BarChartType.MULTIPLE;
			case STACKED: return BarChartType.STACKED;
	        default:
		        throw new MapInfoRuntimeException("ComEx_InvalidEnumValue", new Object[] {bean});
		}
	}

    /**
     * Builds a feature layer from inline geometries. When the bean has no geometry list, null is
     * passed to the layer factory.
     */
    private static ILayer unmarshal(GeometryLayer bean, List<IVisibilityConstraint> vcList) throws Exception{
		List<Geometry> geoms = null;
		if(bean.getGeometryList()!=null){
			geoms = bean.getGeometryList().getGeometry();
		}
		com.zalberio.midev.mapping.FeatureLayer result = com.zalberio.midev.service.mapping.ws.v1.GeometryLayer.createLayer(geoms);
		
		result.getVisibilityConstraints().addAll(vcList);
		result.setRenderable(bean.isRenderable());
        
		// A bean style is applied as a single override modifier keyed "OverrideTheme". That key is
		// also passed to the override as its name.
		if(bean.getStyle()!=null){
			result.getFeatureStyleModifierList().add("OverrideTheme", new FeatureStyleOverride("OverrideTheme", StyleUnmarshaller.unmarshal(bean.getStyle())));
		}
        return result;
    }

	/**
	 * Looks up a previously stored layer by name instead of building one. Names that are null,
	 * empty or only whitespace, such as "  ", are rejected first. The bean's constraints are
	 * appended to any constraints the stored layer already has, and its renderable flag is
	 * overwritten.
	 */
	private static ILayer unmarshal(NamedLayer bean, List<IVisibilityConstraint> vcList) throws Exception{
		if(bean.getName()==null || bean.getName().trim().length()==0){
			throw new MappingRuntimeException("E032005");
		}
		ILayer result = MappingServiceUtilities.getResource(bean.getName(), ILayer.class);
		result.getVisibilityConstraints().addAll(vcList);
		result.setRenderable(bean.isRenderable());
        return result;
	}
	
	/**
	 * Converts the constraints in their list order. A null or empty list yields a new empty list,
	 * so callers always get a list they can add to.
	 */
	private static List<IVisibilityConstraint> unmarshal(VisibilityConstraintList visibilityConstraintList){
		
		List<IVisibilityConstraint> result = new ArrayList<IVisibilityConstraint>();
		if (visibilityConstraintList!=null && !visibilityConstraintList.getVisibilityConstraint().isEmpty()){
			for (VisibilityConstraint vc : visibilityConstraintList.getVisibilityConstraint()){
				result.add(MappingCommonUnmarshaller.unmarshal(vc));
			}
		}
		return result;
	}

	/**
	 * Builds a raster layer by interpolating point values onto a grid with inverse distance
	 * weighting. Cell width, interpolator, value expression and spatial expression are checked in
	 * that order before the table is read. Only IDW interpolators are handled, because the cast
	 * fails for any other interpolator type.
	 */
	private static ILayer unmarshal(GridLayer bean, List<IVisibilityConstraint> vcList) throws Exception{

        Distance cellWidthBean = bean.getCellWidth();
        if (cellWidthBean==null){
            throw new MappingRuntimeException("E032050");
        }
        Length cellWidth = UnitUnmarshaller.unmarshal(cellWidthBean);
        IDWInterpolator interpolatorBean = (IDWInterpolator)bean.getInterpolator();
        if (interpolatorBean==null){
            throw new MappingRuntimeException("E032046");
        }
        String valueExpr = bean.getValueExpression();
        if (valueExpr==null){
            throw new MappingRuntimeException("E032028");
        }
        String spatialExpr = bean.getSpatialExpression();
        if (spatialExpr==null){
            throw new MappingRuntimeException("E032028");
        }

		// The aggregation method chooses how values that fall in the same cell are combined. The
		// builder then binds the table, both expressions, the cell width and that aggregator.
		IGridAggregatorFactory aggregatorFactory = MappingCommonUnmarshaller.unmarshalAggregatorFactory(interpolatorBean.getAggregationMethod());
	    ITable table = unmarshal(bean.getTable());
	    GridCellCollectionBuilder gridcellCollectionBuilder = new GridCellCollectionBuilder(table, valueExpr, spatialExpr, cellWidth, aggregatorFactory);

	    // The grid envelope is optional; when it is given it limits the area the builder covers.
	    Envelope gridEnvelopeBean = bean.getGridEnvelope();
	    if (gridEnvelopeBean!=null){
		    IRectangle env = GeometryUnmarshaller.unmarshal(gridEnvelopeBean);
		    gridcellCollectionBuilder.setEnvelope(env.getEnvelope());
	        
	    }
	    // The search radius and the maximum number of points must each be at least 1. The exponent
	    // must lie from 1 to 10 inclusive, so an exponent of 2 passes while 0 or 11 throws.
	    int searchRadius = interpolatorBean.getSearchRadius();
	    if (searchRadius<1 ){
	        throw new MappingRuntimeException("E032051");
	    }
	    int maxPoints = interpolatorBean.getMaxPoints();
	    if (maxPoints<1){
	        throw new MappingRuntimeException("E032048");
	    }

	    int exponent = interpolatorBean.getExponent();
		if ( (exponent < 1) || (exponent > 10)){
			throw new MappingRuntimeException("E032049");
		}
		com.zalberio.midev.grid.idw.IDWInterpolator idwInterpolator = new com.zalberio.midev.grid.idw.IDWInterpolator(maxPoints, searchRadius, exponent, gridcellCollectionBuilder);
		// The clip geometry is optional and is set before the grid is created, so it applies to
		// the computed grid.
		FeatureGeometry clipGeometryBean = interpolatorBean.getClipGeometry();

		if (clipGeometryBean!=null){
			IFeatureGeometry clipGeometry = GeometryUnmarshaller.unmarshal(clipGeometryBean);
			idwInterpolator.setClipGeometry(clipGeometry);
		}

		// The grid must exist before styling, because inflections built from an inflection
		// collection are computed against this grid.
		com.zalberio.midev.grid.Grid grid = idwInterpolator.createGrid();
		InflectionCollection inflectionCollectionBean = bean.getInflectionCollection();
		// A bean style that yields a grid style takes precedence, and its inflection list is
		// reused. Otherwise an inflection collection produces a new GridStyle. If neither is
		// present, the inflection list is empty and the feature's style stays null.
		IGridStyle gridStyle = null;
		Style styleBean = bean.getStyle();
		if (styleBean!=null){
			IStyle style = StyleUnmarshaller.unmarshal(styleBean);
			gridStyle = StyleUtilities.getGridStyle(style);
		}
		List<Inflection> inflectionList = null;
		if (gridStyle==null){
			if (inflectionCollectionBean!=null){
				inflectionList = MappingCommonUnmarshaller.unmarshal(inflectionCollectionBean, grid);
			    gridStyle = new GridStyle();
			    gridStyle.setInflectionList(inflectionList);
			} else {
				inflectionList = new ArrayList<Inflection>();
			}
		}
		else {
			inflectionList = gridStyle.getInflectionList();
		}

		// The grid is wrapped as a single feature with two attributes, "raster" for the dataset
		// and "style" for the grid style, inside a one-feature collection.
		GridFormatDataset ds = new GridFormatDataset(grid, inflectionList);
		IFeatureMetadata featureMetadata = new FeatureMetadata(new IAttributeDefinition[] {
		    AttributeDefinitionFactory.createRasterDatasetAttributeDefinition("raster", grid.getBounds().getSpatialInfo(), true),
		    AttributeDefinitionFactory.createStyleAttributeDefinition("style")
		});

		IFeatureCollection featureCollection = new FeatureCollection(featureMetadata);
		IFeature feature = new Feature(featureMetadata);
		feature.setRasterDataset("raster", ds);
		feature.setStyle("style", gridStyle);
		featureCollection.add(feature);
		// The feature collection is served as an in-memory table, so the result is an ordinary
		// feature layer over that table.
		IDataSourceTable dsTable = MemoryDataProvider.getInstance().createTable(featureCollection);

		ILayer result = new com.zalberio.midev.mapping.FeatureLayer(new Table(dsTable));

		result.getVisibilityConstraints().addAll(vcList);
		result.setRenderable(bean.isRenderable());
		return result;
    }

	/**
	 * Every layer type that reads a table goes through this helper, so a missing table always
	 * fails with the same message key instead of reaching TableUnmarshaller as null.
	 */
	private static ITable unmarshal(com.zalberio.midev.service.table.v1.Table bean){
		if (bean==null){
			throw new MappingRuntimeException("E032080");
		}
		return TableUnmarshaller.unmarshal(bean);
	}
	

}
