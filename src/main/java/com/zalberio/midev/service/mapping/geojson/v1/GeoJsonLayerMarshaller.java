/*
 * Converts the internal map layer definitions into the v1 JSON layer model. The public marshal
 * method picks a per-type builder from the layer's concrete class, then sets the description,
 * renderable flag and visibility constraints on whatever that builder returns. The builders share
 * helpers for themes, label properties, categories, base sizes and constraints, and hand tables,
 * styles, units, geometries and attribute values to the sibling marshallers. Most enums cross
 * between the two models by constant name, so each target enum needs a constant named like its
 * source. Exceptions that reach marshal leave it as MappingRuntimeException. The class holds no
 * state.
 */
package com.zalberio.midev.service.mapping.geojson.v1;

import com.zalberio.geometry.geojson.v1.GeoJsonGeometryMarshaller;
import com.zalberio.midev.data.range.RangeBin;
import com.zalberio.midev.data.range.RangeBinList;
import com.zalberio.midev.feature.IAttributeValue;
import com.zalberio.midev.mapping.IVisibilityConstraint;
import com.zalberio.midev.mapping.ScaleVisibilityConstraint;
import com.zalberio.midev.mapping.ZoomVisibilityConstraint;
import com.zalberio.midev.mapping.labeling.TextLabelProperties;
import com.zalberio.midev.mapping.thematics.AllOthers;
import com.zalberio.midev.mapping.thematics.AttributeMap;
import com.zalberio.midev.persistence.json.jackson.geometry.AbstractGeometry;
import com.zalberio.midev.persistence.json.jackson.geometry.Point;
import com.zalberio.midev.persistence.json.jackson.style.AbstractStyle;
import com.zalberio.midev.persistence.json.jackson.style.MapBasicCompositeStyle;
import com.zalberio.midev.persistence.json.jackson.style.MapBasicGridStyle;
import com.zalberio.midev.persistence.json.jackson.style.MapBasicPointStyle;
import com.zalberio.midev.persistence.json.jackson.style.NamedStyle;
import com.zalberio.midev.service.common.json.mapping.layer.v1.AllowDuplicateType;
import com.zalberio.midev.service.common.json.mapping.layer.v1.ApplyStylePart;
import com.zalberio.midev.service.common.json.mapping.layer.v1.BarChartType;
import com.zalberio.midev.service.common.json.mapping.layer.v1.BaseSize;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Bin;
import com.zalberio.midev.service.common.json.mapping.layer.v1.BinList;
import com.zalberio.midev.service.common.json.mapping.layer.v1.CategoryList;
import com.zalberio.midev.service.common.json.mapping.layer.v1.ChartAxis;
import com.zalberio.midev.service.common.json.mapping.layer.v1.ChartEffectType;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Graduation;
import com.zalberio.midev.service.common.json.mapping.layer.v1.GraduationMethod;
import com.zalberio.midev.service.common.json.mapping.layer.v1.HorizontalAlignmentType;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Justification;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelBin;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelBinList;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelCustomRangeTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelIndividualValueTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelOverrideTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelProperties;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelRangeBin;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelRangeBinList;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelRangeTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelRelativeOrientationType;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelThemeList;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Layer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.OverrideTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.PieChartType;
import com.zalberio.midev.service.common.json.mapping.layer.v1.RangeThemeProperties;
import com.zalberio.midev.service.common.json.mapping.layer.v1.RangeThemeType;
import com.zalberio.midev.service.common.json.mapping.layer.v1.RecalculationType;
import com.zalberio.midev.service.common.json.mapping.layer.v1.SpreadBy;
import com.zalberio.midev.service.common.json.mapping.layer.v1.SpreadBySizeMethod;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Theme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.ThemeList;
import com.zalberio.midev.service.common.json.mapping.layer.v1.VerticalAlignmentType;
import com.zalberio.midev.service.common.json.mapping.layer.v1.VisibilityConstraint;
import com.zalberio.midev.service.common.json.mapping.layer.v1.VisibilityConstraintList;
import com.zalberio.midev.service.common.json.mapping.layer.v1.WedgeRenderDirection;
import com.zalberio.midev.service.mapping.definition.layer.BarLayer;
import com.zalberio.midev.service.mapping.definition.layer.Category;
import com.zalberio.midev.service.mapping.definition.layer.FeatureLabelSource;
import com.zalberio.midev.service.mapping.definition.layer.FeatureLayer;
import com.zalberio.midev.service.mapping.definition.layer.GraduatedSymbolLayer;
import com.zalberio.midev.service.mapping.definition.layer.GroupLayer;
import com.zalberio.midev.service.mapping.definition.layer.LabelLayer;
import com.zalberio.midev.service.mapping.definition.layer.LabelSource;
import com.zalberio.midev.service.mapping.definition.layer.LineChartLayer;
import com.zalberio.midev.service.mapping.definition.layer.LineLinkageLayer;
import com.zalberio.midev.service.mapping.definition.layer.NamedLabelSource;
import com.zalberio.midev.service.mapping.definition.layer.NamedLayer;
import com.zalberio.midev.service.mapping.definition.layer.PieLayer;
import com.zalberio.midev.service.mapping.definition.layer.theme.CustomRangeTheme;
import com.zalberio.midev.service.mapping.definition.layer.theme.DotDensityTheme;
import com.zalberio.midev.service.mapping.definition.layer.theme.FeatureStyleModifier;
import com.zalberio.midev.service.mapping.definition.layer.theme.FeatureStyleOverride;
import com.zalberio.midev.service.mapping.definition.layer.theme.IndividualValueTheme;
import com.zalberio.midev.service.mapping.definition.layer.theme.RangeTheme;
import com.zalberio.midev.service.mapping.definition.layer.theme.label.CustomRangeLabelTheme;
import com.zalberio.midev.service.mapping.definition.layer.theme.label.FeatureLabelModifier;
import com.zalberio.midev.service.mapping.definition.layer.theme.label.IndividualValueLabelTheme;
import com.zalberio.midev.service.mapping.definition.layer.theme.label.LabelStyleOverride;
import com.zalberio.midev.service.mapping.definition.layer.theme.label.RangeLabelTheme;
import com.zalberio.midev.service.mapping.ws.v1.MappingRuntimeException;
import com.zalberio.midev.service.style.geojson.v1.GeoJsonStyleMarshaller;
import com.zalberio.midev.service.unit.geojson.UnitMarshaller;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.table.geojson.v1.GeoJsonAttributeMarshaller;
import com.zalberio.midev.table.geojson.v1.GeoJsonTableMarshaller;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Static-only converter. Every method builds a fresh JSON object from its argument and never keeps
 * a reference to it, so concurrent calls share nothing held in this class.
 */
public final class GeoJsonLayerMarshaller {

    /**
     * The private constructor stops instantiation, since all behaviour is reached through static
     * methods.
     */
    private GeoJsonLayerMarshaller() {
    }

