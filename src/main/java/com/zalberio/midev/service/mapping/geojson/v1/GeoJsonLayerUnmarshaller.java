/*
 * Turns layers of the GeoJSON map model into engine layers. The public unmarshal method picks a
 * private converter by testing the concrete layer type. It then adds that layer's visibility
 * constraints and renderable flag to whatever converter result it gets back. Group layers recurse
 * through the public method with the same label layer, so the label properties of feature layers
 * at any depth become label sources of that one caller-supplied label layer. Tables, themes,
 * categories, axes, paper lengths and constraints pass through small shared helpers. Rejected
 * input mostly throws MappingRuntimeException with a message code.
 */
package com.zalberio.midev.service.mapping.geojson.v1;

import com.zalberio.midev.coordsys.factory.CoordSysFactory;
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
import com.zalberio.midev.geometry.GeometryUtilities;
import com.zalberio.midev.geometry.SpatialInfo;
import com.zalberio.midev.grid.GridFormatDataset;
import com.zalberio.midev.grid.idw.GridCellCollectionBuilder;
import com.zalberio.midev.grid.idw.IGridAggregatorFactory;
import com.zalberio.midev.mapping.ILayer;
import com.zalberio.midev.mapping.IVisibilityConstraint;
import com.zalberio.midev.mapping.labeling.FeatureLabelSource;
import com.zalberio.midev.mapping.labeling.IFeatureLabelSource;
import com.zalberio.midev.mapping.labeling.ILabelLayer;
import com.zalberio.midev.mapping.labeling.LabelLayer;
import com.zalberio.midev.mapping.layers.linechart.ChartAxis;
import com.zalberio.midev.mapping.layers.linechart.DataPoint;
import com.zalberio.midev.mapping.layers.linechart.ILineChartLayer;
import com.zalberio.midev.mapping.thematics.CategoryList;
import com.zalberio.midev.mapping.thematics.FeatureStyleOverride;
import com.zalberio.midev.persistence.json.jackson.geometry.GeometryConverter;
import com.zalberio.midev.service.common.json.mapping.layer.v1.BarLayer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.BaseSize;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Category;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Envelope;
import com.zalberio.midev.service.common.json.mapping.layer.v1.FeatureLayer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.GeometryLayer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.GraduatedSymbolLayer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.GridLayer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.GroupLayer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.IDWInterpolator;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelSource;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelThemeList;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Layer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LineChartLayer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LineLinkageLayer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.NamedLabelSource;
import com.zalberio.midev.service.common.json.mapping.layer.v1.NamedLayer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.PaperLength;
import com.zalberio.midev.service.common.json.mapping.layer.v1.PieLayer;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Table;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Theme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.ThemeList;
import com.zalberio.midev.service.common.json.mapping.layer.v1.VisibilityConstraint;
import com.zalberio.midev.service.common.json.mapping.layer.v1.VisibilityConstraintList;
import com.zalberio.midev.service.mapping.util.MappingServiceUtilities;
import com.zalberio.midev.service.mapping.ws.v1.MappingRuntimeException;
import com.zalberio.midev.service.style.geojson.v1.GeoJsonStyleConverter;
import com.zalberio.midev.service.unit.geojson.UnitUnmarshaller;
import com.zalberio.midev.style.GridStyle;
import com.zalberio.midev.style.IGridStyle;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.style.Inflection;
import com.zalberio.midev.style.StyleUtilities;
import com.zalberio.midev.table.geojson.v1.GeoJsonTableMarshaller;
import com.zalberio.midev.unit.Length;
import com.zalberio.midev.util.DoubleRect;
import com.zalberio.midev.util.MapInfoRuntimeException;

import java.util.ArrayList;
import java.util.List;

/**
 * Unmarshals the layers of the GeoJSON map model into engine layers, in the manner of the JAXB layer
 * unmarshaller. The label properties of feature layers become label sources of the label layer that
 * the whole map shares.
 */
public final class GeoJsonLayerUnmarshaller {

    public GeoJsonLayerUnmarshaller() {
    }

