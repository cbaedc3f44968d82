/*
 * Converts the internal map-definition layer model into the generated JAXB v1 layer objects. The
 * public marshal entry point picks a private overload by the runtime type of the layer, then
 * copies the fields every layer shares onto the result and returns a list of zero or one layers.
 * Group layers call back into that entry point for each child, so nested groups are converted
 * recursively and children that produce nothing drop out. Label layers send each label source
 * through the injected resolver, which must end in a feature label source. The resolver is the
 * only instance state; the chart, grid and enum helpers depend only on their arguments.
 */
package com.zalberio.midev.service.mapping.jaxb.v1;

import com.zalberio.midev.logging.Logger;
import com.zalberio.midev.logging.LoggerFactory;
import com.zalberio.midev.mapping.labeling.TextLabelProperties;
import com.zalberio.midev.service.mapping.ILabelSourceResolver;
import com.zalberio.midev.service.mapping.definition.layer.BarLayer;
import com.zalberio.midev.service.mapping.definition.layer.Category;
import com.zalberio.midev.service.mapping.definition.layer.ChartAxis;
import com.zalberio.midev.service.mapping.definition.layer.ChartPlot;
import com.zalberio.midev.service.mapping.definition.layer.FeatureLabelSource;
import com.zalberio.midev.service.mapping.definition.layer.FeatureLayer;
import com.zalberio.midev.service.mapping.definition.layer.GraduatedSymbolLayer;
import com.zalberio.midev.service.mapping.definition.layer.GroupLayer;
import com.zalberio.midev.service.mapping.definition.layer.LabelLayer;
import com.zalberio.midev.service.mapping.definition.layer.Layer;
import com.zalberio.midev.service.mapping.definition.layer.LineChartLayer;
import com.zalberio.midev.service.mapping.definition.layer.LineLinkageLayer;
import com.zalberio.midev.service.mapping.definition.layer.NamedLayer;
import com.zalberio.midev.service.mapping.definition.layer.PieLayer;
import com.zalberio.midev.service.mapping.theme.jaxb.v1.ThemeMarshaller;
import com.zalberio.midev.service.mapping.v1.BarChartType;
import com.zalberio.midev.service.mapping.v1.BaseSize;
import com.zalberio.midev.service.mapping.v1.CategoryList;
import com.zalberio.midev.service.mapping.v1.ChartEffectType;
import com.zalberio.midev.service.mapping.v1.Graduation;
import com.zalberio.midev.service.mapping.v1.Grid;
import com.zalberio.midev.service.mapping.v1.LabelSource;
import com.zalberio.midev.service.mapping.v1.PieChartType;
import com.zalberio.midev.service.mapping.v1.WedgeRenderDirection;
import com.zalberio.midev.service.mapping.ws.v1.MappingRuntimeException;
import com.zalberio.midev.service.mappingcommon.v1.GraduationMethod;
import com.zalberio.midev.service.mappingcommon.v1.LabelProperties;
import com.zalberio.midev.service.mappingcommon.v1.VisibilityConstraintList;
import com.zalberio.midev.service.style.jaxb.v1.StyleMarshaller;
import com.zalberio.midev.service.style.v1.Style;
import com.zalberio.midev.service.table.v1.Table;
import com.zalberio.midev.service.theme.v1.LabelThemeList;
import com.zalberio.midev.service.theme.v1.ThemeList;
import com.zalberio.midev.service.unit.jaxb.UnitMarshaller;
import com.zalberio.midev.table.jaxb.v1.TableMarshaller;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class is used to marshal architecture object layers to jaxb layers.
 */
public final class LayerMarshaller
{
    /**
     * Used only to report layer types that the dispatch in marshal(Layer) does not handle.
     */
    private static final Logger LOG = LoggerFactory.getLogger(LayerMarshaller.class);

    /**
     * Set once in the constructor and read only by marshalLabelSource, which resolves each label
     * source before converting it.
     */
    private final ILabelSourceResolver m_labelSourceResolver;