    /**
     * Returns null only for a null layer. For any other layer it returns a populated JSON layer or
     * throws MappingRuntimeException. The instanceof chain is tried top to bottom and the first
     * match wins. If one layer class ever extended another, its place in the chain would decide
     * which builder runs.
     */
    public static Layer marshal(com.zalberio.midev.service.mapping.definition.layer.Layer layer) {

        if(layer == null) {
            return null;
        }

        try {

            // None of the builders returns null for a non-null argument, so jsonLayer is always
            // set once the chain completes without throwing.
            Layer jsonLayer;

            if(layer instanceof FeatureLayer) {
                jsonLayer = marshalFeatureLayer((FeatureLayer) layer);
            } else if(layer instanceof NamedLayer) {
                jsonLayer = marshalNamedLayer((NamedLayer) layer);
            } else if(layer instanceof LineLinkageLayer) {
                jsonLayer = marshalLineLinkageLayer((LineLinkageLayer) layer);
            } else if(layer instanceof LabelLayer) {
                jsonLayer = marshalLabelLayer((LabelLayer) layer);
            } else if(layer instanceof BarLayer) {
                jsonLayer = marshalBarLayer((BarLayer) layer);
            } else if(layer instanceof PieLayer) {
                jsonLayer = marshalPieLayer((PieLayer) layer);
            } else if(layer instanceof LineChartLayer) {
                jsonLayer = marshalLineChartLayer((LineChartLayer) layer);
            } else if(layer instanceof GraduatedSymbolLayer) {
                jsonLayer = marshalGraduatedSymbolLayer((GraduatedSymbolLayer) layer);
            } else if(layer instanceof GroupLayer) {
                jsonLayer = marshalGroupLayer((GroupLayer) layer);
            } else {
                // Thrown inside the try, but the first catch rethrows it unchanged, so the caller
                // sees this message rather than a wrapped copy.
                throw new MappingRuntimeException("Unsupported Layer type:" + layer.getClass().getSimpleName());
            }

            // The shared properties are applied here, after the type-specific branch, so no
            // builder has to repeat them. They apply to group layers too, and to each nested
            // child, because children also come through this method.
            jsonLayer.setDescription(layer.getDescription());
            jsonLayer.setRenderable(layer.isRenderable());
            // Becomes null when the layer has no constraints or an empty set, so the JSON carries
            // no empty constraint list.
            jsonLayer.setVisibilityConstraintList(marshalVisibilityConstraintList(layer.getVisibilityConstraints()));

            return jsonLayer;

        } catch(MappingRuntimeException ex) {
            // Rethrown as is, so a MappingRuntimeException raised by a builder, or by a nested
            // child of a group layer, is not wrapped a second time.
            throw ex;

        } catch(Exception ex) {
            // Covers everything else raised during conversion. Examples are an
            // IllegalArgumentException from an enum valueOf with no matching constant name, a
            // ClassCastException from a style or geometry cast, or a NullPointerException from a
            // required field that is missing. The original message and cause are kept.
            throw new MappingRuntimeException(ex.getMessage(), ex);
        }
    }

    /**
     * Each child goes back through marshal, so nested groups are handled recursively and child
     * failures surface as MappingRuntimeException. Child order is kept; a child that marshals to
     * null (a label layer without sources) is left out.
     */
    private static com.zalberio.midev.service.common.json.mapping.layer.v1.GroupLayer marshalGroupLayer(GroupLayer layer) {
        com.zalberio.midev.service.common.json.mapping.layer.v1.GroupLayer groupLayer = new com.zalberio.midev.service.common.json.mapping.layer.v1.GroupLayer();
        List<Layer> layers = new ArrayList<Layer>();

        for(com.zalberio.midev.service.mapping.definition.layer.Layer childLayer : layer.getLayers()) {
            Layer child = marshal(childLayer);
            if(child != null) {
                layers.add(child);
            }
        }

        groupLayer.setLayer(layers);

        return groupLayer;
    }

    /**
     * Each field comes from its own helper or straight from the layer. Label properties become
     * null when the layer has none, and the theme list becomes null when no modifier survives
     * conversion.
     */
    private static com.zalberio.midev.service.common.json.mapping.layer.v1.FeatureLayer marshalFeatureLayer(FeatureLayer layer) {
        com.zalberio.midev.service.common.json.mapping.layer.v1.FeatureLayer featureLayer = new com.zalberio.midev.service.common.json.mapping.layer.v1.FeatureLayer();

        // The table goes through the shared table marshaller, which every table-backed layer type
        // here also uses.
        featureLayer.setTable(GeoJsonTableMarshaller.marshall(layer.getTable()));
        featureLayer.setLabelProperties(marshalLabelProperties(layer.getLabelProperties()));
        featureLayer.setThemeList(marshalThemeList(layer.getFeatureStyleModifiers()));
        featureLayer.setShowLineDirection(layer.getShowLineDirection());
        // The named label source reference is copied as is, without being resolved or checked.
        featureLayer.setNamedLabelSourceRef(layer.getNamedLabelSourceRef());

        return featureLayer;
    }

    /**
     * Only references are written: the named table reference, and the layer path under the JSON
     * name field. The target definition is not expanded.
     */
    private static com.zalberio.midev.service.common.json.mapping.layer.v1.NamedLayer marshalNamedLayer(NamedLayer layer) {
        com.zalberio.midev.service.common.json.mapping.layer.v1.NamedLayer namedLayer = new com.zalberio.midev.service.common.json.mapping.layer.v1.NamedLayer();

        namedLayer.setNamedTableRef(layer.getNamedTableRef());
        // The path, not any display name, is what identifies a named layer in the output.
        String name = layer.getPath();
        namedLayer.setName(name);

        return namedLayer;
    }

    private static com.zalberio.midev.service.common.json.mapping.layer.v1.LineLinkageLayer marshalLineLinkageLayer(LineLinkageLayer layer) {

        if(layer == null) {
            return null;
        }

        com.zalberio.midev.service.common.json.mapping.layer.v1.LineLinkageLayer lineLinkageLayer = new com.zalberio.midev.service.common.json.mapping.layer.v1.LineLinkageLayer();

        // Source, destination, metric and relationship expressions are copied as plain strings,
        // without parsing or validation.
        lineLinkageLayer.setSourceExpression(layer.getSourceExpression());
        lineLinkageLayer.setDestinationExpression(layer.getDestinationExpression());
        lineLinkageLayer.setMetricExpression(layer.getMetricExpression());
        // Two tables are marshalled: one supplies the geometries and the other holds the linkage
        // rows that the expressions refer to.
        lineLinkageLayer.setGeometryTable(GeoJsonTableMarshaller.marshall(layer.getGeometryTable()));
        lineLinkageLayer.setLinkageTable(GeoJsonTableMarshaller.marshall(layer.getLinkageTable()));
        lineLinkageLayer.setRelationshipExpression(layer.getRelationshipExpression());

        // The source point style is kept only when the style marshaller returns a NamedStyle. Any
        // other style class leaves the field unset without an error. The instanceof test alone
        // already rejects null.
        AbstractStyle sourceStyle = GeoJsonStyleMarshaller.marshal(layer.getSourcePointStyle());
        if ( sourceStyle != null && sourceStyle instanceof NamedStyle)
        {
            lineLinkageLayer.setSourcePointStyle(sourceStyle);
        }

        // The destination point style follows the same rule as the source style: only a NamedStyle
        // result is stored.
        AbstractStyle dstStyle = GeoJsonStyleMarshaller.marshal(layer.getDestinationPointStyle());
        if ( dstStyle != null && dstStyle instanceof NamedStyle)
        {
            lineLinkageLayer.setDestinationPointStyle(dstStyle);
        }

        lineLinkageLayer.setDirectionArrowEnabled(layer.isDirectionArrowOn());
        // Shares the feature layer's theme handling, so override themes with unsupported style
        // classes are dropped here as well.
        lineLinkageLayer.setThemeList(marshalThemeList(layer.getFeatureStyleModifiers()));

        return lineLinkageLayer;
    }