    /**
     * Unmarshals one GeoJSON layer; its visibility constraints and renderable flag go on the engine
     * layer whatever its kind.
     *
     * @param layer the GeoJSON layer
     * @param labelLayer the label layer that receives the label sources of feature layers
     * @return the engine layer
     */
    public ILayer unmarshal(Layer layer, LabelLayer labelLayer) throws Exception {
        // The constraints are built before dispatch so that the feature-layer branch can also
        // attach them to its label source. A null constraint list gives an empty list.
        List<IVisibilityConstraint> constraints = unmarshal(layer.getVisibilityConstraintList());
        ILayer result;
        // The first matching instanceof wins. A type that extends one tested earlier would be
        // handled by the earlier branch.
        if (layer instanceof GeometryLayer) {
            result = unmarshal((GeometryLayer) layer);
        } else if (layer instanceof NamedLayer) {
            result = unmarshal((NamedLayer) layer);
        } else if (layer instanceof FeatureLayer) {
            result = unmarshal((FeatureLayer) layer, constraints, labelLayer);
        } else if (layer instanceof LineLinkageLayer) {
            result = unmarshal((LineLinkageLayer) layer);
        } else if (layer instanceof GraduatedSymbolLayer) {
            result = unmarshal((GraduatedSymbolLayer) layer);
        } else if (layer instanceof GridLayer) {
            result = unmarshal((GridLayer) layer);
        } else if (layer instanceof BarLayer) {
            result = unmarshal((BarLayer) layer);
        } else if (layer instanceof LineChartLayer) {
            result = unmarshal((LineChartLayer) layer);
        } else if (layer instanceof PieLayer) {
            result = unmarshal((PieLayer) layer);
        } else if (layer instanceof com.zalberio.midev.service.common.json.mapping.layer.v1.LabelLayer) {
            result = unmarshal((com.zalberio.midev.service.common.json.mapping.layer.v1.LabelLayer) layer);
        } else if (layer instanceof GroupLayer) {
            result = unmarshal((GroupLayer) layer, labelLayer);
        } else {
            throw new MappingRuntimeException("E033005", layer.getClass());
        }
        // For a named layer, these settings are applied to the object returned by the repository
        // lookup.
        result.getVisibilityConstraints().addAll(constraints);
        result.setRenderable(layer.isRenderable());
        return result;
    }

    /**
     * The layer's table is unmarshalled once and used by the engine layer, its themes and its
     * label source alike.
     */
    private ILayer unmarshal(FeatureLayer layer, List<IVisibilityConstraint> constraints, LabelLayer labelLayer) {
        ITable table = unmarshal(layer.getTable());
        com.zalberio.midev.mapping.FeatureLayer result = new com.zalberio.midev.mapping.FeatureLayer(table);
        result.setShowLineDirection(layer.isShowLineDirection());
        result.setNamedLabelSourceRef(layer.getNamedLabelSourceRef());
        // Themes are keyed "id_1", "id_2" and so on, in list order.
        addThemes(layer.getThemeList(), table, result.getFeatureStyleModifierList());
        // With no label properties the layer adds nothing to the shared label layer.
        if (layer.getLabelProperties() != null) {
            FeatureLabelSource source = GeoJsonMappingCommonUnmarshaller.getLabelSource(layer.getLabelProperties(), table);
            // The label source receives the same constraint objects as the layer, so its labels
            // follow the same visibility rules.
            source.getVisibilityConstraints().addAll(constraints);
            labelLayer.getLabelSources().add(source);
        }
        return result;
    }

    private ILayer unmarshal(NamedLayer layer) throws Exception {
        // The name is trimmed before the length test, so both null and a name of "  " fail with
        // E032005.
        if (layer.getName() == null || layer.getName().trim().length() == 0) {
            throw new MappingRuntimeException("E032005");
        }
        return MappingServiceUtilities.getResource(layer.getName(), ILayer.class);
    }

    private ILayer unmarshal(LineLinkageLayer layer) {
        // Themes are applied against the linkage table rather than the geometry table, as the
        // following line shows.
        com.zalberio.midev.mapping.layers.linelinkage.LineLinkageLayer result =
                new com.zalberio.midev.mapping.layers.linelinkage.LineLinkageLayer(unmarshal(layer.getGeometryTable()),
                        unmarshal(layer.getLinkageTable()), GeoJsonStyleConverter.convert(layer.getSourcePointStyle()),
                        GeoJsonStyleConverter.convert(layer.getDestinationPointStyle()), layer.getRelationshipExpression(),
                        layer.getSourceExpression(), layer.getDestinationExpression(), layer.getMetricExpression(),
                        layer.isDirectionArrowEnabled(), null);
        addThemes(layer.getThemeList(), result.getLinkageTable(), result.getFeatureStyleModifierList());
        return result;
    }