    /**
     * Constructor.
     * @param labelSourceResolver The named label source resolver.
     */
    public LayerMarshaller(ILabelSourceResolver labelSourceResolver)
    {
        // Not checked here; it is first used when a label layer with at least one label source is
        // converted.
        m_labelSourceResolver = labelSourceResolver;
    }

    /**
     * This method marshals a layer message model layer to a JAXB layer.
     * @param layer The layer to marshal.
     * @return The jaxb layer.
     */
    public List<com.zalberio.midev.service.mapping.v1.Layer> marshal(Layer layer)
    {
        // An empty list rather than null lets the group overload pass the result straight to
        // addAll.
        if (layer == null)
        {
            return Collections.emptyList();
        }

        com.zalberio.midev.service.mapping.v1.Layer newLayer;
        // The first matching instanceof check wins, so if one of these types extends another, the
        // order of the checks decides which overload handles it.
        if (layer instanceof NamedLayer)
        {
            newLayer = marshal((NamedLayer)layer);
        }
        else if (layer instanceof FeatureLayer)
        {
            newLayer = marshal((FeatureLayer)layer);
        }
        else if (layer instanceof LineLinkageLayer)
        {
            newLayer = marshal((LineLinkageLayer)layer);
        }
        else if (layer instanceof LabelLayer)
        {
            newLayer = marshal((LabelLayer)layer);
        }
        else if (layer instanceof BarLayer)
        {
            newLayer = marshal((BarLayer)layer);
        }
        else if (layer instanceof LineChartLayer)
        {
            newLayer = marshal((LineChartLayer)layer);
        }
        else if (layer instanceof PieLayer)
        {
            newLayer = marshal((PieLayer)layer);
        }
        else if (layer instanceof GraduatedSymbolLayer)
        {
            newLayer = marshal((GraduatedSymbolLayer)layer);
        }
        else if (layer instanceof GroupLayer)
        {
            newLayer = marshal((GroupLayer)layer);
        }
        else
        {
            // Unsupported types are logged and dropped, so a group that contains one simply leaves
            // it out.
            LOG.warn("Attempting to marshal an unsupported layer type: " + layer.getClass().getName());
            return Collections.emptyList();
        }

        // Of the shown overloads only the label layer one can return null, which happens when it
        // has no label sources; such a layer produces no output at all.
        if (newLayer == null)
        {
            return Collections.emptyList();
        }

        // The list is set only when the conversion returns one, so otherwise the JAXB field keeps
        // its default.
        VisibilityConstraintList vcList = MappingCommonMarshaller.marshal(layer.getVisibilityConstraints());
        if (vcList != null)
        {
            newLayer.setVisibilityConstraintList(vcList);
        }
        // These run after the type-specific overload, so they replace any description or
        // renderable flag that the overload set.
        newLayer.setDescription(layer.getDescription());
        newLayer.setRenderable(layer.isRenderable());
        // The list returned by singletonList is immutable, so callers must copy it before adding
        // to it.
        return Collections.singletonList(newLayer);
    }

    /**
     * This method marshals a named layer in a map definition to a JAXB named layer.
     * @param namedLayer The named layer in the map definition.
     * @return The marshaled named layer.
     */
    private com.zalberio.midev.service.mapping.v1.Layer marshal(NamedLayer namedLayer)
    {
        com.zalberio.midev.service.mapping.v1.NamedLayer result = new com.zalberio.midev.service.mapping.v1.NamedLayer();
        // The JAXB name is taken from the layer's path.
        result.setName(namedLayer.getPath());
        result.setNamedTableRef(namedLayer.getNamedTableRef());
        return result;
    }

