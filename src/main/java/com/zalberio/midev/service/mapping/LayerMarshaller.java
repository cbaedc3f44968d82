/*
 * Converts runtime map layers into definition-layer objects by choosing a type-specific conversion
 * for each ILayer and then setting the fields every layer shares. The public marshal(ILayer) tests
 * the layer against a fixed sequence of types, where the first match wins. It calls the matching
 * private overload and afterwards sets visibility constraints, description and renderable on the
 * result. The overloads build a new definition object, hand tables to TableMarshaller and themes
 * to ThemeMarshaller, and fill absent chart settings with fixed defaults via
 * ObjectUtils.defaultIfNull. Group layers recurse into the dispatcher for each child, and
 * unsupported layers and label layers without sources come back as null.
 */
package com.zalberio.midev.service.mapping;

import com.zalberio.midev.logging.Logger;
import com.zalberio.midev.logging.LoggerFactory;
import com.zalberio.midev.mapping.IFeatureLayer;
import com.zalberio.midev.mapping.IGraduatedSymbolLayer;
import com.zalberio.midev.mapping.IGroupLayer;
import com.zalberio.midev.mapping.ILayer;
import com.zalberio.midev.mapping.IVisibilityConstraint;
import com.zalberio.midev.mapping.VisibilityConstraintList;
import com.zalberio.midev.mapping.labeling.FeatureLabelInfoBuilder;
import com.zalberio.midev.mapping.labeling.FeatureLabelSource;
import com.zalberio.midev.mapping.labeling.IFeatureLabelSource;
import com.zalberio.midev.mapping.labeling.ILabelLayer;
import com.zalberio.midev.mapping.labeling.ILabelSource;
import com.zalberio.midev.mapping.layers.bar.BarChartType;
import com.zalberio.midev.mapping.layers.bar.IBarLayer;
import com.zalberio.midev.mapping.layers.linechart.ChartAxis;
import com.zalberio.midev.mapping.layers.linechart.ILineChartLayer;
import com.zalberio.midev.mapping.layers.linelinkage.ILineLinkageLayer;
import com.zalberio.midev.mapping.layers.pie.IPieLayer;
import com.zalberio.midev.mapping.layers.pie.PieChartType;
import com.zalberio.midev.mapping.layers.pie.WedgeRenderDirection;
import com.zalberio.midev.mapping.resource.NamedFeatureLabelSource;
import com.zalberio.midev.mapping.thematics.CategoryList;
import com.zalberio.midev.mapping.thematics.ChartEffectType;
import com.zalberio.midev.mapping.thematics.GraduationMethod;
import com.zalberio.midev.repository.spi.Resource;
import com.zalberio.midev.service.mapping.definition.layer.BarLayer;
import com.zalberio.midev.service.mapping.definition.layer.Category;
import com.zalberio.midev.service.mapping.definition.layer.ChartPlot;
import com.zalberio.midev.service.mapping.definition.layer.FeatureLayer;
import com.zalberio.midev.service.mapping.definition.layer.GraduatedSymbolLayer;
import com.zalberio.midev.service.mapping.definition.layer.Grid;
import com.zalberio.midev.service.mapping.definition.layer.GroupLayer;
import com.zalberio.midev.service.mapping.definition.layer.LabelLayer;
import com.zalberio.midev.service.mapping.definition.layer.LabelSource;
import com.zalberio.midev.service.mapping.definition.layer.Layer;
import com.zalberio.midev.service.mapping.definition.layer.LineChartLayer;
import com.zalberio.midev.service.mapping.definition.layer.LineLinkageLayer;
import com.zalberio.midev.service.mapping.definition.layer.NamedLabelSource;
import com.zalberio.midev.service.mapping.definition.layer.NamedLayer;
import com.zalberio.midev.service.mapping.definition.layer.PieLayer;
import com.zalberio.midev.service.mapping.definition.layer.theme.FeatureStyleModifier;
import com.zalberio.midev.service.mapping.definition.layer.theme.ThemeMarshaller;
import com.zalberio.midev.service.mapping.definition.layer.theme.label.FeatureLabelModifier;
import com.zalberio.midev.style.HorizontalAlignment;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.style.VerticalAlignment;
import com.zalberio.midev.table.definition.TableMarshaller;
import com.zalberio.midev.table.resource.NamedTable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public final class LayerMarshaller {
    /**
     * Only written to when the dispatcher meets a layer type it has no branch for.
     */
    private static final Logger LOG = LoggerFactory.getLogger(LayerMarshaller.class);

    /**
     * Private so the class is never instantiated; all conversion goes through static methods.
     */
    private LayerMarshaller() {}

    /**
     * Entry point for any layer. Because the branches are tested in order, a layer that is both a
     * Resource and an IFeatureLayer becomes a NamedLayer reference by path rather than a full
     * feature definition, so keep Resource first if that is to hold. The layer overloads called
     * here do not set renderable or visibility constraints themselves, so calling one directly
     * skips those fields.
     */
    public static Layer marshal(final ILayer layer) {
        Layer defLayer;
        if (layer instanceof Resource) {
            defLayer = marshal((Resource) layer);
        } else if (layer instanceof IFeatureLayer) {
            defLayer = marshal((IFeatureLayer) layer);
        } else if (layer instanceof ILineLinkageLayer) {
            defLayer = marshal((ILineLinkageLayer) layer);
        } else if (layer instanceof ILabelLayer) {
            defLayer = marshal((ILabelLayer) layer);
        } else if (layer instanceof IBarLayer) {
            defLayer = marshal((IBarLayer) layer);
        } else if (layer instanceof ILineChartLayer) {
            defLayer = marshal((ILineChartLayer) layer);
        } else if (layer instanceof IPieLayer) {
            defLayer = marshal((IPieLayer) layer);
        } else if (layer instanceof IGraduatedSymbolLayer) {
            defLayer = marshal((IGraduatedSymbolLayer) layer);
        } else if (layer instanceof IGroupLayer) {
            defLayer = marshal((IGroupLayer) layer);
        } else {
            // Unsupported types are logged and yield null instead of throwing, so a caller such as
            // the group branch must tolerate null results.
            LOG.warn("Attempting to marshal an unsupported layer type: " + layer.getClass().getName());
            return null;
        }
        // The label-layer branch returns null when it has no sources; stopping here keeps the
        // shared fields from being set on nothing and passes the null on.
        if (defLayer == null) {
            return null;
        }
        // Shared fields are set here, after dispatch, so every branch gets them the same way.
        // getVisibilityConstraints returns null rather than an empty list when nothing is enabled,
        // so the definition then has no constraints at all.
        defLayer.setVisibilityConstraints(LayerMarshaller.getVisibilityConstraints(layer.getVisibilityConstraints()));
        defLayer.setDescription(layer.getDescription());
        defLayer.setRenderable(layer.isRenderable());
        return defLayer;
    }

    /**
     * Named layers are stored only as a reference: the resource path, plus the backing table's
     * path when the layer is a feature layer whose table is itself a NamedTable. Any other table,
     * or a non-feature resource, leaves the table reference unset, and no styling or table content
     * is copied.
     */
    private static Layer marshal(final Resource namedLayer) {
        final NamedLayer namedLayerResponse = new NamedLayer();
        namedLayerResponse.setPath(namedLayer.getPath());
        if (namedLayer instanceof IFeatureLayer
                && ((IFeatureLayer) namedLayer).getTable() instanceof NamedTable) {
            final NamedTable namedTable = (NamedTable) ((IFeatureLayer) namedLayer).getTable();
            namedLayerResponse.setNamedTableRef(namedTable.getPath());
        }
        return namedLayerResponse;
    }

    /**
     * Inline feature layers carry their full content: style modifiers converted by
     * ThemeMarshaller, the table converted by TableMarshaller, and the line-direction flag and
     * label-source reference copied as they are.
     */
    private static Layer marshal(final IFeatureLayer featureLayer) {
        final FeatureLayer featureLayerResponse = new FeatureLayer();
        final List<FeatureStyleModifier> modifierList = ThemeMarshaller.marshalStyleTheme(featureLayer.getFeatureStyleModifierList());
        featureLayerResponse.setFeatureStyleModifiers(modifierList);
        featureLayerResponse.setTable(TableMarshaller.marshall(featureLayer.getTable()));
        featureLayerResponse.setShowLineDirection(featureLayer.showLineDirection());
        featureLayerResponse.setNamedLabelSourceRef(featureLayer.getNamedLabelSourceRef());
        featureLayerResponse.setDescription(featureLayer.getDescription());
        return featureLayerResponse;
    }

    /**
     * Line linkage layers hold two tables, one for geometry and one for linkage rows, each
     * converted separately by TableMarshaller; the five expressions, both point styles and the
     * arrow flag are copied without change or defaults.
     */
    private static Layer marshal(final ILineLinkageLayer lineLinkageLayer) {
        final LineLinkageLayer lineLinkageLayerResponse = new LineLinkageLayer();
        lineLinkageLayerResponse
                .setFeatureStyleModifiers(ThemeMarshaller.marshalStyleTheme(lineLinkageLayer.getFeatureStyleModifierList()));
        lineLinkageLayerResponse.setGeometryTable(TableMarshaller.marshall(lineLinkageLayer.getGeometryTable()));
        lineLinkageLayerResponse.setLinkageTable(TableMarshaller.marshall(lineLinkageLayer.getLinkageTable()));
        lineLinkageLayerResponse.setSourceExpression(lineLinkageLayer.getSourceExpression());
        lineLinkageLayerResponse.setDestinationExpression(lineLinkageLayer.getDestinationExpression());
        lineLinkageLayerResponse.setMetricExpression(lineLinkageLayer.getMetricExpression());
        lineLinkageLayerResponse.setRelationshipExpression(lineLinkageLayer.getRelationshipExpression());
        lineLinkageLayerResponse.setReferenceGeometryExpression(lineLinkageLayer.getReferenceGeometryExpression());
        lineLinkageLayerResponse.setSourcePointStyle(lineLinkageLayer.getSourcePointStyle());
        lineLinkageLayerResponse.setDestinationPointStyle(lineLinkageLayer.getDestinationPointStyle());
        lineLinkageLayerResponse.setDirectionArrowOn(lineLinkageLayer.isDirectionArrowOn());
        lineLinkageLayerResponse.setDescription(lineLinkageLayer.getDescription());
        return lineLinkageLayerResponse;
    }

    /**
     * Each source goes through the public marshal(ILabelSource), which throws
     * IllegalArgumentException for an unknown source type, so one such source aborts the whole
     * layer. Sources keep their original order.
     */
    private static Layer marshal(final ILabelLayer labelLayer) {
        final List<LabelSource> labelSources = new ArrayList<>();
        for (final ILabelSource source : labelLayer.getLabelSources()) {
            final LabelSource defSource = marshal(source);
            labelSources.add(defSource);
        }
        // A layer with zero sources yields null rather than an empty LabelLayer; the dispatcher
        // then returns null, and a group holding this layer gets a null child.
        if (labelSources.isEmpty()) {
            return null;
        }
        final LabelLayer labelLayerResponse = new LabelLayer();
        labelLayerResponse.setDescription(labelLayer.getDescription());
        labelLayerResponse.setLabelSources(labelSources);
        return labelLayerResponse;
    }

    /**
     * Converts one label source. Runtime sources of the concrete FeatureLabelSource class are
     * copied in full into the definition class of the same simple name, which is why that one is
     * written fully qualified; named sources become a reference by path. Any other type, including
     * an IFeatureLabelSource that is neither of these two classes, ends in
     * IllegalArgumentException. This method sets renderable and visibility constraints itself,
     * since it is not reached through the dispatcher's shared step.
     */
    public static LabelSource marshal(final ILabelSource iLabelSource) {
        if (iLabelSource instanceof FeatureLabelSource) {
            final IFeatureLabelSource featureLabelSource = (IFeatureLabelSource) iLabelSource;
            final com.zalberio.midev.service.mapping.definition.layer.FeatureLabelSource featureLabelSourceResponse =
                    new com.zalberio.midev.service.mapping.definition.layer.FeatureLabelSource();

            featureLabelSourceResponse.setRenderable(iLabelSource.isRenderable());
            featureLabelSourceResponse.setLabelProperties(featureLabelSource.getBaseProperties());
            featureLabelSourceResponse.setTable(TableMarshaller.marshall(featureLabelSource.getTable()));
            featureLabelSourceResponse.setVisibilityConstraints(
                    LayerMarshaller.getVisibilityConstraints(iLabelSource.getVisibilityConstraints()));
            featureLabelSourceResponse.setName(iLabelSource.getName());
            // The expression is only read from a FeatureLabelInfoBuilder; with any other builder
            // the definition's expression is left unset.
            if (featureLabelSource.getLabelInfoBuilder() instanceof FeatureLabelInfoBuilder) {
                featureLabelSourceResponse.setExpression(
                        ((FeatureLabelInfoBuilder) featureLabelSource.getLabelInfoBuilder()).getExpression());
            }
            final List<FeatureLabelModifier> labelThemes =
                    ThemeMarshaller.marshalLabelTheme(featureLabelSource.getFeatureLabelModifierList());
            featureLabelSourceResponse.setFeatureLabelModifiers(labelThemes);
            return featureLabelSourceResponse;
        } else if (iLabelSource instanceof NamedFeatureLabelSource) {
            final NamedFeatureLabelSource namedFeatureLabelSource = (NamedFeatureLabelSource) iLabelSource;
            final String labelSourceRef = namedFeatureLabelSource.getPath();
            final NamedLabelSource namedLabelSourceResponse = new NamedLabelSource(labelSourceRef);
            namedLabelSourceResponse.setRenderable(namedFeatureLabelSource.isRenderable());
            return namedLabelSourceResponse;
        } else {
            throw new IllegalArgumentException("Unknown ILabelSource: " + iLabelSource.getClass().getName());
        }
    }

    /**
     * Bar layers get fixed defaults for every value read through defaultIfNull: square-root
     * graduation, graduated on, MULTIPLE chart type, FLAT effect, centred both ways, independent
     * scale off, and offsets of 2.0. For example, a layer returning null from getXOffSet and 5.0
     * from getYOffSet ends with xOffset 2.0 and yOffset 5.0. Width, height, opacity and the other
     * values are copied with no default applied.
     */
    private static Layer marshal(final IBarLayer layer) {
        final BarLayer barLayerResponse = new BarLayer();
        barLayerResponse.setTable(TableMarshaller.marshall(layer.getTable()));
        barLayerResponse.setUseScale(layer.isUseScale());
        barLayerResponse.setRefMapScale(layer.getMapScale());
        barLayerResponse.setSumForSize(layer.getSumForSize());
        final IStyle border = layer.getBorderStyle();
        barLayerResponse.setBorderStyle(border);
        barLayerResponse.setGraduationMethod(ObjectUtils.defaultIfNull(layer.getGraduationMethod(),
                GraduationMethod.SQUARE_ROOT));
        barLayerResponse.setGraduated(ObjectUtils.defaultIfNull(layer.isGraduated(), true));
        // The one-argument getCategories keeps each category's fill.
        barLayerResponse.setCategoryList(getCategories(layer.getCategoryList()));
        barLayerResponse.setChartWidth(layer.getChartWidth());
        barLayerResponse.setChartHeight(layer.getChartHeight());
        barLayerResponse.setOpacity(layer.getOpacity());
        barLayerResponse.setReferenceGeometryExpression(layer.getReferenceGeometryExpression());

        barLayerResponse.setChartType(ObjectUtils.defaultIfNull(layer.getChartType(), BarChartType.MULTIPLE));
        barLayerResponse.setChartEffectType(ObjectUtils.defaultIfNull(layer.getChartEffectType(), ChartEffectType.FLAT));
        barLayerResponse.setHorizontalAlignment(ObjectUtils.defaultIfNull(layer.getHorizontalAlignment(),
                                                                                                HorizontalAlignment.CENTER));
        barLayerResponse.setVerticalAlignment(ObjectUtils.defaultIfNull(layer.getVerticalAlignment(),
                                                                                            VerticalAlignment.MIDDLE));
        barLayerResponse.setIndependentScale(ObjectUtils.defaultIfNull(layer.isIndependentScale(), false));
        barLayerResponse.setxOffset(ObjectUtils.defaultIfNull(layer.getXOffSet(), 2d));
        barLayerResponse.setyOffset(ObjectUtils.defaultIfNull(layer.getYOffSet(), 2d));
        barLayerResponse.setDescription(layer.getDescription());
        return barLayerResponse;
    }

    /**
     * Public, unlike the other layer overloads, so it can be called directly, but then the
     * definition lacks the visibility constraints and renderable flag that only marshal(ILayer)
     * sets. The plot and both axes are optional and are converted only when present.
     */
    public static Layer marshal(final ILineChartLayer layer) {
        final LineChartLayer lineLayerResponse = new LineChartLayer();
        lineLayerResponse.setTable(TableMarshaller.marshall(layer.getTable()));
        lineLayerResponse.setUseScale(layer.isUseScale());
        lineLayerResponse.setRefMapScale(layer.getMapScale());
        final IStyle line = layer.getLineStyle();
        lineLayerResponse.setLine(line);
        if (layer.getPlot() != null) {
            final ChartPlot plot = marshalChartPlot(layer.getPlot());
            lineLayerResponse.setChartPlot(plot);
        }
        // Passing false drops each category's fill; only description and expression are copied,
        // and applyStyle is still set to true.
        lineLayerResponse.setCategoryList(getCategories(layer.getCategoryList(), false));
        lineLayerResponse.setChartWidth(layer.getChartWidth());
        lineLayerResponse.setChartHeight(layer.getChartHeight());
        lineLayerResponse.setOpacity(layer.getOpacity());
        lineLayerResponse.setReferenceGeometryExpression(layer.getReferenceGeometryExpression());

        // The same local is reused, first for the domain axis and then reassigned to the range
        // axis, and each is converted into a new definition ChartAxis with the same three
        // properties.
        ChartAxis axis = layer.getDomainAxis();
        if (axis != null) {
            final com.zalberio.midev.service.mapping.definition.layer.ChartAxis defAxis =
                new com.zalberio.midev.service.mapping.definition.layer.ChartAxis();
            defAxis.setAxisStyle(axis.getAxisStyle());
            defAxis.setLabelVisible(axis.isLabelVisible());
            defAxis.setAxisVisible(axis.isAxisVisible());
            lineLayerResponse.setDomainAxis(defAxis);
        }
        axis = layer.getRangeAxis();
        if (axis != null) {
            final com.zalberio.midev.service.mapping.definition.layer.ChartAxis defAxis =
                new com.zalberio.midev.service.mapping.definition.layer.ChartAxis();
            defAxis.setAxisStyle(axis.getAxisStyle());
            defAxis.setLabelVisible(axis.isLabelVisible());
            defAxis.setAxisVisible(axis.isAxisVisible());
            lineLayerResponse.setRangeAxis(defAxis);
        }

        // Only the two alignments get defaults here; the line chart has no graduation, chart-type
        // or offset defaults.
        lineLayerResponse.setHorizontalAlignment(ObjectUtils.defaultIfNull(layer.getHorizontalAlignment(),
                HorizontalAlignment.CENTER));
        lineLayerResponse.setVerticalAlignment(ObjectUtils.defaultIfNull(layer.getVerticalAlignment(),
                VerticalAlignment.MIDDLE));
        lineLayerResponse.setDescription(layer.getDescription());

        return lineLayerResponse;
    }

    /**
     * Either grid may be absent; marshalGrid turns a null grid into null, so the definition plot
     * then has no grid on that side.
     */
    private static ChartPlot marshalChartPlot(final com.zalberio.midev.mapping.layers.linechart.ChartPlot plot) {
        final ChartPlot defPlot = new ChartPlot();
        defPlot.setOutlineVisible(plot.isOutlineVisible());
        defPlot.setPlotStyle(plot.getPlotStyle());
        defPlot.setDomainGrid(marshalGrid(plot.getDomainGrid()));
        defPlot.setRangeGrid(marshalGrid(plot.getRangeGrid()));
        return defPlot;
    }

    /**
     * Returns null for a null grid instead of an empty Grid, so absence survives conversion.
     */
    private static Grid marshalGrid(final com.zalberio.midev.mapping.layers.linechart.Grid grid) {
        Grid defGrid = null;
        if (grid != null) {
            defGrid = new Grid();
            defGrid.setGridStyle(grid.getGridStyle());
            defGrid.setGridVisible(grid.isVisible());
        }
        return defGrid;
    }

    /**
     * Pie layers share the bar defaults for graduation, the graduated flag, effect and alignment,
     * and add their own: clockwise wedges, a start angle of 180.0, FULL chart type and a depth
     * factor of 0.12. Categories keep their fills.
     */
    private static Layer marshal(final IPieLayer layer) {
        final PieLayer pieLayer = new PieLayer();
        pieLayer.setTable(TableMarshaller.marshall(layer.getTable()));
        pieLayer.setUseScale(layer.isUseScale());
        pieLayer.setRefMapScale(layer.getMapScale());
        pieLayer.setCategoryList(getCategories(layer.getCategoryList()));
        final IStyle border = layer.getBorderStyle();
        pieLayer.setBorder(border);
        pieLayer.setDiameter(layer.getDiameter());
        pieLayer.setOpacity(layer.getOpacity());
        pieLayer.setSumForDiameter(layer.getSumForDiameter());
        pieLayer.setGraduationMethod(ObjectUtils.defaultIfNull(layer.getGraduationMethod(),
                GraduationMethod.SQUARE_ROOT));
        pieLayer.setGraduated(ObjectUtils.defaultIfNull(layer.isGraduated(), true));
        pieLayer.setWedgeRenderDirection(ObjectUtils.defaultIfNull(layer.getWedgeRenderDirection(),
                WedgeRenderDirection.CLOCKWISE));
        pieLayer.setStartAngle(ObjectUtils.defaultIfNull(layer.getStartAngle(), 180d));
        pieLayer.setChartType(ObjectUtils.defaultIfNull(layer.getChartType(), PieChartType.FULL));
        pieLayer.setChartEffectType(ObjectUtils.defaultIfNull(layer.getChartEffectType(), ChartEffectType.FLAT));
        // The runtime reference geometry expression is stored under the definition's
        // spatial-expression property.
        pieLayer.setSpatialExpression(layer.getReferenceGeometryExpression());
        pieLayer.setHorizontalAlignment(ObjectUtils.defaultIfNull(layer.getHorizontalAlignment(),
                                                                                        HorizontalAlignment.CENTER));
        pieLayer.setVerticalAlignment(ObjectUtils.defaultIfNull(layer.getVerticalAlignment(),
                                                                                    VerticalAlignment.MIDDLE));
        pieLayer.setDepthFactor(ObjectUtils.defaultIfNull(layer.getDepthFactor(), 0.12d));
        pieLayer.setDescription(layer.getDescription());
        return pieLayer;
    }

    /**
     * Only the graduation method gets a default, square root; symbols, expressions, sizes and the
     * reference scale are copied as they are.
     */
    private static Layer marshal(final IGraduatedSymbolLayer layer) {
        final GraduatedSymbolLayer graduateSymbolLayer = new GraduatedSymbolLayer();
        graduateSymbolLayer.setTable(TableMarshaller.marshall(layer.getTable()));
        graduateSymbolLayer.setGraduationMethod(ObjectUtils.defaultIfNull(layer.getGraduationMethod(),
                GraduationMethod.SQUARE_ROOT));
        graduateSymbolLayer.setIgnoredValue(layer.getIgnoredValue());
        graduateSymbolLayer.setNegativeSymbol(layer.getNegativeSymbol());
        graduateSymbolLayer.setPositiveSymbol(layer.getPositiveSymbol());
        graduateSymbolLayer.setValueExpression(layer.getValueExpression());
        graduateSymbolLayer.setShowNegativeSymbol(layer.isNegativeSymbolVisible());
        graduateSymbolLayer.setShowPositiveSymbol(layer.isPositiveSymbolVisible());
        graduateSymbolLayer.setSpatialExpression(layer.getSpatialExpression());
        graduateSymbolLayer.setValueAtSize(layer.getValueAtSize());
        graduateSymbolLayer.setReferenceScale(layer.getReferenceScale());
        graduateSymbolLayer.setReferenceScaleEnabled(layer.isReferenceScaleEnabled());
        graduateSymbolLayer.setDescription(layer.getDescription());
        return graduateSymbolLayer;
    }

    /**
     * Children are converted in iteration order through the public dispatcher, so each child gets
     * its shared fields and nested groups recurse. A child that converts to null, such as an
     * unsupported type or a label layer without sources, is still added, so the list size matches
     * the child count.
     */
    private static Layer marshal(final IGroupLayer layer) {
        final List<Layer> layers = new ArrayList<>();
        for (final ILayer childLayer : layer) {
            layers.add(marshal(childLayer));
        }
        final GroupLayer groupLayer = new GroupLayer();
        groupLayer.setLayers(layers);
        groupLayer.setDescription(layer.getDescription());
        return groupLayer;
    }

    /**
     * Defaults to keeping fills; used by the bar and pie conversions.
     */
    private static List<Category> getCategories(final CategoryList categoryList) {
        return getCategories(categoryList, true);
    }

    /**
     * Builds one new definition Category per runtime category, in order; an empty list yields an
     * empty list, not null. For example, three categories with includeStyles false give three
     * entries carrying description and expression but no fill.
     */
    private static List<Category> getCategories(final CategoryList categoryList, final boolean includeStyles) {
        final List<Category> defCategories = new ArrayList<>();
        for (final com.zalberio.midev.mapping.thematics.Category category : categoryList) {
            final Category defCategory = new Category();
            if (includeStyles) {
                defCategory.setFill(category.getFill());
            }
            defCategory.setDescription(category.getDescription());
            defCategory.setExpression(category.getExpression());
            // applyStyle is set to true for every category regardless of includeStyles.
            defCategory.setApplyStyle(true);
            defCategories.add(defCategory);
        }
        return defCategories;
    }

    /**
     * Filters on two levels: a null or disabled list contributes nothing, and from an enabled list
     * only enabled constraints are kept, as the same instances. For example, an enabled list of
     * three with one disabled gives a list of two, while the same list switched off, or one whose
     * constraints are all disabled, gives null.
     */
    private static List<IVisibilityConstraint> getVisibilityConstraints(
            final VisibilityConstraintList constraints) {
        final List<IVisibilityConstraint> visibilityConstraints = new ArrayList<>();
        if (constraints != null && constraints.isEnabled()) {
            for (final IVisibilityConstraint ivc : constraints) {
                if (ivc.isEnabled()) {
                    visibilityConstraints.add(ivc);
                }
            }
        }
        // An empty result becomes null, so callers see either null or a non-empty list.
        if (visibilityConstraints.isEmpty()) {
            return null;
        } else {
            return visibilityConstraints;
        }
    }
}