    private ILayer unmarshal(com.zalberio.midev.service.common.json.mapping.layer.v1.LabelLayer layer) throws Exception {
        List<LabelSource> sources = layer.getLabelSource();
        // A label layer with a null or empty source list is rejected with E032058.
        if (sources == null || sources.isEmpty()) {
            throw new MappingRuntimeException("E032058");
        }
        ILabelLayer result = new LabelLayer();
        for (LabelSource source : sources) {
            // A named source is taken from the repository as is. None of the per-source settings
            // below are applied to it.
            if (source instanceof NamedLabelSource) {
                result.getLabelSources().add(MappingServiceUtilities.getResource(((NamedLabelSource) source).getName(), IFeatureLabelSource.class));
                continue;
            }
            // Every source that is not named must be a feature label source for this cast to
            // succeed.
            com.zalberio.midev.service.common.json.mapping.layer.v1.FeatureLabelSource featureSource =
                    (com.zalberio.midev.service.common.json.mapping.layer.v1.FeatureLabelSource) source;
            // The table is checked first, so a source missing both its table and its label
            // properties reports E032080 rather than E032059.
            ITable table = unmarshal(featureSource.getTable());
            if (featureSource.getLabelProperties() == null) {
                throw new MappingRuntimeException("E032059");
            }
            FeatureLabelSource labelSource = GeoJsonMappingCommonUnmarshaller.getLabelSource(featureSource.getLabelProperties(), table);
            labelSource.setRenderable(featureSource.isRenderable());
            labelSource.setName(featureSource.getName());
            labelSource.getVisibilityConstraints().addAll(unmarshal(featureSource.getVisibilityConstraintList()));
            LabelThemeList themes = featureSource.getThemeList();
            if (themes != null) {
                // The index grows only for non-null themes. For example, [theme, null, theme]
                // gives the keys id_1 and id_2.
                int index = 1;
                for (LabelTheme theme : themes.getLabelTheme()) {
                    if (theme != null) {
                        labelSource.getFeatureLabelModifierList().add("id_" + index++, GeoJsonThemeUnmarshaller.unmarshal(theme, table));
                    }
                }
            }
            result.getLabelSources().add(labelSource);
        }
        return result;
    }

    /**
     * Each child goes through the public unmarshal, so it gets its own constraints and renderable
     * flag. Labels from child feature layers go to the shared label layer, not to the group.
     */
    private ILayer unmarshal(GroupLayer layer, LabelLayer labelLayer) throws Exception {
        com.zalberio.midev.mapping.GroupLayer result = new com.zalberio.midev.mapping.GroupLayer();
        for (Layer child : layer.getLayer()) {
            result.getGroupLayerList().add(unmarshal(child, labelLayer));
        }
        return result;
    }

    private ILayer unmarshal(GraduatedSymbolLayer layer) {
        com.zalberio.midev.mapping.GraduatedSymbolLayer result = new com.zalberio.midev.mapping.GraduatedSymbolLayer(
                unmarshal(layer.getTable()), null, layer.getValueExpression(), layer.getValueAtSize(), layer.getSpatialExpression());
        if (layer.getGraduationMethod() != null) {
            result.setGraduationMethod(GeoJsonMappingCommonUnmarshaller.unmarshal(layer.getGraduationMethod()));
        }
        result.setIgnoredValue(layer.getIgnoredValue());
        // Ignoring is always switched on, using whatever ignored value the GeoJSON layer carries.
        result.setIgnoreEnabled(true);
        IStyle style = GeoJsonStyleConverter.convert(layer.getNegativeSymbol());
        // A converted symbol is kept only when StyleUtilities can read it as a point style.
        // Otherwise the engine layer keeps its own symbol.
        if (StyleUtilities.getAsPointStyle(style) != null) {
            result.setNegativeSymbol(style);
        }
        style = GeoJsonStyleConverter.convert(layer.getPositiveSymbol());
        if (StyleUtilities.getAsPointStyle(style) != null) {
            result.setPositiveSymbol(style);
        }
        result.setNegativeSymbolVisible(layer.isShowNegativeSymbol());
        result.setPositiveSymbolVisible(layer.isShowPositiveSymbol());
        BaseSize baseSize = layer.getSymbolBaseSize();
        // Without a base size, the reference scale settings are left as the engine layer sets
        // them.
        if (baseSize != null) {
            result.setReferenceScaleEnabled(baseSize.isUseScale());
            result.setReferenceScale(baseSize.getMapScale());
        }
        return result;
    }