    /**
     * This method marshals a pie layer definition to a JAXB pie layer.
     * @param pieLayer The pie layer to marshal.
     * @return The marshaled JAXB layer.
     */
    private com.zalberio.midev.service.mapping.v1.Layer marshal(PieLayer pieLayer)
    {
        com.zalberio.midev.service.mapping.v1.PieLayer layer = new com.zalberio.midev.service.mapping.v1.PieLayer();

        layer.setTable(TableMarshaller.marshal(pieLayer.getTable()));

        // Base size pairs the use-scale flag with the reference map scale at which the pie has its
        // nominal size.
        BaseSize baseSize = new BaseSize();
        baseSize.setUseScale(pieLayer.isUseScale());
        baseSize.setMapScale(pieLayer.getRefMapScale());
        layer.setPieBaseSize(baseSize);

        // The category list is always set, even when the source list is null or every category is
        // skipped, so the output then has an empty list.
        CategoryList pieCategoryList = new CategoryList();
        if (pieLayer.getCategoryList() != null)
        {
            for (Category category : pieLayer.getCategoryList())
            {
                // Categories without a fill are skipped; for example, three categories where one
                // has no fill give two JAXB categories. The bar overload keeps every category.
                if (category.getFill() != null) // Only care about categories with a style
                {
                    com.zalberio.midev.service.mapping.v1.Category pieCategory = new com.zalberio.midev.service.mapping.v1.Category();

                    Style style = StyleMarshaller.marshal(category.getFill());
                    pieCategory.setStyle(style);
                    pieCategory.setDescription(category.getDescription());
                    pieCategory.setExpression(category.getExpression());
                    pieCategoryList.getCategory().add(pieCategory);
                }
            }
        }

        layer.setCategoryList(pieCategoryList);

        layer.setBorder(StyleMarshaller.marshal(pieLayer.getBorder()));
        layer.setDiameter(UnitMarshaller.marshal(pieLayer.getDiameter()));

        // Opacity is copied only when present; a null leaves the JAXB default.
        Number opacity = pieLayer.getOpacity();
        if (opacity != null)
        {
            layer.setOpacity(pieLayer.getOpacity().doubleValue());
        }

        // The graduation is always created, unlike in the bar overload, so a null graduation
        // method gives a graduation with a null method but with the sum for diameter still set.
        Graduation graduation = new Graduation();
        // Goes through the graduation-method overload, which passes a null through.
        graduation.setGraduationMethod(marshal(pieLayer.getGraduationMethod()));
        graduation.setValueAtSize(pieLayer.getSumForDiameter());
        layer.setGraduation(graduation);
        layer.setGraduated(pieLayer.isGraduated());
        // This and the next three enum conversions go through the matching private overloads, each
        // of which passes a null through.
        layer.setWedgeRenderDirection(marshal(pieLayer.getWedgeRenderDirection()));
        layer.setStartAngle(pieLayer.getStartAngle());
        layer.setChartType(marshal(pieLayer.getChartType()));
        layer.setChartEffectType(marshal(pieLayer.getChartEffectType()));
        layer.setSpatialExpression(pieLayer.getSpatialExpression());
        layer.setHorizontalAlignment(MappingCommonMarshaller.marshal(pieLayer.getHorizontalAlignment()));
        layer.setVerticalAlignment(MappingCommonMarshaller.marshal(pieLayer.getVerticalAlignment()));
        layer.setDepthFactor(pieLayer.getDepthFactor());

        return layer;
    }