    /**
     * A label layer must have at least one label source. A null or empty source list throws
     * MappingRuntimeException, which marshal passes on unchanged, so for a non-null layer this
     * never returns null.
     */
    private static Layer marshalLabelLayer(LabelLayer layer) {

        if(layer == null) {
            return null;
        }

        Layer labelLayer = null;

        if(layer.getLabelSources() != null && !layer.getLabelSources().isEmpty()) {
            com.zalberio.midev.service.common.json.mapping.layer.v1.LabelLayer jsonLabelLayer =
                    new com.zalberio.midev.service.common.json.mapping.layer.v1.LabelLayer();
            // Sources keep their order, and each becomes either a named reference or a full
            // feature label source.
            jsonLabelLayer.setLabelSource(marshalLabelSourceList(layer.getLabelSources()));
            labelLayer = jsonLabelLayer;
        } else {
            throw new MappingRuntimeException("No labelsource specified.");
        }

        return labelLayer;
    }

    /**
     * Chart layout values are copied. Every enum-valued property is converted only when set, so an
     * unset value leaves the JSON default in place rather than failing a valueOf on null.
     */
    private static com.zalberio.midev.service.common.json.mapping.layer.v1.BarLayer marshalBarLayer(BarLayer layer) {

        if(layer == null) {
            return null;
        }

        com.zalberio.midev.service.common.json.mapping.layer.v1.BarLayer barLayer = new com.zalberio.midev.service.common.json.mapping.layer.v1.BarLayer();

        barLayer.setTable(GeoJsonTableMarshaller.marshall(layer.getTable()));
        // The base size pairs the reference map scale with the flag that says whether chart size
        // follows that scale.
        barLayer.setBarBaseSize(marshalBaseSize(layer.getRefMapScale(), layer.isUseScale()));
        barLayer.setBorder(GeoJsonStyleMarshaller.marshal(layer.getBorderStyle()));
        // Throws MappingRuntimeException when the layer has no categories, so a bar layer always
        // has at least one.
        barLayer.setCategoryList(marshalCategoryList(layer.getCategoryList()));
        barLayer.setChartWidth(UnitMarshaller.marshal(layer.getChartWidth()));
        barLayer.setGraduated(layer.isGraduated());
        // The graduation is null when no graduation method is set, even though the sum is always
        // passed. Otherwise the layer's sum for size becomes the graduation's value at size.
        barLayer.setGraduation(marshalGraduationMethod(layer.getGraduationMethod(),layer.getSumForSize()));
        barLayer.setChartHeight(UnitMarshaller.marshal(layer.getChartHeight()));
        if(layer.getChartEffectType() != null) {
            // This enum is looked up with fromValue on the constant name, unlike the other enums,
            // which use valueOf. The match therefore follows that enum's own value lookup.
            barLayer.setChartEffectType(ChartEffectType.fromValue(layer.getChartEffectType().name()));
        }
        if(layer.getChartType() != null) {
            // Chart type and both alignments map by identical constant name. A source constant
            // with no counterpart throws IllegalArgumentException, which marshal wraps.
            barLayer.setChartType(BarChartType.valueOf(layer.getChartType().name()));
        }
        if(layer.getHorizontalAlignment() != null) {
            barLayer.setHorizontalAlignment(HorizontalAlignmentType.valueOf(layer.getHorizontalAlignment().name()));
        }
        if(layer.getVerticalAlignment() != null) {
            barLayer.setVerticalAlignment(VerticalAlignmentType.valueOf(layer.getVerticalAlignment().name()));
        }
        // Opacity is boxed in the source and written only when present. For example, 0.75 becomes
        // 0.75 and null leaves the JSON field unset.
        if(layer.getOpacity() != null) {
            barLayer.setOpacity(layer.getOpacity().doubleValue());
        }
        // The bar layer's reference geometry expression becomes the JSON spatial expression. The
        // pie and graduated symbol layers read a spatial expression directly.
        barLayer.setSpatialExpression(layer.getReferenceGeometryExpression());
        barLayer.setXOffset(layer.getxOffset());
        barLayer.setYOffset(layer.getyOffset());

        return barLayer;
    }

    private static com.zalberio.midev.service.common.json.mapping.layer.v1.PieLayer marshalPieLayer(PieLayer layer) {

        if(layer == null) {
            return null;
        }

        com.zalberio.midev.service.common.json.mapping.layer.v1.PieLayer pieLayer = new com.zalberio.midev.service.common.json.mapping.layer.v1.PieLayer();

        // Follows the bar layer pattern, with a border style, a wedge direction, a diameter and a
        // start angle in place of the chart width and height.
        pieLayer.setTable(GeoJsonTableMarshaller.marshall(layer.getTable()));
        pieLayer.setPieBaseSize(marshalBaseSize(layer.getRefMapScale(), layer.isUseScale()));
        pieLayer.setBorder(GeoJsonStyleMarshaller.marshal(layer.getBorder()));
        // Throws MappingRuntimeException when the category list is null or empty, before any later
        // field is set.
        pieLayer.setCategoryList(marshalCategoryList(layer.getCategoryList()));
        if(layer.getWedgeRenderDirection() != null) {
            pieLayer.setWedgeRenderDirection(WedgeRenderDirection.valueOf(layer.getWedgeRenderDirection().name()));
        }
        if(layer.getChartEffectType() != null) {
            pieLayer.setChartEffectType(ChartEffectType.fromValue(layer.getChartEffectType().name()));
        }
        if(layer.getChartType() != null) {
            pieLayer.setChartType(PieChartType.valueOf(layer.getChartType().name()));
        }
        pieLayer.setGraduated(layer.isGraduated());
        // For pies the value at size in the graduation comes from the sum for diameter.
        pieLayer.setGraduation(marshalGraduationMethod(layer.getGraduationMethod(),layer.getSumForDiameter()));
        // Unlike the bar and line chart layers, missing alignments fall back to CENTER
        // horizontally and MIDDLE vertically. A pie layer therefore always carries both alignments
        // in the output.
        if(layer.getHorizontalAlignment() != null) {
            pieLayer.setHorizontalAlignment(HorizontalAlignmentType.valueOf(layer.getHorizontalAlignment().name()));
        } else {
            pieLayer.setHorizontalAlignment(HorizontalAlignmentType.CENTER);
        }
        if(layer.getVerticalAlignment() != null) {
            pieLayer.setVerticalAlignment(VerticalAlignmentType.valueOf(layer.getVerticalAlignment().name()));
        } else {
            pieLayer.setVerticalAlignment(VerticalAlignmentType.MIDDLE);
        }
        if(layer.getOpacity() != null) {
            pieLayer.setOpacity(layer.getOpacity().doubleValue());
        }
        pieLayer.setSpatialExpression(layer.getSpatialExpression());
        pieLayer.setCategoryList(marshalCategoryList(layer.getCategoryList()));
        pieLayer.setDepthFactor(layer.getDepthFactor());
        // The diameter goes through the unit marshaller, so it keeps its unit. The depth factor
        // and start angle are copied as plain numbers.
        pieLayer.setDiameter(UnitMarshaller.marshal(layer.getDiameter()));
        pieLayer.setStartAngle(layer.getStartAngle());

        return pieLayer;
    }