    private ILayer unmarshal(BarLayer layer) {
        com.zalberio.midev.mapping.layers.bar.BarLayer result =
                new com.zalberio.midev.mapping.layers.bar.BarLayer(unmarshal(layer.getTable()), null, layer.getSpatialExpression());
        if (layer.getBarBaseSize() != null) {
            result.setUseScale(layer.getBarBaseSize().isUseScale());
            result.setMapScale(layer.getBarBaseSize().getMapScale());
        }
        if (layer.getGraduation() != null) {
            result.setGraduationMethod(GeoJsonMappingCommonUnmarshaller.unmarshal(layer.getGraduation().getGraduationMethod()));
            result.setSumForSize(layer.getGraduation().getValueAtSize());
        }
        result.setGraduated(layer.isGraduated());
        result.setBorderStyle(GeoJsonStyleConverter.convert(layer.getBorder()));
        // A missing category list fails with E032068, and an empty one fails with E032073 in the
        // category helper. Either way the half-built result is discarded.
        if (layer.getCategoryList() == null) {
            throw new MappingRuntimeException("E032068");
        }
        unmarshal(layer.getCategoryList().getCategory(), result.getCategoryList(), false);
        result.setChartWidth(unmarshal(layer.getChartWidth()));
        result.setChartHeight(unmarshal(layer.getChartHeight()));
        if (layer.getChartType() != null) {
            // The engine enum is looked up by the GeoJSON constant's name, so valueOf throws
            // IllegalArgumentException when the two enums do not share that name.
            result.setChartType(com.zalberio.midev.mapping.layers.bar.BarChartType.valueOf(layer.getChartType().name()));
        }
        if (layer.getOpacity() != null) {
            result.setOpacity(unmarshalOpacity(layer.getOpacity()));
        }
        if (layer.getChartEffectType() != null) {
            // The chart effect is matched on the GeoJSON enum's value() string rather than on its
            // constant name.
            result.setChartEffectType(com.zalberio.midev.mapping.thematics.ChartEffectType.valueOf(layer.getChartEffectType().value()));
        }
        if (layer.getHorizontalAlignment() != null) {
            result.setHorizontalAlignment(GeoJsonMappingCommonUnmarshaller.unmarshal(layer.getHorizontalAlignment()));
        }
        if (layer.getVerticalAlignment() != null) {
            result.setVerticalAlignment(GeoJsonMappingCommonUnmarshaller.unmarshal(layer.getVerticalAlignment()));
        }
        result.setXOffset(layer.getXOffset());
        result.setYOffset(layer.getYOffset());
        return result;
    }

    private ILineChartLayer unmarshal(LineChartLayer layer) {
        com.zalberio.midev.mapping.layers.linechart.LineChartLayer result =
                new com.zalberio.midev.mapping.layers.linechart.LineChartLayer(unmarshal(layer.getTable()), null, layer.getSpatialExpression());
        if (layer.getChartBaseSize() != null) {
            result.setUseScale(layer.getChartBaseSize().isUseScale());
            result.setMapScale(layer.getChartBaseSize().getMapScale());
        }
        result.setLineStyle(GeoJsonStyleConverter.convert(layer.getLine()));
        if (layer.getCategoryList() == null) {
            throw new MappingRuntimeException("E032068");
        }
        // The true flag turns each category into a line-chart data point, and a missing expression
        // then reports E032074.
        unmarshal(layer.getCategoryList().getCategory(), result.getCategoryList(), true);
        result.setChartWidth(unmarshal(layer.getChartWidth()));
        result.setChartHeight(unmarshal(layer.getChartHeight()));
        if (layer.getOpacity() != null) {
            result.setOpacity(unmarshalOpacity(layer.getOpacity()));
        }
        // A missing axis still produces a default ChartAxis, so the line chart always gets both
        // axes.
        result.setDomainAxis(unmarshal(layer.getDomainAxis()));
        result.setRangeAxis(unmarshal(layer.getRangeAxis()));
        if (layer.getHorizontalAlignment() != null) {
            result.setHorizontalAlignment(GeoJsonMappingCommonUnmarshaller.unmarshal(layer.getHorizontalAlignment()));
        }
        if (layer.getVerticalAlignment() != null) {
            result.setVerticalAlignment(GeoJsonMappingCommonUnmarshaller.unmarshal(layer.getVerticalAlignment()));
        }
        return result;
    }