    /**
     * This method marshals the bar chart layer to a JAXB bar layer
     * @param barLayer The bar layer to marshal
     * @return The marshaled layer.
     */
    private com.zalberio.midev.service.mapping.v1.Layer marshal(BarLayer barLayer)
    {
        com.zalberio.midev.service.mapping.v1.BarLayer layer = new com.zalberio.midev.service.mapping.v1.BarLayer();

        layer.setTable(TableMarshaller.marshal(barLayer.getTable()));

        BaseSize baseSize = new BaseSize();
        baseSize.setUseScale(barLayer.isUseScale());
        baseSize.setMapScale(barLayer.getRefMapScale());
        layer.setBarBaseSize(baseSize);

        // The border comes from the bar layer's border style getter.
        layer.setBorder(StyleMarshaller.marshal(barLayer.getBorderStyle()));

        // The graduation is created only when a method is set, so the sum for size is dropped when
        // there is none.
        if (barLayer.getGraduationMethod() != null)
        {
            Graduation graduation = new Graduation();
            graduation.setGraduationMethod(marshal(barLayer.getGraduationMethod()));
            graduation.setValueAtSize(barLayer.getSumForSize());
            layer.setGraduation(graduation);
        }

        // A list is created only when the source has one; a null source list leaves the JAXB
        // category list unset. Every category is kept, including any without a fill.
        if (barLayer.getCategoryList() != null)
        {
            layer.setCategoryList(new CategoryList());
            for (Category category : barLayer.getCategoryList())
            {
                com.zalberio.midev.service.mapping.v1.Category barCategory = new com.zalberio.midev.service.mapping.v1.Category();
                Style style = StyleMarshaller.marshal(category.getFill());
                barCategory.setStyle(style);
                barCategory.setExpression(category.getExpression());
                barCategory.setDescription(category.getDescription());
                layer.getCategoryList().getCategory().add(barCategory);
            }
        }

        layer.setChartWidth(UnitMarshaller.marshal(barLayer.getChartWidth()));
        layer.setChartHeight(UnitMarshaller.marshal(barLayer.getChartHeight()));
        layer.setGraduated(barLayer.isGraduated());
        Number opacity = barLayer.getOpacity();
        if (opacity != null)
        {
            layer.setOpacity(barLayer.getOpacity().doubleValue());
        }
        // The spatial expression is filled from the reference geometry expression.
        layer.setSpatialExpression(barLayer.getReferenceGeometryExpression());
        layer.setChartType(marshal(barLayer.getChartType()));
        layer.setChartEffectType(marshal(barLayer.getChartEffectType()));
        layer.setHorizontalAlignment(MappingCommonMarshaller.marshal(barLayer.getHorizontalAlignment()));
        layer.setVerticalAlignment(MappingCommonMarshaller.marshal(barLayer.getVerticalAlignment()));
        // The independent-scale flag and the offsets below are copied as is.
        layer.setIndependentScale(barLayer.isIndependentScale());

        layer.setXOffset(barLayer.getxOffset());
        layer.setYOffset(barLayer.getyOffset());

        return layer;
    }

    /**
     * Converts a line chart layer with the same table and base-size steps as the other charts, and
     * adds the plot, the axes and a single line style. Unlike pie and bar categories, its
     * categories carry only an expression and a description, with no style.
     */
    private com.zalberio.midev.service.mapping.v1.Layer marshal(LineChartLayer lineChartLayer)
    {
        com.zalberio.midev.service.mapping.v1.LineChartLayer layer = new com.zalberio.midev.service.mapping.v1.LineChartLayer();

        layer.setTable(TableMarshaller.marshal(lineChartLayer.getTable()));

        BaseSize baseSize = new BaseSize();
        baseSize.setUseScale(lineChartLayer.isUseScale());
        baseSize.setMapScale(lineChartLayer.getRefMapScale());
        layer.setChartBaseSize(baseSize);

        layer.setLine(StyleMarshaller.marshal(lineChartLayer.getLine()));

        // A null plot becomes a null JAXB chart through marshalChartPlot.
        ChartPlot chartPlot = lineChartLayer.getChartPlot();
        layer.setChart(marshalChartPlot(chartPlot));

        if (lineChartLayer.getCategoryList() != null)
        {
            layer.setCategoryList(new CategoryList());
            for (Category category : lineChartLayer.getCategoryList())
            {
                com.zalberio.midev.service.mapping.v1.Category lineChartCategory = new com.zalberio.midev.service.mapping.v1.Category();
                lineChartCategory.setExpression(category.getExpression());
                lineChartCategory.setDescription(category.getDescription());
                layer.getCategoryList().getCategory().add(lineChartCategory);
            }
        }

        layer.setChartWidth(UnitMarshaller.marshal(lineChartLayer.getChartWidth()));
        layer.setChartHeight(UnitMarshaller.marshal(lineChartLayer.getChartHeight()));
        // Opacity is copied only when present, as in the pie and bar overloads.
        Number opacity = lineChartLayer.getOpacity();
        if (opacity != null)
        {
            layer.setOpacity(lineChartLayer.getOpacity().doubleValue());
        }
        layer.setSpatialExpression(lineChartLayer.getReferenceGeometryExpression());

        // Each axis is converted only when present; the same three fields are copied for the
        // domain and the range axis.
        ChartAxis axis = lineChartLayer.getDomainAxis();
        if (axis != null)
        {
            com.zalberio.midev.service.mapping.v1.ChartAxis chartAxis = new com.zalberio.midev.service.mapping.v1.ChartAxis();
            chartAxis.setStyle(StyleMarshaller.marshal(axis.getAxisStyle()));
            chartAxis.setLabel(axis.isLabelVisible());
            chartAxis.setVisible(axis.isAxisVisible());
            layer.setDomainAxis(chartAxis);
        }

        // The local variable is reused for the range axis; the domain axis has already been set on
        // the layer at this point.
        axis = lineChartLayer.getRangeAxis();
        if (axis != null)
        {
            com.zalberio.midev.service.mapping.v1.ChartAxis chartAxis = new com.zalberio.midev.service.mapping.v1.ChartAxis();
            chartAxis.setStyle(StyleMarshaller.marshal(axis.getAxisStyle()));
            chartAxis.setLabel(axis.isLabelVisible());
            chartAxis.setVisible(axis.isAxisVisible());
            layer.setRangeAxis(chartAxis);
        }

        layer.setHorizontalAlignment(MappingCommonMarshaller.marshal(lineChartLayer.getHorizontalAlignment()));
        layer.setVerticalAlignment(MappingCommonMarshaller.marshal(lineChartLayer.getVerticalAlignment()));

        return layer;
    }