    private static com.zalberio.midev.service.common.json.mapping.layer.v1.LineChartLayer marshalLineChartLayer(LineChartLayer layer) {

        if(layer == null) {
            return null;
        }

        com.zalberio.midev.service.common.json.mapping.layer.v1.LineChartLayer chartLayer = new com.zalberio.midev.service.common.json.mapping.layer.v1.LineChartLayer();

        // Categories are required here as well. An empty or null list throws
        // MappingRuntimeException before any other field is set.
        chartLayer.setCategoryList(marshalCategoryList(layer.getCategoryList()));
        chartLayer.setChartBaseSize(marshalBaseSize(layer.getRefMapScale(), layer.isUseScale()));
        chartLayer.setChartHeight(UnitMarshaller.marshal(layer.getChartHeight()));
        chartLayer.setChartWidth(UnitMarshaller.marshal(layer.getChartWidth()));
        // Each axis is optional. A missing axis becomes null instead of a hidden axis object.
        chartLayer.setDomainAxis(marshalChartAxis(layer.getDomainAxis()));
        chartLayer.setRangeAxis(marshalChartAxis(layer.getRangeAxis()));
        if(layer.getHorizontalAlignment() != null) {
            chartLayer.setHorizontalAlignment(HorizontalAlignmentType.valueOf(layer.getHorizontalAlignment().name()));
        }
        if(layer.getVerticalAlignment() != null) {
            chartLayer.setVerticalAlignment(VerticalAlignmentType.valueOf(layer.getVerticalAlignment().name()));
        }
        chartLayer.setTable(GeoJsonTableMarshaller.marshall(layer.getTable()));
        // The line style is marshalled without a class check, so any style class the style
        // marshaller returns is accepted.
        chartLayer.setLine(GeoJsonStyleMarshaller.marshal(layer.getLine()));
        if(layer.getOpacity() != null) {
            chartLayer.setOpacity(layer.getOpacity().doubleValue());
        }
        // The reference geometry expression is written as the spatial expression, as for bar
        // layers.
        chartLayer.setSpatialExpression(layer.getReferenceGeometryExpression());

        return chartLayer;
    }

    private static com.zalberio.midev.service.common.json.mapping.layer.v1.GraduatedSymbolLayer marshalGraduatedSymbolLayer(GraduatedSymbolLayer layer) {
        if(layer == null) {
            return null;
        }
        com.zalberio.midev.service.common.json.mapping.layer.v1.GraduatedSymbolLayer gLayer = new com.zalberio.midev.service.common.json.mapping.layer.v1.GraduatedSymbolLayer();

        // The graduation method is copied by constant name only when set. This layer stores it
        // directly, not inside a Graduation object as bar and pie layers do.
        if(layer.getGraduationMethod() != null) {
            gLayer.setGraduationMethod(com.zalberio.midev.service.common.json.mapping.layer.v1.GraduationMethod.valueOf(layer.getGraduationMethod().name()));
        }
        gLayer.setIgnoredValue(layer.getIgnoredValue());
        // Both symbol styles are marshalled whatever the show flags say, so a hidden symbol still
        // appears in the output next to its flag.
        gLayer.setNegativeSymbol(GeoJsonStyleMarshaller.marshal(layer.getNegativeSymbol()));
        gLayer.setPositiveSymbol(GeoJsonStyleMarshaller.marshal(layer.getPositiveSymbol()));
        gLayer.setShowNegativeSymbol(layer.isShowNegativeSymbol());
        gLayer.setShowPositiveSymbol(layer.isShowPositiveSymbol());
        gLayer.setSpatialExpression(layer.getSpatialExpression());
        // The base size here comes from the layer's reference scale and its enabled flag rather
        // than from a map scale field.
        gLayer.setSymbolBaseSize(marshalBaseSize(layer.getReferenceScale(), layer.isReferenceScaleEnabled()));
        // A table is mandatory. Without one, MappingRuntimeException is thrown after the earlier
        // fields were already filled, and the partly built object is discarded.
        if ( layer.getTable() != null)
        {
            gLayer.setTable(GeoJsonTableMarshaller.marshall(layer.getTable()));
        }
        else
        {
            throw new MappingRuntimeException("No table specified for GraduatedSymbolLayer");
        }
        // The value at size is boxed and written only when present. For example, 1000 becomes
        // 1000.0.
        if(layer.getValueAtSize() != null) {
            gLayer.setValueAtSize(layer.getValueAtSize().doubleValue());
        }
        gLayer.setValueExpression(layer.getValueExpression());

        return gLayer;
    }

    /**
     * Returns null for a missing axis. Otherwise the label and axis visibility flags are copied
     * separately, and the axis style goes through the style marshaller.
     */
    private static ChartAxis marshalChartAxis(com.zalberio.midev.service.mapping.definition.layer.ChartAxis axis) {

        if(axis == null) {
            return null;
        }

        ChartAxis result = new ChartAxis();

        result.setLabel(axis.isLabelVisible());
        result.setVisible(axis.isAxisVisible());
        result.setStyle(GeoJsonStyleMarshaller.marshal(axis.getAxisStyle()));

        return result;
    }

    /**
     * The only caller has already rejected null and empty lists. The result keeps the source
     * order, one entry per source.
     */
    private static List<com.zalberio.midev.service.common.json.mapping.layer.v1.LabelSource> marshalLabelSourceList(List<LabelSource> labelSources) {

        List<com.zalberio.midev.service.common.json.mapping.layer.v1.LabelSource> result =
                new ArrayList<com.zalberio.midev.service.common.json.mapping.layer.v1.LabelSource>();

        for(LabelSource source : labelSources) {
            result.add(marshalLabelSource(source));
        }

        return result;
    }