    private ILayer unmarshal(PieLayer layer) {
        com.zalberio.midev.mapping.layers.pie.PieLayer result =
                new com.zalberio.midev.mapping.layers.pie.PieLayer(unmarshal(layer.getTable()), null, layer.getSpatialExpression());
        if (layer.getPieBaseSize() != null) {
            result.setUseScale(layer.getPieBaseSize().isUseScale());
            result.setMapScale(layer.getPieBaseSize().getMapScale());
        }
        if (layer.getGraduation() != null) {
            // When the graduation method is absent, the engine default is kept, but the value at
            // size is still copied into the diameter sum.
            if (layer.getGraduation().getGraduationMethod() != null) {
                result.setGraduationMethod(GeoJsonMappingCommonUnmarshaller.unmarshal(layer.getGraduation().getGraduationMethod()));
            }
            result.setSumForDiameter(layer.getGraduation().getValueAtSize());
        }
        result.setGraduated(layer.isGraduated());
        if (layer.getCategoryList() == null) {
            throw new MappingRuntimeException("E032068");
        }
        unmarshal(layer.getCategoryList().getCategory(), result.getCategoryList(), false);
        result.setBorderStyle(GeoJsonStyleConverter.convert(layer.getBorder()));
        if (layer.getChartEffectType() != null) {
            result.setChartEffectType(com.zalberio.midev.mapping.thematics.ChartEffectType.valueOf(layer.getChartEffectType().value()));
        }
        if (layer.getChartType() != null) {
            result.setChartType(com.zalberio.midev.mapping.layers.pie.PieChartType.valueOf(layer.getChartType().name()));
        }
        result.setDiameter(unmarshal(layer.getDiameter()));
        result.setDepthFactor(layer.getDepthFactor());
        if (layer.getVerticalAlignment() != null) {
            result.setVerticalAlignment(GeoJsonMappingCommonUnmarshaller.unmarshal(layer.getVerticalAlignment()));
        }
        if (layer.getHorizontalAlignment() != null) {
            result.setHorizontalAlignment(GeoJsonMappingCommonUnmarshaller.unmarshal(layer.getHorizontalAlignment()));
        }
        if (layer.getOpacity() != null) {
            result.setOpacity(layer.getOpacity());
        }
        result.setStartAngle(layer.getStartAngle());
        if (layer.getWedgeRenderDirection() != null) {
            result.setWedgeRenderDirection(com.zalberio.midev.mapping.layers.pie.WedgeRenderDirection.valueOf(layer.getWedgeRenderDirection().name()));
        }
        return result;
    }

    private ILayer unmarshal(GeometryLayer layer) {
        // The geometry becomes a feature layer. When a style is present, it is applied as a single
        // override modifier under the key "OverrideTheme".
        com.zalberio.midev.mapping.FeatureLayer result = com.zalberio.midev.service.mapping.ws.v1.GeometryLayer.createAbstractGeometryLayer(layer.getGeometry());
        if (layer.getStyle() != null) {
            result.getFeatureStyleModifierList().add("OverrideTheme", new FeatureStyleOverride("OverrideTheme", GeoJsonStyleConverter.convert(layer.getStyle())));
        }
        return result;
    }