    /**
     * Returns null for a null plot; otherwise it converts both grids through marshalGrid and
     * copies the plot style and the outline flag.
     */
    private com.zalberio.midev.service.mapping.v1.ChartPlot marshalChartPlot(ChartPlot chartPlot)
    {
        com.zalberio.midev.service.mapping.v1.ChartPlot result = null;
        
        if (chartPlot != null)
        {
            result = new com.zalberio.midev.service.mapping.v1.ChartPlot();
            result.setDomainGrid(marshalGrid(chartPlot.getDomainGrid()));
            result.setRangeGrid(marshalGrid(chartPlot.getRangeGrid()));
            result.setStyle(StyleMarshaller.marshal(chartPlot.getPlotStyle()));
            result.setVisibleOutline(chartPlot.isOutlineVisible());
        }

        return result;
    }

    /**
     * Returns null for a null grid, so a plot may carry only one of its two grids.
     */
    private Grid marshalGrid(com.zalberio.midev.service.mapping.definition.layer.Grid grid)
    {
        Grid result = null;
        
        if (grid != null)
        {
            result = new Grid();
            result.setStyle(StyleMarshaller.marshal(grid.getGridStyle()));
            result.setVisible(grid.isGridVisible());
        }

        return result;
    }
    
    /**
     * Method used to marshal an architecture model label layer.
     * @param labelLayer The label layer
     * @return The marshaled jaxb label layer, or null if the layer has no label sources.
     */
    private com.zalberio.midev.service.mapping.v1.Layer marshal(LabelLayer labelLayer)
    {
        // Collected first so that a layer is built only when at least one source exists.
        List<LabelSource> labelSourceList = new ArrayList<LabelSource>();

        List<com.zalberio.midev.service.mapping.definition.layer.LabelSource> labelSources = labelLayer.getLabelSources();
        if (labelSources != null)
        {
            for (com.zalberio.midev.service.mapping.definition.layer.LabelSource source : labelSources)
            {
                // Each source goes through the resolver; a resolver failure or a non-feature
                // result throws and stops the conversion of the whole layer tree.
                LabelSource labelSource = marshalLabelSource(source);
                labelSourceList.add(labelSource);
            }
        }

        com.zalberio.midev.service.mapping.v1.LabelLayer layer = null;

        // With no sources, null is returned and marshal(Layer) turns that into an empty list, so
        // the label layer is left out, including from its parent group.
        if (!labelSourceList.isEmpty())
        {
            layer = new com.zalberio.midev.service.mapping.v1.LabelLayer();
            layer.getLabelSource().addAll(labelSourceList);
        }

        return layer;
    }