    /**
     * Public, so it may also be called outside marshal. Its IllegalArgumentException for unknown
     * source types is then not wrapped. A null source matches neither branch and fails at the
     * throw, where source.getClass() raises NullPointerException.
     */
    public static com.zalberio.midev.service.common.json.mapping.layer.v1.LabelSource marshalLabelSource(LabelSource source) {
        
        if(source instanceof NamedLabelSource) {
            NamedLabelSource inputNamedLabelSource = (NamedLabelSource) source;
            com.zalberio.midev.service.common.json.mapping.layer.v1.NamedLabelSource outputNamedLabelSource = new com.zalberio.midev.service.common.json.mapping.layer.v1.NamedLabelSource();
            // A named source is written as a reference: its path becomes the JSON name, and only
            // the renderable flag is copied with it.
            outputNamedLabelSource.setName(inputNamedLabelSource.getPath());
            outputNamedLabelSource.setRenderable(inputNamedLabelSource.isRenderable());
            
            return outputNamedLabelSource;
            
        } else if(source instanceof FeatureLabelSource) {

            FeatureLabelSource inputFeatureLabelSource = (FeatureLabelSource) source;
            com.zalberio.midev.service.common.json.mapping.layer.v1.FeatureLabelSource outputFeatureLabelSource = new com.zalberio.midev.service.common.json.mapping.layer.v1.FeatureLabelSource();
            
            // The source expression, when present, replaces the expression held in the label
            // properties. It also creates label properties when the source has none.
            LabelProperties props = marshalLabelProperties(inputFeatureLabelSource.getLabelProperties(),
                    inputFeatureLabelSource.getExpression());
            
            outputFeatureLabelSource.setLabelProperties(props);
            outputFeatureLabelSource.setName(inputFeatureLabelSource.getName());
            outputFeatureLabelSource.setRenderable(inputFeatureLabelSource.isRenderable());
            outputFeatureLabelSource.setTable(GeoJsonTableMarshaller.marshall(inputFeatureLabelSource.getTable()));

            // The label theme list is set only when there is at least one modifier. A null or
            // empty list leaves the field unset instead of writing an empty theme list.
            if(inputFeatureLabelSource.getFeatureLabelModifiers() != null
                    && !inputFeatureLabelSource.getFeatureLabelModifiers().isEmpty()) {
                outputFeatureLabelSource.setThemeList(marshalLabelThemeList(inputFeatureLabelSource.getFeatureLabelModifiers()));
            }
            // A feature label source carries its own visibility constraints, separate from those
            // on the enclosing layer, with the same null-when-empty rule.
            outputFeatureLabelSource.setVisibilityConstraintList(
                    marshalVisibilityConstraintList(inputFeatureLabelSource.getVisibilityConstraints()));
            
            return outputFeatureLabelSource;
        }
        throw new IllegalArgumentException("Unhandled LabelSource type: " + source.getClass().getName());
    }

    /**
     * Walks the range bins in iterator order, one JSON bin per range bin. The list must be
     * non-null, because a null one fails with NullPointerException, which marshal wraps.
     */
    private static LabelRangeBinList marshalLabelRangeBinList(RangeBinList<TextLabelProperties> rangeBinList) {

        LabelRangeBinList result = new LabelRangeBinList();

        for(Iterator i = rangeBinList.iterator(); i.hasNext();) {
            RangeBin<TextLabelProperties> bin = (RangeBin<TextLabelProperties>) i.next();
            result.getLabelRangeBin().add(marshalLabelRangeBin(bin));
        }

        return result;
    }

    private static LabelRangeBin marshalLabelRangeBin(RangeBin<TextLabelProperties> bin) {

        LabelRangeBin result = new LabelRangeBin();

        // Each bin's style is cast to LabelProperties and then, inside marshalLabelProperties, to
        // TextLabelProperties. A bin holding any other kind of style throws ClassCastException.
        result.setLabelProperties(marshalLabelProperties((com.zalberio.midev.mapping.labeling.LabelProperties) bin.getStyle()));
        // Both bounds go through the attribute marshaller, so they keep the attribute value's type
        // instead of being turned into strings.
        result.setLowerBound(GeoJsonAttributeMarshaller.marshal(bin.getLowerBound()));
        result.setUpperBound(GeoJsonAttributeMarshaller.marshal(bin.getUpperBound()));

        return result;
    }

    /**
     * Produces one label bin per map entry, in the map's entry-set iteration order. A null map
     * fails with NullPointerException.
     */
    private static LabelBinList marshalLabelBinList(AttributeMap<com.zalberio.midev.mapping.labeling.LabelProperties> labelBinList) {

        LabelBinList result = new LabelBinList();

        for(Iterator<Map.Entry<IAttributeValue, com.zalberio.midev.mapping.labeling.LabelProperties>> i = labelBinList.entrySet().iterator(); i.hasNext();) {
            Map.Entry<IAttributeValue, com.zalberio.midev.mapping.labeling.LabelProperties> bin = i.next();
            result.getLabelBin().add(marshalLabelBin(bin));
        }

        return result;
    }

    /**
     * The map key, an attribute value, becomes the bin value. The mapped label properties become
     * the bin's label properties.
     */
    private static LabelBin marshalLabelBin(Map.Entry<IAttributeValue, com.zalberio.midev.mapping.labeling.LabelProperties> bin) {

        LabelBin result = new LabelBin();

        result.setLabelProperties(marshalLabelProperties(bin.getValue()));
        result.setValue(GeoJsonAttributeMarshaller.marshal(bin.getKey()));

        return result;
    }

    /**
     * Overlays an outside expression on the converted properties. For example, properties with
     * expression "A" and expression "B" give "B". Null properties with "B" give a new
     * LabelProperties holding only "B". A null expression returns the single-argument result
     * unchanged, which may be null.
     */
    private static LabelProperties marshalLabelProperties(com.zalberio.midev.mapping.labeling.LabelProperties labelProperties, String expression) {

        LabelProperties props = marshalLabelProperties(labelProperties);

        if(expression != null) {
            if(props == null) {
            	props = new LabelProperties();
            }
            props.setExpression(expression);
        }

        return props;
    }

    /**
     * Returns null for null input. Otherwise the properties must be TextLabelProperties with a
     * style set. Other subclasses throw ClassCastException, and a missing style throws
     * MappingRuntimeException after the other fields were filled.
     */
    private static LabelProperties marshalLabelProperties(com.zalberio.midev.mapping.labeling.LabelProperties labelProperties) {

        // The cast comes before the null check. Casting null is allowed in Java, so a null
        // argument still reaches the early return.
        TextLabelProperties textLabelProperties = (TextLabelProperties) labelProperties;

        if(textLabelProperties == null) {
            return null;
        }

        LabelProperties result = new LabelProperties();

        // Every enum-valued property is converted by constant name and only when set. Unset ones
        // stay at the JSON defaults.
        if(textLabelProperties.allowDuplicate() != null) {
            result.setAllowDuplicate(AllowDuplicateType.valueOf(textLabelProperties.allowDuplicate().name()));
        }
        result.setAllowOutOfView(textLabelProperties.allowOutOfView());
        result.setAllowOverlap(textLabelProperties.allowOverlap());
        // The rotation goes through the unit marshaller and is written as the label angle.
        result.setAngle(UnitMarshaller.marshal(textLabelProperties.getRotation()));
        result.setExpression(textLabelProperties.getExpression());
        if(textLabelProperties.getHorizontalAlignment() != null) {
            result.setHorizontalAlignment(HorizontalAlignmentType.valueOf(textLabelProperties.getHorizontalAlignment().name()));
        }
        if(textLabelProperties.getVerticalAlignment() != null) {
            result.setVerticalAlignment(VerticalAlignmentType.valueOf(textLabelProperties.getVerticalAlignment().name()));
        }
        if(textLabelProperties.getJustification() != null) {
            result.setJustification(Justification.valueOf(textLabelProperties.getJustification().name()));
        }
        if(textLabelProperties.getOrientationType() != null) {
            result.setLabelRelativeOrientation(
                    LabelRelativeOrientationType.valueOf(textLabelProperties.getOrientationType().name()));
        }
        if(textLabelProperties.getRecalculationType() != null) {
            result.setRecalculationType(RecalculationType.valueOf(textLabelProperties.getRecalculationType().name()));
        }
        if(textLabelProperties.getReferenceGeometry() != null) {
            // The reference geometry must marshal to a Point. Any other geometry class throws
            // ClassCastException, which marshal wraps.
            AbstractGeometry geometry = GeoJsonGeometryMarshaller.marshal(textLabelProperties.getReferenceGeometry());
            result.setReferenceGeometry((Point) geometry);
        }
        if(textLabelProperties.getStyle() != null) {
            result.setStyle(GeoJsonStyleMarshaller.marshal(textLabelProperties.getStyle()));
            // Offsets are examined only when a style exists, and only non-zero values are written.
            // For example, an x offset of 2.5 with a y offset of 0.0 writes just the x offset 2.5,
            // and the y field keeps its default.
            if(labelProperties.getXOffset() != null && labelProperties.getXOffset().getValue() != 0.0) {
                result.setxOffset(labelProperties.getXOffset().getValue());
            }
            if(labelProperties.getYOffset() != null && labelProperties.getYOffset().getValue() != 0.0) {
                result.setyOffset(labelProperties.getYOffset().getValue());
            }
        } else {
            throw new MappingRuntimeException("Style is not specified in label properties.");
        }

        return result;
    }