    private ILayer unmarshal(GridLayer layer) {
        // Inputs are checked in this order: cell width (E032050), interpolator (E032046), then
        // value and spatial expressions (E032028). After the builder exists, search radius
        // (E032051), max points (E032048) and exponent (E032049) are checked.
        if (layer.getCellWidth() == null) {
            throw new MappingRuntimeException("E032050");
        }
        Length cellWidth = UnitUnmarshaller.unmarshal(layer.getCellWidth());
        // The interpolator must be an IDWInterpolator for this cast to succeed.
        IDWInterpolator interpolator = (IDWInterpolator) layer.getInterpolator();
        if (interpolator == null) {
            throw new MappingRuntimeException("E032046");
        }
        if (layer.getValueExpression() == null || layer.getSpatialExpression() == null) {
            throw new MappingRuntimeException("E032028");
        }
        IGridAggregatorFactory aggregatorFactory = GeoJsonMappingCommonUnmarshaller.unmarshalAggregatorFactory(interpolator.getAggregationMethod());
        GridCellCollectionBuilder builder = new GridCellCollectionBuilder(unmarshal(layer.getTable()), layer.getValueExpression(),
                layer.getSpatialExpression(), cellWidth, aggregatorFactory);
        Envelope envelope = layer.getGridEnvelope();
        if (envelope != null) {
            // The first bbox entry gives the rectangle's first corner and the second entry gives
            // the opposite corner. The coordinate system comes from the envelope's srsName.
            builder.setEnvelope(new com.zalberio.midev.geometry.Envelope(new DoubleRect(envelope.getBbox().get(0).getLongitude(),
                    envelope.getBbox().get(0).getLatitude(), envelope.getBbox().get(1).getLongitude(), envelope.getBbox().get(1).getLatitude()),
                    new SpatialInfo(CoordSysFactory.getDefaultCoordSysFactory().getCoordSys(envelope.getCrs().getSrsName()))));
        }
        if (interpolator.getSearchRadius() < 1) {
            throw new MappingRuntimeException("E032051");
        }
        if (interpolator.getMaxPoints() < 1) {
            throw new MappingRuntimeException("E032048");
        }
        // The exponent must lie in 1 to 10 inclusive. For example, 2 passes, while 0 and 11 fail.
        if (interpolator.getExponent() < 1 || interpolator.getExponent() > 10) {
            throw new MappingRuntimeException("E032049");
        }
        com.zalberio.midev.grid.idw.IDWInterpolator idwInterpolator = new com.zalberio.midev.grid.idw.IDWInterpolator(
                interpolator.getMaxPoints(), interpolator.getSearchRadius(), interpolator.getExponent(), builder);
        if (interpolator.getClipGeometry() != null) {
            SpatialInfo spatialInfo = SpatialInfo.create(CoordSysFactory.getDefaultCoordSysFactory().getCoordSys(interpolator.getClipGeometry().getCrs()));
            idwInterpolator.setClipGeometry(GeometryUtilities.convertToFeatureGeometry(
                    new GeometryConverter(spatialInfo).toGeometry(interpolator.getClipGeometry())));
        }
        // The grid is computed during unmarshalling, and it must exist before the inflections can
        // be derived from it below.
        com.zalberio.midev.grid.Grid grid = idwInterpolator.createGrid();
        IGridStyle gridStyle = layer.getStyle() == null ? null : StyleUtilities.getGridStyle(GeoJsonStyleConverter.convert(layer.getStyle()));
        List<Inflection> inflections;
        // An explicit grid style wins. Otherwise the inflection collection is evaluated against
        // the grid and wrapped in a new GridStyle. With neither, the inflection list is empty and
        // the style stays null.
        if (gridStyle != null) {
            inflections = gridStyle.getInflectionList();
        } else if (layer.getInflectionCollection() != null) {
            inflections = GeoJsonMappingCommonUnmarshaller.unmarshal(layer.getInflectionCollection(), grid);
            gridStyle = new GridStyle();
            gridStyle.setInflectionList(inflections);
        } else {
            inflections = new ArrayList<Inflection>();
        }
        // The grid is exposed as a one-feature in-memory table with a raster attribute and a style
        // attribute, which lets a plain FeatureLayer draw it.
        IFeatureMetadata metadata = new FeatureMetadata(new IAttributeDefinition[] {
            AttributeDefinitionFactory.createRasterDatasetAttributeDefinition("raster", grid.getBounds().getSpatialInfo(), true),
            AttributeDefinitionFactory.createStyleAttributeDefinition("style")
        });
        IFeatureCollection features = new FeatureCollection(metadata);
        IFeature feature = new Feature(metadata);
        feature.setRasterDataset("raster", new GridFormatDataset(grid, inflections));
        feature.setStyle("style", gridStyle);
        features.add(feature);
        IDataSourceTable table = MemoryDataProvider.getInstance().createTable(features);
        return new com.zalberio.midev.mapping.FeatureLayer(new com.zalberio.midev.table.Table(table));
    }