    /**
     * Method used to lookup a label source if a 'name' reference is discovered.
     * @param source The label source to be marshaled.
     * @return The marshaled label source.
     */
    private LabelSource marshalLabelSource(com.zalberio.midev.service.mapping.definition.layer.LabelSource source)
    {
        // The resolver turns a name reference into the label source it names; what it returns for
        // other sources depends on its implementation.
        com.zalberio.midev.service.mapping.definition.layer.LabelSource resolvedLabelSource =
            m_labelSourceResolver.resolve(source);

        // instanceof is false for null, so a null result also throws here.
        if (!(resolvedLabelSource instanceof FeatureLabelSource))
        {
            throw new MappingRuntimeException("NamedLabelSource did not fully resolve to FeatureLabelSource.");
        }

        // The cast makes Java choose the FeatureLabelSource overload at compile time instead of
        // calling this method again.
        return marshalLabelSource((FeatureLabelSource)resolvedLabelSource);
    }

    /**
     * This method marshals a feature label source to a jaxb label source.
     * @param source The source to marshal.
     * @return The label source
     */
    private LabelSource marshalLabelSource(FeatureLabelSource source)
    {
        LabelSource labelSource = new LabelSource();

        labelSource.setRenderable(source.isRenderable());

        labelSource.setTable(TableMarshaller.marshal(source.getTable()));

        // The cast requires text label properties; any other type throws ClassCastException, while
        // a null passes the cast.
        TextLabelProperties labelProps = (TextLabelProperties)source.getLabelProperties();
        LabelProperties props = MappingCommonMarshaller.marshal(labelProps);
        String expression = source.getExpression();

        // The source expression is stored inside the label properties, and properties are created
        // when the conversion gave none, so the expression is not lost. For example, a source with
        // no label properties but with an expression gets a new properties object that holds only
        // that expression.
        if (expression != null)
        {
            if (props == null)
            {
                props = new LabelProperties();
            }
            props.setExpression(expression);
        }
        labelSource.setLabelProperties(props);
        // Unlike the layer-level list in marshal(Layer), this is set even when the conversion
        // returns null.
        labelSource.setVisibilityConstraintList(MappingCommonMarshaller.marshal(source.getVisibilityConstraints()));
        labelSource.setName(source.getName());

        // Label sources use the label-theme conversion of the feature label modifiers, while
        // feature and line linkage layers use the style-theme conversion.
        LabelThemeList labelThemeList = ThemeMarshaller.marshalLabelTheme(source.getFeatureLabelModifiers());
        labelSource.setThemeList(labelThemeList);

        return labelSource;
    }

    /**
     * This method marshals an architecture object feature layer to a jaxb feature layer.
     * @param featureLayer The feature layer to marshal.
     * @return The marshaled feature layer.
     */
    private com.zalberio.midev.service.mapping.v1.Layer marshal(FeatureLayer featureLayer)
    {
        com.zalberio.midev.service.mapping.v1.FeatureLayer layer = new com.zalberio.midev.service.mapping.v1.FeatureLayer();
        // Style modifiers become the theme list.
        ThemeList themeList = ThemeMarshaller.marshalStyleTheme(featureLayer.getFeatureStyleModifiers());
        layer.setThemeList(themeList);
        layer.setTable(TableMarshaller.marshal(featureLayer.getTable()));
        layer.setShowLineDirection(featureLayer.getShowLineDirection());
        return layer;
    }