    /**
     * Keeps modifier order, one label theme per modifier. Unlike the style theme list, nothing is
     * dropped, and the result is never null.
     */
    private static LabelThemeList marshalLabelThemeList(List<FeatureLabelModifier> themeList) {

        LabelThemeList result = new LabelThemeList();
        List<LabelTheme> labelThemes = new ArrayList<LabelTheme>();

        for(FeatureLabelModifier theme : themeList) {
            labelThemes.add(marshalLabelTheme(theme));
        }

        result.setLabelTheme(labelThemes);

        return result;
    }

    /**
     * Handles four label modifier kinds. Each branch fills only the fields of its own kind. The
     * visibility constraints are then added once, after the branch.
     */
    private static LabelTheme marshalLabelTheme(FeatureLabelModifier modifier) {

        LabelTheme theme;

        if(modifier instanceof LabelStyleOverride) {
            LabelStyleOverride labelStyleOverride = (LabelStyleOverride) modifier;
            LabelOverrideTheme jsonTheme = new LabelOverrideTheme();
            jsonTheme.setLabelProperties(marshalLabelProperties(labelStyleOverride.getLabelProperties()));
            theme = jsonTheme;

        } else if(modifier instanceof IndividualValueLabelTheme) {
            IndividualValueLabelTheme individualValueLabelTheme = (IndividualValueLabelTheme) modifier;
            LabelIndividualValueTheme jsonTheme = new LabelIndividualValueTheme();
            // The all-others properties are optional. When absent, the field becomes null instead
            // of throwing, because marshalLabelProperties returns null for null input.
            jsonTheme.setAllOthers(marshalLabelProperties(individualValueLabelTheme.getAllOthers()));
            if(individualValueLabelTheme.getThemeStylePart() != null) {
                jsonTheme.setApplyStylePart(ApplyStylePart.valueOf(individualValueLabelTheme.getThemeStylePart().name()));
            }
            jsonTheme.setExpression(individualValueLabelTheme.getExpression());
            // The bin map must be non-null, because marshalLabelBinList iterates it without a
            // check.
            jsonTheme.setLabelBinList(marshalLabelBinList(individualValueLabelTheme.getBinMap()));
            theme = jsonTheme;

        } else if(modifier instanceof RangeLabelTheme) {
            RangeLabelTheme rangeLabelTheme = (RangeLabelTheme) modifier;
            LabelRangeTheme jsonTheme = new LabelRangeTheme();
            jsonTheme.setAllOthers(marshalLabelProperties(rangeLabelTheme.getAllOthers()));
            jsonTheme.setEndLabelProperties(marshalLabelProperties(rangeLabelTheme.getEndLabelProperties()));
            // Range properties are optional and become null when absent. When present, every enum
            // field in them must be set.
            jsonTheme.setRangeThemeProperties(marshalRangeThemeProperties(rangeLabelTheme.getRangeThemeProperties()));
            jsonTheme.setStartLabelProperties(marshalLabelProperties(rangeLabelTheme.getStartLabelProperties()));
            theme = jsonTheme;

        } else if(modifier instanceof CustomRangeLabelTheme) {
            CustomRangeLabelTheme customRangeLabelTheme = (CustomRangeLabelTheme) modifier;
            LabelCustomRangeTheme jsonTheme = new LabelCustomRangeTheme();
            jsonTheme.setAllOthers(marshalLabelProperties(customRangeLabelTheme.getAllOthers()));
            if(customRangeLabelTheme.getThemeStylePart() != null) {
                jsonTheme.setApplyStylePart(ApplyStylePart.valueOf(customRangeLabelTheme.getThemeStylePart().name()));
            }
            jsonTheme.setExpression(customRangeLabelTheme.getExpression());
            // The range bin list must be non-null, and every bin's style must be
            // TextLabelProperties.
            jsonTheme.setLabelRangeBinList(marshalLabelRangeBinList(customRangeLabelTheme.getLabelRangeBinList()));
            theme = jsonTheme;

        } else {
            // An unknown modifier kind throws IllegalArgumentException. When reached through
            // marshal, it comes out as MappingRuntimeException.
            throw new IllegalArgumentException("Unexpected them type: " + modifier.getClass().getSimpleName());
        }

        // Label modifiers expose their constraints through getVisibilityConstraints, while style
        // modifiers use getVisibilityConstraintList. The conversion is the same either way.
        theme.setVisibilityConstraintList(marshalVisibilityConstraintList(modifier.getVisibilityConstraints()));

        return theme;
    }
    
    /**
     * Returns null when no graduation method is set, whatever the sum. Otherwise the method maps
     * by constant name and the sum is stored as the value at size. For example, LINEAR and 500.0
     * give a graduation with value at size 500.0, if LINEAR exists in both enums.
     */
    private static Graduation marshalGraduationMethod(com.zalberio.midev.mapping.thematics.GraduationMethod graduation,double sumForSize)
    {
    	if(graduation == null)
    	{
    		return null;
    	}
    	Graduation result = new Graduation();
    	result.setGraduationMethod(GraduationMethod.valueOf(graduation.name()));
    	result.setValueAtSize(sumForSize);
    	
    	return result;
    }
    
    /**
     * At least one category is required. A null or empty list throws MappingRuntimeException.
     * Categories keep their order.
     */
    private static CategoryList marshalCategoryList(List<Category> categoryList) {

        if(categoryList != null && !categoryList.isEmpty()) {
            CategoryList result = new CategoryList();
            List<com.zalberio.midev.service.common.json.mapping.layer.v1.Category> category = new ArrayList<com.zalberio.midev.service.common.json.mapping.layer.v1.Category>();

            for(Category cat : categoryList) {
                category.add(marshalCategory(cat));
            }

            result.setCategory(category);
            return result;

        } else {
            throw new MappingRuntimeException("No category specified for the layer.");
        }
    }