    private void addThemes(ThemeList themes, ITable table,
            com.zalberio.midev.collections.UniqueIDCollection<com.zalberio.midev.mapping.thematics.IFeatureStyleModifier> modifiers) {
        // A null theme list adds nothing. Null entries are skipped without using up an index
        // number.
        if (themes != null) {
            int index = 1;
            for (Theme theme : themes.getTheme()) {
                if (theme != null) {
                    modifiers.add("id_" + index++, GeoJsonThemeUnmarshaller.unmarshal(theme, table));
                }
            }
        }
    }

    private void unmarshal(List<Category> categories, CategoryList result, boolean dataPoints) {
        // An empty category list fails with E032073. A category without an expression fails with
        // E032074 for data points and with E032059 otherwise.
        if (categories.isEmpty()) {
            throw new MappingRuntimeException("E032073");
        }
        for (Category category : categories) {
            if (category.getExpression() == null) {
                throw new MappingRuntimeException(dataPoints ? "E032074" : "E032059");
            }
            com.zalberio.midev.mapping.thematics.Category engineCategory;
            if (dataPoints) {
                DataPoint dataPoint = new DataPoint();
                // For data points, the category's applyStyle flag controls whether the point is
                // visible.
                dataPoint.setVisible(category.isApplyStyle());
                dataPoint.setDataPointStyle(GeoJsonStyleConverter.convert(category.getStyle()));
                engineCategory = new com.zalberio.midev.mapping.thematics.Category(dataPoint, category.getExpression());
            } else {
                engineCategory = new com.zalberio.midev.mapping.thematics.Category(category.getExpression(),
                        GeoJsonStyleConverter.convert(category.getStyle()));
            }
            engineCategory.setDescription(category.getDescription());
            result.add(engineCategory);
        }
    }

    private ChartAxis unmarshal(com.zalberio.midev.service.common.json.mapping.layer.v1.ChartAxis axis) {
        ChartAxis result = new ChartAxis();
        // A null axis gives a ChartAxis with its default settings.
        if (axis != null) {
            result.setAxisStyle(GeoJsonStyleConverter.convert(axis.getStyle()));
            result.setAxisVisible(axis.isVisible());
            result.setLabelVisible(axis.isLabel());
        }
        return result;
    }

    private com.zalberio.midev.unit.PaperLength unmarshal(PaperLength length) {
        // A null length stays null, so the setters receive null rather than a zero length.
        return length == null ? null : new com.zalberio.midev.unit.PaperLength(length.getValue(), UnitUnmarshaller.unmarshal(length.getUom()));
    }

    private double unmarshalOpacity(Double opacity) {
        // Both bounds are inclusive, so 0.0 and 1.0 pass while 1.5 or -0.1 throw E032067. The
        // callers check for null before calling, because the comparison unboxes the Double.
        if (opacity >= 0.0 && opacity <= 1.0) {
            return opacity;
        }
        throw new MapInfoRuntimeException("E032067");
    }

    private List<IVisibilityConstraint> unmarshal(VisibilityConstraintList constraints) {
        // A fresh list is returned even when no constraints are given, so callers can addAll
        // without a null check.
        List<IVisibilityConstraint> result = new ArrayList<IVisibilityConstraint>();
        if (constraints != null) {
            for (VisibilityConstraint constraint : constraints.getVisibilityConstraint()) {
                result.add(GeoJsonMappingCommonUnmarshaller.unmarshal(constraint));
            }
        }
        return result;
    }

    private ITable unmarshal(Table table) {
        // A missing table fails here with E032080. Every layer kind that reads a table passes
        // through this check before conversion.
        if (table == null) {
            throw new MappingRuntimeException("E032080");
        }
        return GeoJsonTableMarshaller.unmarshall(table);
    }
}