    /**
     * This method marshals an architecture model line linkage layer.
     * @param lineLinkageLayer The line linkage layer to marshal.
     * @return The marshaled jaxb line linkage layer.
     */
    private com.zalberio.midev.service.mapping.v1.Layer marshal(LineLinkageLayer lineLinkageLayer)
    {
        com.zalberio.midev.service.mapping.v1.LineLinkageLayer layer = new com.zalberio.midev.service.mapping.v1.LineLinkageLayer();
        ThemeList themeList = ThemeMarshaller.marshalStyleTheme(lineLinkageLayer.getFeatureStyleModifiers());
        layer.setThemeList(themeList);

        // A line linkage layer uses two tables, one for geometry and one for linkage; each is
        // converted separately.
        Table geometryTable = TableMarshaller.marshal(lineLinkageLayer.getGeometryTable());
        layer.setGeometryTable(geometryTable);

        Table linkageTable = TableMarshaller.marshal(lineLinkageLayer.getLinkageTable());
        layer.setLinkageTable(linkageTable);

        // The source, destination, metric and relationship expressions are copied verbatim.
        layer.setSourceExpression(lineLinkageLayer.getSourceExpression());
        layer.setDestinationExpression(lineLinkageLayer.getDestinationExpression());
        layer.setMetricExpression(lineLinkageLayer.getMetricExpression());
        layer.setRelationshipExpression(lineLinkageLayer.getRelationshipExpression());

        // The point styles at both ends are converted separately, followed by the direction-arrow
        // flag.
        layer.setSourcePointStyle(StyleMarshaller.marshal(lineLinkageLayer.getSourcePointStyle()));
        layer.setDestinationPointStyle(StyleMarshaller.marshal(lineLinkageLayer.getDestinationPointStyle()));
        layer.setDirectionArrowEnabled(lineLinkageLayer.isDirectionArrowOn());

        return layer;
    }

    /**
     * Method to marshal an architecture object graduation method.
     * @param graduationMethod The graduation method to marshal
     * @return The marshaled jaxb graduation method
     */
    private GraduationMethod marshal(com.zalberio.midev.mapping.thematics.GraduationMethod graduationMethod)
    {
        // A null method gives null, which callers store directly in the graduation or in the
        // layer.
        if (graduationMethod == null)
        {
            return null;
        }

        // Enum conversion is by constant name, so both enums must declare the same names; a name
        // missing from the JAXB enum makes valueOf throw IllegalArgumentException. The same rule
        // holds for the other enum conversions below but the chart effect type, whose engine AS3D
        // is the JAXB AS_3_D.
        return GraduationMethod.valueOf(graduationMethod.name());
    }

    /**
     * Method to marshal an architecture model chart effect type.
     * @param chartEffectType The effect type to marshal
     * @return The jaxb chart effect type.
     */
    private ChartEffectType marshal(com.zalberio.midev.mapping.thematics.ChartEffectType chartEffectType)
    {
        if (chartEffectType == null)
        {
            return null;
        }

        // Every non-null value other than AS3D becomes FLAT, so this conversion never fails on an
        // unknown constant.
        return chartEffectType == com.zalberio.midev.mapping.thematics.ChartEffectType.AS3D ? ChartEffectType.AS_3_D : ChartEffectType.FLAT;
    }

    /**
     * Method to marshal an architecture object bar chart type.
     * @param chartType The chart type to marshal
     * @return The jaxb BarChartType.
     */
    private BarChartType marshal(com.zalberio.midev.mapping.layers.bar.BarChartType chartType)
    {
        // A null chart type gives null.
        if (chartType == null)
        {
            return null;
        }

        return BarChartType.valueOf(chartType.name());
    }

    /**
     * Method to marshal an architecture object pie chart type.
     * @param chartType The pie chart type to marshal
     * @return The jaxb PieChartType.
     */
    private PieChartType marshal(com.zalberio.midev.mapping.layers.pie.PieChartType chartType)
    {
        // A null pie chart type gives null.
        if (chartType == null)
        {
            return null;
        }

        return PieChartType.valueOf(chartType.name());
    }