    /**
     * The category's fill becomes its style. The apply-style flag, description and expression are
     * copied unchanged.
     */
    private static com.zalberio.midev.service.common.json.mapping.layer.v1.Category marshalCategory(Category cat) {

        com.zalberio.midev.service.common.json.mapping.layer.v1.Category result = new com.zalberio.midev.service.common.json.mapping.layer.v1.Category();

        result.setApplyStyle(cat.isApplyStyle());
        result.setDescription(cat.getDescription());
        result.setExpression(cat.getExpression());
        result.setStyle(GeoJsonStyleMarshaller.marshal(cat.getFill()));

        return result;
    }

    /**
     * Always returns a new object. The scale is copied without range checks, so a zero or negative
     * scale passes through unchanged.
     */
    private static BaseSize marshalBaseSize(double mapScale, boolean isUseScale) {
        BaseSize result = new BaseSize();
        result.setMapScale(mapScale);
        result.setUseScale(isUseScale);
        return result;
    }

    /**
     * Returns null both for a null iterable and for one with no constraints, so callers never
     * write an empty constraint list.
     */
    private static VisibilityConstraintList marshalVisibilityConstraintList(Iterable<IVisibilityConstraint> visibilityConstraints) {

        if(visibilityConstraints == null) {
            return null;
        }

        VisibilityConstraintList result = new VisibilityConstraintList();
        for(IVisibilityConstraint constraint : visibilityConstraints) {
            result.addVisibilityConstraint(marshalVisibilityConstraint(constraint));
        }

        // The emptiness test runs after the loop because the iterable may be non-null but yield no
        // elements.
        if(result.getVisibilityConstraint().isEmpty()) {
            return null;
        }

        return result;
    }

    /**
     * Returns null for a null constraint. Scale limits are copied as plain numbers, while zoom
     * limits go through the unit marshaller so they keep their unit. Any other constraint class
     * throws IllegalArgumentException.
     */
    private static com.zalberio.midev.service.common.json.mapping.layer.v1.VisibilityConstraint marshalVisibilityConstraint(IVisibilityConstraint iConstraint) {

        if(iConstraint == null) {
            return null;
        }

        com.zalberio.midev.service.common.json.mapping.layer.v1.VisibilityConstraint jsonConstraint;

        if(iConstraint instanceof ScaleVisibilityConstraint) {
            ScaleVisibilityConstraint scaleConstraint = (ScaleVisibilityConstraint) iConstraint;
            com.zalberio.midev.service.common.json.mapping.layer.v1.ScaleVisibilityConstraint cons =
                    new com.zalberio.midev.service.common.json.mapping.layer.v1.ScaleVisibilityConstraint();
            cons.setMaxScale(scaleConstraint.getMaxScale());
            cons.setMinScale(scaleConstraint.getMinScale());
            jsonConstraint = cons;

        } else if(iConstraint instanceof ZoomVisibilityConstraint) {
            ZoomVisibilityConstraint zoomConstraint = (ZoomVisibilityConstraint) iConstraint;
            com.zalberio.midev.service.common.json.mapping.layer.v1.ZoomVisibilityConstraint cons = new com.zalberio.midev.service.common.json.mapping.layer.v1.ZoomVisibilityConstraint();
            cons.setMaxZoom(UnitMarshaller.marshal(zoomConstraint.getMaxZoom()));
            cons.setMinZoom(UnitMarshaller.marshal(zoomConstraint.getMinZoom()));
            jsonConstraint = cons;

        } else {
            throw new IllegalArgumentException(
                    "Unexpected Constraint type: " + iConstraint.getClass().getSimpleName());
        }

        return jsonConstraint;
    }

    /**
     * Returns null for a null list, and also when no modifier produced a theme. A kept theme gets
     * its visibility constraints and keeps its order. For example, a null-styled override followed
     * by a range theme yields a list holding only the range theme.
     */
    private static ThemeList marshalThemeList(List<FeatureStyleModifier> modifiers) {

        if(modifiers == null) {
            return null;
        }

        ThemeList result = new ThemeList();

        for(FeatureStyleModifier modifier : modifiers) {
            Theme theme = null;

            if(modifier instanceof FeatureStyleOverride) {


                OverrideTheme jsonTheme = null;

                AbstractStyle newStyle = GeoJsonStyleMarshaller.marshal(((FeatureStyleOverride) modifier).getStyle());

                // Override themes are kept only for these three style classes. Any other result,
                // including null, leaves jsonTheme null, so the modifier is skipped later.
                if ( newStyle instanceof NamedStyle ||
                     newStyle instanceof MapBasicGridStyle ||
                     newStyle instanceof MapBasicCompositeStyle)
                {
                    // handle these styles
                    jsonTheme = new OverrideTheme();
                    jsonTheme.setStyle(newStyle);
                }

                theme = jsonTheme;


            } else if(modifier instanceof IndividualValueTheme) {
                IndividualValueTheme individualValueTheme = (IndividualValueTheme) modifier;
                com.zalberio.midev.service.common.json.mapping.layer.v1.IndividualValueTheme jsonTheme =
                        new com.zalberio.midev.service.common.json.mapping.layer.v1.IndividualValueTheme();

                // The bin map must be non-null, because marshalBinList iterates it without a
                // check.
                AttributeMap<IStyle> attributeMap = individualValueTheme.getBinMap();
                jsonTheme.setBinList(marshalBinList(attributeMap));

                AllOthers allOthers = individualValueTheme.getAllOthers();
                // The all-others entry is optional at two levels: a missing AllOthers and a
                // missing style both give a null all-others style.
                IStyle style = allOthers != null ? allOthers.getStyle() : null;
                jsonTheme.setAllOthers(GeoJsonStyleMarshaller.marshal(style));
                jsonTheme.setExpression(individualValueTheme.getExpression());
                jsonTheme.setAllowEmptyString(individualValueTheme.isAllowEmptyString());
                jsonTheme.setNumericNull(individualValueTheme.getNumericNull());
                if(individualValueTheme.getApplyStylePart() != null) {
                    jsonTheme.setApplyStylePart(ApplyStylePart.valueOf(individualValueTheme.getApplyStylePart().name()));
                }

                theme = jsonTheme;

            }  else if(modifier instanceof DotDensityTheme) {
                DotDensityTheme dotDensityTheme = (DotDensityTheme) modifier;
                com.zalberio.midev.service.common.json.mapping.layer.v1.DotDensityTheme jsonTheme =
                        new com.zalberio.midev.service.common.json.mapping.layer.v1.DotDensityTheme();

                jsonTheme.setExpression(dotDensityTheme.getExpression());
                jsonTheme.setLegendText(dotDensityTheme.getLegendText());
                // The dot density point style is cast to MapBasicPointStyle. Any other style class
                // throws ClassCastException, which marshal wraps.
                jsonTheme.setPointStyle((MapBasicPointStyle) GeoJsonStyleMarshaller.marshal(dotDensityTheme.getPointStyle()));
                jsonTheme.setValuePerDot(dotDensityTheme.getValuePerDot());
                jsonTheme.setDescription(dotDensityTheme.getDescription());

                theme = jsonTheme;

            } else if(modifier instanceof RangeTheme) {
                RangeTheme rangeTheme = (RangeTheme) modifier;
                com.zalberio.midev.service.common.json.mapping.layer.v1.RangeTheme jsonTheme =
                        new com.zalberio.midev.service.common.json.mapping.layer.v1.RangeTheme();

                // The all-others, start and end styles are each marshalled separately. The range
                // breakdown itself lives in the range theme properties.
                jsonTheme.setAllOthers(GeoJsonStyleMarshaller.marshal(rangeTheme.getAllOthers()));
                jsonTheme.setStartStyle(GeoJsonStyleMarshaller.marshal(rangeTheme.getStartStyle()));
                jsonTheme.setEndStyle(GeoJsonStyleMarshaller.marshal(rangeTheme.getEndStyle()));
                jsonTheme.setRangeThemeProperties(marshalRangeThemeProperties(rangeTheme.getRangeThemeProperties()));

                theme = jsonTheme;

            } else if(modifier instanceof CustomRangeTheme) {

                CustomRangeTheme customRangeTheme = (CustomRangeTheme) modifier;

                com.zalberio.midev.service.common.json.mapping.layer.v1.CustomRangeTheme jsonTheme =
                        new com.zalberio.midev.service.common.json.mapping.layer.v1.CustomRangeTheme();

                // A custom range theme reads its catch-all style from getAllOthersStyle, unlike
                // the range theme's getAllOthers.
                jsonTheme.setAllOthers(GeoJsonStyleMarshaller.marshal(customRangeTheme.getAllOthersStyle()));
                if(customRangeTheme.getApplyStylePart() != null) {
                    jsonTheme.setApplyStylePart(ApplyStylePart.valueOf(customRangeTheme.getApplyStylePart().name()));
                }
                jsonTheme.setExpression(customRangeTheme.getExpression());
                // The range bin list may be absent, in which case it is written as null.
                jsonTheme.setRangeBinList(marshalRangeBinList(customRangeTheme.getRangeBinList()));

                theme = jsonTheme;
            } else {
                // An unknown style modifier throws UnsupportedOperationException with the class
                // name. When reached through marshal it is wrapped as MappingRuntimeException.
                throw new UnsupportedOperationException(modifier.getClass().getName());
            }

            // Only overrides can leave theme null here. Such modifiers are skipped whole,
            // constraints included, and nothing else in the list is affected.
            if(theme != null) {
                theme.setVisibilityConstraintList(marshalVisibilityConstraintList(modifier.getVisibilityConstraintList()));
                result.getTheme().add(theme);
            }
        }

        // A list whose modifiers were all skipped becomes null, so the JSON omits it rather than
        // writing an empty theme list.
        if(result.getTheme().isEmpty()) {
            return null;
        }

        return result;
    }

    /**
     * Returns null for missing properties. Otherwise the four enum fields are read with name()
     * without a null check, so each must be set. A null one raises NullPointerException, which
     * marshal wraps.
     */
    private static RangeThemeProperties marshalRangeThemeProperties(com.zalberio.midev.service.mapping.definition.layer.theme.RangeThemeProperties properties) {

        if(properties == null) {
            return null;
        }

        RangeThemeProperties result = new RangeThemeProperties();

        result.setApplyStylePart(ApplyStylePart.valueOf(properties.getApplyStylePart().name()));
        // The bounds and the numeric null go through the attribute marshaller, so they keep their
        // attribute value types.
        result.setCustomLowerBound(GeoJsonAttributeMarshaller.marshal(properties.getCustomLowerBound()));
        result.setCustomUpperBound(GeoJsonAttributeMarshaller.marshal(properties.getCustomUpperBound()));
        result.setExpression(properties.getExpression());
        result.setNoEmptyRanges(properties.isNoEmptyRanges());
        result.setNumericNull(GeoJsonAttributeMarshaller.marshal(properties.getNumericNull()));
        result.setNumRanges(properties.getNumRanges());
        result.setQuantileExpression(properties.getQuantileExpression());
        result.setRangeType(RangeThemeType.valueOf(properties.getRangeType().name()));
        result.setRoundBy(properties.isRoundBy());
        result.setSpreadBy(SpreadBy.valueOf(properties.getSpreadBy().name()));
        result.setSpreadBySizeMethod(SpreadBySizeMethod.valueOf(properties.getSpreadBySizeMethod().name()));

        return result;
    }

    /**
     * Produces one bin per map entry, in entry-set iteration order. Entries whose style marshals
     * to null still add a bin, but an empty one.
     */
    private static BinList marshalBinList(AttributeMap<IStyle> binMap) {
        BinList result = new BinList();
        for(Iterator<Map.Entry<IAttributeValue, IStyle>> i = binMap.entrySet().iterator(); i.hasNext();) {
            Map.Entry<IAttributeValue, IStyle> bin = i.next();
            result.getBin().add(marshalBin(bin));
        }
        return result;
    }

    /**
     * When the entry's style marshals to null, the bin comes back with neither style nor value
     * set, instead of null. The value is set only together with a style.
     */
    private static Bin marshalBin(Map.Entry<IAttributeValue, IStyle> entry) {

        if(entry == null) {
            return null;
        }

        Bin bin = new Bin();
        AbstractStyle style = GeoJsonStyleMarshaller.marshal(entry.getValue());

        if ( style != null)
        {

            bin.setStyle(style);
               IAttributeValue attributeValue = entry.getKey();
            bin.setValue(GeoJsonAttributeMarshaller.marshal(attributeValue));
        }
        return bin;
    }

    /**
     * Returns null for a missing list. Otherwise bins keep iterator order, and a null element
     * becomes a null entry in the result.
     */
    private static com.zalberio.midev.service.common.json.mapping.layer.v1.RangeBinList marshalRangeBinList(RangeBinList<IStyle> rangeBinList) {

        if ( rangeBinList == null)
        {
            return null;
        }

        com.zalberio.midev.service.common.json.mapping.layer.v1.RangeBinList result = new com.zalberio.midev.service.common.json.mapping.layer.v1.RangeBinList();
        for(Iterator i = rangeBinList.iterator(); i.hasNext();) {
            RangeBin<IStyle> rangeBin = (RangeBin<IStyle>) i.next();
            result.getRangeBin().add(marshalRangeBin(rangeBin));
        }

        return result;
    }

    /**
     * Returns null for a null bin. Otherwise the style and both bounds are marshalled separately,
     * without checking that the lower bound is below the upper.
     */
    private static com.zalberio.midev.service.common.json.mapping.layer.v1.RangeBin marshalRangeBin(RangeBin<IStyle> rangeBin) {

        if ( rangeBin == null)
        {
            return null;
        }

        com.zalberio.midev.service.common.json.mapping.layer.v1.RangeBin result = new com.zalberio.midev.service.common.json.mapping.layer.v1.RangeBin();

        result.setStyle(GeoJsonStyleMarshaller.marshal(rangeBin.getStyle()));
        result.setLowerBound(GeoJsonAttributeMarshaller.marshal(rangeBin.getLowerBound()));
        result.setUpperBound(GeoJsonAttributeMarshaller.marshal(rangeBin.getUpperBound()));
        return result;
    }
}