    /**
     * Method to marshal an architecture object pie chart render direction.
     * @param wedgeRenderDirection The render direction to marshal.
     * @return The jaxb render direction.
     */
    private WedgeRenderDirection marshal(com.zalberio.midev.mapping.layers.pie.WedgeRenderDirection wedgeRenderDirection)
    {
        // A null wedge direction gives null.
        if (wedgeRenderDirection == null)
        {
            return null;
        }

        return WedgeRenderDirection.valueOf(wedgeRenderDirection.name());
    }

    /**
     * This method marshals an architecture model graduateSymbolLayer layer to a jaxb graduateSymbolLayer.
     * @param graduateSymbolLayer The graduateSymbolLayer layer to marshal.
     * @return The marshaled graduateSymbolLayer layer.
     */
    private com.zalberio.midev.service.mapping.v1.Layer marshal(GraduatedSymbolLayer graduateSymbolLayer)
    {
        com.zalberio.midev.service.mapping.v1.GraduatedSymbolLayer layer
            = new com.zalberio.midev.service.mapping.v1.GraduatedSymbolLayer();

        // This layer's table comes from getTable, as for the pie, bar and line chart layers.
        layer.setTable(TableMarshaller.marshal(graduateSymbolLayer.getTable()));

        com.zalberio.midev.mapping.thematics.GraduationMethod graduationMethod =
            graduateSymbolLayer.getGraduationMethod();

        // The graduation method is set directly on this layer instead of inside a Graduation
        // object as for pie and bar layers.
        layer.setGraduationMethod(marshal(graduationMethod));

        layer.setIgnoredValue(graduateSymbolLayer.getIgnoredValue());
        layer.setNegativeSymbol(StyleMarshaller.marshal(graduateSymbolLayer.getNegativeSymbol()));
        layer.setPositiveSymbol(StyleMarshaller.marshal(graduateSymbolLayer.getPositiveSymbol()));
        layer.setValueExpression(graduateSymbolLayer.getValueExpression());
        // The description and the renderable flag set here are set again from the same layer in
        // marshal(Layer).
        layer.setDescription(graduateSymbolLayer.getDescription());

        layer.setShowNegativeSymbol(graduateSymbolLayer.isShowNegativeSymbol());
        layer.setShowPositiveSymbol(graduateSymbolLayer.isShowPositiveSymbol());
        layer.setSpatialExpression(graduateSymbolLayer.getSpatialExpression());

        // The value at size is unboxed only when present; a null leaves the JAXB default.
        if (graduateSymbolLayer.getValueAtSize() != null)
        {
            layer.setValueAtSize(graduateSymbolLayer.getValueAtSize().doubleValue());
        }

        layer.setRenderable(graduateSymbolLayer.isRenderable());

        // The base size is always set and pairs the reference scale with its enabled flag, the
        // same structure the chart layers fill from their own getters.
        BaseSize symbolBaseSize = new BaseSize();
        symbolBaseSize.setMapScale(graduateSymbolLayer.getReferenceScale());
        symbolBaseSize.setUseScale(graduateSymbolLayer.isReferenceScaleEnabled());
        layer.setSymbolBaseSize(symbolBaseSize);

        return layer;
    }

    /**
     * This method marshals an architecture model group layer and its child layers to a jaxb group layer.
     * @param groupLayer The group layer to marshal.
     * @return The marshaled group layer.
     */
    private com.zalberio.midev.service.mapping.v1.Layer marshal(GroupLayer groupLayer)
    {
        com.zalberio.midev.service.mapping.v1.GroupLayer newGroupLayer
            = new com.zalberio.midev.service.mapping.v1.GroupLayer();

        // A null child list produces an empty group rather than no group.
        if (groupLayer.getLayers() != null)
        {
            for (Layer childLayer : groupLayer.getLayers())
            {
                // Each child goes back through marshal(Layer), so it gets its own visibility
                // constraints, description and renderable flag, and nested groups are converted at
                // any depth. Null, unsupported or source-less label children add nothing. For
                // example, children [feature layer, null, label layer without sources] give a
                // group with one layer, and child order is kept.
                newGroupLayer.getLayer().addAll(marshal(childLayer));
            }

        }

        return newGroupLayer;
    }
}
