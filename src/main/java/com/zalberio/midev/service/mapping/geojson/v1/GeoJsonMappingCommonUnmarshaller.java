/*
 * Converts the v1 JSON mapping-layer model into the engine's labeling, style, unit, visibility and
 * grid types. The enum converters map each JSON constant to its engine counterpart and throw on
 * any constant they do not list. The label-properties converter builds on them and fills a fixed
 * default wherever a JSON field is null. Inflection building dispatches on the collection subtype,
 * checks the bin count, then runs an equal-count or equal-range factory over the grid's histogram.
 * Every method is static and reads only its arguments, so calls need no set order.
 */
package com.zalberio.midev.service.mapping.geojson.v1;

import com.zalberio.midev.coordsys.factory.CoordSysFactory;
import com.zalberio.midev.data.ITable;
import com.zalberio.midev.geometry.IPoint;
import com.zalberio.midev.geometry.SpatialInfo;
import com.zalberio.midev.grid.EqualCountInflectionListFactory;
import com.zalberio.midev.grid.EqualRangeInflectionListFactory;
import com.zalberio.midev.grid.Grid;
import com.zalberio.midev.grid.IInflectionListFactory;
import com.zalberio.midev.grid.idw.AvgAggregatorFactory;
import com.zalberio.midev.grid.idw.CountAggregatorFactory;
import com.zalberio.midev.grid.idw.IGridAggregatorFactory;
import com.zalberio.midev.grid.idw.MaxAggregatorFactory;
import com.zalberio.midev.grid.idw.MinAggregatorFactory;
import com.zalberio.midev.grid.idw.SumAggregatorFactory;
import com.zalberio.midev.mapping.IVisibilityConstraint;
import com.zalberio.midev.mapping.labeling.AllowDuplicate;
import com.zalberio.midev.mapping.labeling.FeatureLabelInfoBuilder;
import com.zalberio.midev.mapping.labeling.FeatureLabelSource;
import com.zalberio.midev.mapping.labeling.LabelRelativeOrientationType;
import com.zalberio.midev.mapping.labeling.RecalculationType;
import com.zalberio.midev.mapping.labeling.TextLabelProperties;
import com.zalberio.midev.mapping.thematics.GraduationMethod;
import com.zalberio.midev.mapping.util.Histogram;
import com.zalberio.midev.persistence.json.jackson.geometry.GeometryConverter;
import com.zalberio.midev.persistence.json.jackson.geometry.Point;
import com.zalberio.midev.service.common.json.mapping.layer.v1.AggregationMethod;
import com.zalberio.midev.service.common.json.mapping.layer.v1.AllowDuplicateType;
import com.zalberio.midev.service.common.json.mapping.layer.v1.AngularUnit;
import com.zalberio.midev.service.common.json.mapping.layer.v1.ComputedInflectionCollection;
import com.zalberio.midev.service.common.json.mapping.layer.v1.CustomInflectionCollection;
import com.zalberio.midev.service.common.json.mapping.layer.v1.HorizontalAlignmentType;
import com.zalberio.midev.service.common.json.mapping.layer.v1.InflectionCollection;
import com.zalberio.midev.service.common.json.mapping.layer.v1.InflectionColorBin;
import com.zalberio.midev.service.common.json.mapping.layer.v1.InflectionColorBinList;
import com.zalberio.midev.service.common.json.mapping.layer.v1.InflectionMethod;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelProperties;
import com.zalberio.midev.service.common.json.mapping.layer.v1.ScaleVisibilityConstraint;
import com.zalberio.midev.service.common.json.mapping.layer.v1.VerticalAlignmentType;
import com.zalberio.midev.service.common.json.mapping.layer.v1.VisibilityConstraint;
import com.zalberio.midev.service.common.json.mapping.layer.v1.ZoomVisibilityConstraint;
import com.zalberio.midev.service.mapping.ws.v1.InvalidInflectionColorBinSizeException;
import com.zalberio.midev.service.mapping.ws.v1.MappingRuntimeException;
import com.zalberio.midev.service.mapping.ws.v1.MissingInflectionColorBinListException;
import com.zalberio.midev.service.mapping.ws.v1.MissingInflectionColorBinsException;
import com.zalberio.midev.service.style.geojson.v1.GeoJsonStyleConverter;
import com.zalberio.midev.service.unit.geojson.UnitUnmarshaller;
import com.zalberio.midev.style.HorizontalAlignment;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.style.ITextStyle;
import com.zalberio.midev.style.Inflection;
import com.zalberio.midev.style.VerticalAlignment;
import com.zalberio.midev.unit.Angle;
import com.zalberio.midev.unit.PaperLength;
import com.zalberio.midev.unit.PaperUnit;
import com.zalberio.midev.util.ColorUtilities;
import com.zalberio.midev.util.MapInfoRuntimeException;

import java.awt.Color;
import java.util.List;

@SuppressWarnings("squid:S1854")
public final class GeoJsonMappingCommonUnmarshaller {

    /**
     * Private so the class cannot be instantiated; it is used only through its static methods.
     */
    private GeoJsonMappingCommonUnmarshaller() {
        super();
    }

    /**
     * Maps by name, one to one. A null argument fails with NullPointerException from the enum
     * switch, not with the MapInfoRuntimeException below; the same holds for each enum switch in
     * this class.
     */
    public static GraduationMethod unmarshal(final com.zalberio.midev.service.common.json.mapping.layer.v1.GraduationMethod graduationMethod) {
        GraduationMethod result;
        switch(graduationMethod) {
        case SQUARE_ROOT:
            result = GraduationMethod.SQUARE_ROOT;
            break;
        case LOGARITHM:
            result = GraduationMethod.LOGARITHM;
            break;
        case CONSTANT:
            result = GraduationMethod.CONSTANT;
            break;
        default:
            // Reached only by a JSON constant not listed above; the offending value is passed as
            // the message argument for key ComEx_InvalidEnumValue.
            throw new MapInfoRuntimeException("ComEx_InvalidEnumValue", new Object[]{graduationMethod});
        }
        return result;
    }
    
    /**
     * Only FOLLOW_PATH and PARALLEL are accepted; the label converter falls back to PARALLEL when
     * the JSON field is absent.
     */
    public static LabelRelativeOrientationType unmarshal(final com.zalberio.midev.service.common.json.mapping.layer.v1.LabelRelativeOrientationType labelRelativeOrientation) {
        LabelRelativeOrientationType result;
        switch(labelRelativeOrientation) {
        case FOLLOW_PATH:
            result = LabelRelativeOrientationType.FOLLOW_PATH;
            break;
        case PARALLEL:
            result = LabelRelativeOrientationType.PARALLEL;
            break;
        default:
            throw new MapInfoRuntimeException("ComEx_InvalidEnumValue", new Object[]{labelRelativeOrientation});
        }
        return result;
    }

    /**
     * Maps the JSON duplicate-label policy; when the JSON field is null the label converter
     * supplies ALL before this method is reached.
     */
    public static AllowDuplicate unmarshal(final AllowDuplicateType allowDuplicate) {
        AllowDuplicate result;
        switch(allowDuplicate) {
        case ALL:
            result = AllowDuplicate.ALL;
            break;
        case INTERLAYER:
            result = AllowDuplicate.INTERLAYER;
            break;
        case INTRALAYER:
            result = AllowDuplicate.INTRALAYER;
            break;
        default:
            throw new MapInfoRuntimeException("ComEx_InvalidEnumValue", new Object[]{allowDuplicate});
        }
        return result;
    }

    /**
     * Maps when label positions are recomputed; a null field defaults to NEVER in the label
     * converter, so this method only ever sees a value that was set.
     */
    public static RecalculationType unmarshal(final com.zalberio.midev.service.common.json.mapping.layer.v1.RecalculationType recalculationType) {
        RecalculationType result;
        switch (recalculationType) {
            case ALWAYS:
                result = RecalculationType.ALWAYS;
                break;
            case NEVER:
                result = RecalculationType.NEVER;
                break;
            case OUT_OF_VIEW:
                result = RecalculationType.OUT_OF_VIEW;
                break;
            default:
                throw new MapInfoRuntimeException("ComEx_InvalidEnumValue", new Object[]{recalculationType});
        }
        return result;
    }

    /**
     * Maps the four vertical anchors; a missing value defaults to MIDDLE in the label converter.
     */
    public static VerticalAlignment unmarshal(final VerticalAlignmentType verticalAlignment) {
        VerticalAlignment result;
        switch(verticalAlignment) {
        case BASELINE:
            result = VerticalAlignment.BASELINE;
            break;
        case BOTTOM:
            result = VerticalAlignment.BOTTOM;
            break;
        case MIDDLE:
            result = VerticalAlignment.MIDDLE;
            break;
        case TOP:
            result = VerticalAlignment.TOP;
            break;
        default:
            throw new MapInfoRuntimeException("ComEx_InvalidEnumValue", new Object[]{verticalAlignment});
        }
        return result;
    }

    /**
     * Maps the three horizontal anchors; a missing value defaults to LEFT in the label converter.
     */
    public static HorizontalAlignment unmarshal(final HorizontalAlignmentType horizontalAlignment) {
        HorizontalAlignment result;
        switch(horizontalAlignment) {
        case CENTER:
            result = HorizontalAlignment.CENTER;
            break;
        case LEFT:
            result = HorizontalAlignment.LEFT;
            break;
        case RIGHT:
            result = HorizontalAlignment.RIGHT;
            break;
        default:
            throw new MapInfoRuntimeException("ComEx_InvalidEnumValue", new Object[]{horizontalAlignment});
        }
        return result;
    }

    /**
     * Returns null, not an exception, when the stub is null, has no unit, or holds NaN, so callers
     * can treat all three as "no angle". For example 45 with DEGREE gives Angle(45, DEGREE), while
     * NaN with DEGREE gives null.
     */
    public static Angle unmarshal(final com.zalberio.midev.service.common.json.mapping.layer.v1.Angle angle) {
        if (angle == null) { 
            return null;
        }
        final AngularUnit angularUnitStub = angle.getUom();
        Angle result = null;
        if (angularUnitStub != null && !Double.isNaN(angle.getValue())) {
            com.zalberio.midev.unit.AngularUnit angularUnit;
            switch(angularUnitStub) {
            case DEGREE:
                angularUnit = com.zalberio.midev.unit.AngularUnit.DEGREE;
                break;
            case MINUTE:
                angularUnit = com.zalberio.midev.unit.AngularUnit.MINUTE;
                break;
            case RADIAN:
                angularUnit = com.zalberio.midev.unit.AngularUnit.RADIAN;
                break;
            case SECOND:
                angularUnit = com.zalberio.midev.unit.AngularUnit.SECOND;
                break;
            default:
                // The whole angle stub, not just its unit, goes into the message arguments.
                throw new MapInfoRuntimeException("ComEx_InvalidEnumValue", new Object[]{angle});
            }
            result = new Angle(angle.getValue(), angularUnit);
        }
        return result;
    }

    /**
     * Zoom bounds go through UnitUnmarshaller; scale bounds are passed through unchanged. A null
     * argument or any other subtype fails both instanceof tests and yields null.
     */
    public static IVisibilityConstraint unmarshal(final VisibilityConstraint vc) {

        if (vc instanceof ZoomVisibilityConstraint) {
            ZoomVisibilityConstraint zvc = (ZoomVisibilityConstraint)vc;
            return new com.zalberio.midev.mapping.ZoomVisibilityConstraint(UnitUnmarshaller.unmarshal(zvc.getMinZoom()), UnitUnmarshaller.unmarshal(zvc.getMaxZoom()));
        } else if (vc instanceof ScaleVisibilityConstraint) {
            ScaleVisibilityConstraint svc = (ScaleVisibilityConstraint)vc;
            return new com.zalberio.midev.mapping.ScaleVisibilityConstraint(svc.getMinScale(), svc.getMaxScale());
        }
        return null;
    }

    /**
     * Null fails with E032047 and an unlisted constant with E033012. Each call returns a new
     * factory instance, so callers do not share aggregator state.
     */
    public static IGridAggregatorFactory unmarshalAggregatorFactory(AggregationMethod aggregationMethod) {
        if (aggregationMethod != null) {
            switch(aggregationMethod) {
            case AVERAGE:
                return new AvgAggregatorFactory();
            case MAXIMUM:
                return new MaxAggregatorFactory();
            case MINIMUM:
                return new MinAggregatorFactory();
            case COUNT:
                return new CountAggregatorFactory();
            case SUM:
                return new SumAggregatorFactory();
            default:
                throw new MappingRuntimeException("E033012", aggregationMethod);
            }
        } else {
            throw new MappingRuntimeException("E032047");
        }
    }

    /**
     * Chooses the factory from the collection's inflection method, passing the colors, the bin
     * count and the histogram unchanged. Callers must call build() on the result; the public entry
     * point rejects a null method first, so this switch never receives null from that path.
     */
    public static IInflectionListFactory createInflectionFactory(final InflectionCollection collection,
                                                          final Histogram histogram,
                                                          final Color startColor,
                                                          final Color endColor,
                                                          final int size) {
        final InflectionMethod inflectionMethod = collection.getInflectionMethod();
        IInflectionListFactory factory;
        switch(inflectionMethod) {
        case EQUAL_COUNT:
            factory = new EqualCountInflectionListFactory(startColor, endColor, size, histogram);
            break;
        case EQUAL_RANGE:
            factory = new EqualRangeInflectionListFactory(startColor, endColor, size, histogram);
            break;
        default:
            throw new MappingRuntimeException("E033011", inflectionMethod);
        }
        // The collection's rounding step is set on the factory here, before any caller invokes
        // build.
        factory.setRoundBy(collection.getRoundBy());
        return factory;
    }

    /**
     * labelProperties must be non-null. Each absent field gets a fixed default: LEFT, MIDDLE,
     * NEVER, ALL, PARALLEL, and false for both overlap flags. The angle is converted first but
     * applied only near the end, and only when it is non-null.
     */
    public static TextLabelProperties unmarshal(final LabelProperties labelProperties) {
        TextLabelProperties props = new TextLabelProperties();
        Angle angle = GeoJsonMappingCommonUnmarshaller.unmarshal(labelProperties.getAngle());
        HorizontalAlignment horizontalAlignment = HorizontalAlignment.LEFT;
        if (labelProperties.getHorizontalAlignment() != null) {
            horizontalAlignment = GeoJsonMappingCommonUnmarshaller.unmarshal(labelProperties.getHorizontalAlignment());
        }
        props.setHorizontalAlignment(horizontalAlignment);

        VerticalAlignment verticalAlignment = VerticalAlignment.MIDDLE;
        if (labelProperties.getVerticalAlignment() != null) {
            verticalAlignment = GeoJsonMappingCommonUnmarshaller.unmarshal(labelProperties.getVerticalAlignment());
        }
        props.setVerticalAlignment(verticalAlignment);

        RecalculationType recalculationType = RecalculationType.NEVER;
        if (labelProperties.getRecalculationType() != null) {
            recalculationType = GeoJsonMappingCommonUnmarshaller.unmarshal(labelProperties.getRecalculationType());
        }
        props.setRecalculationType(recalculationType);
        Point referencePoint = labelProperties.getReferenceGeometry();
        if (referencePoint != null) {
            // The coordinate system comes from the point's own crs through the default factory.
            // The converted geometry is cast to IPoint, which relies on GeometryConverter
            // returning a point for a JSON Point.
            SpatialInfo spatialInfo = SpatialInfo.create(CoordSysFactory.getDefaultCoordSysFactory().getCoordSys(referencePoint.getCrs()));
            GeometryConverter geometryConverter = new GeometryConverter(spatialInfo);            
            IPoint referenceGeometry = (IPoint)geometryConverter.toGeometry(referencePoint);
            props.setReferenceGeometry(referenceGeometry);        
        }
        AllowDuplicate allowDuplicate = AllowDuplicate.ALL;
        if (labelProperties.getAllowDuplicate() != null) {
            allowDuplicate = GeoJsonMappingCommonUnmarshaller.unmarshal(labelProperties.getAllowDuplicate());
        }
        props.setAllowDuplicate(allowDuplicate);

        LabelRelativeOrientationType orientationType = LabelRelativeOrientationType.PARALLEL;
        if (labelProperties.getLabelRelativeOrientation() != null) {
            orientationType = GeoJsonMappingCommonUnmarshaller.unmarshal(labelProperties.getLabelRelativeOrientation());
        }
        props.setOrientationType(orientationType);

        if (labelProperties.getStyle() != null) {
            IStyle style = GeoJsonStyleConverter.convert(labelProperties.getStyle());

            // Any converted style that is not a text style is rejected with E032042, and its class
            // is passed as the message argument.
            if (!(style instanceof ITextStyle)) {
                throw new MappingRuntimeException("E032042", style.getClass());
            }

            props.setStyle((ITextStyle) style);
        }
        Double xOffset = labelProperties.getxOffset();
        // Null, zero and NaN offsets are all skipped, so the properties keep whatever offset they
        // already had. A value such as 3.5 becomes a 3.5-point paper length.
        if (xOffset != null && xOffset != 0.0 && !xOffset.isNaN()) {
            props.setXOffset(new PaperLength(xOffset, PaperUnit.POINT));
        }
        Double yOffset = labelProperties.getyOffset();
        // Same rule as the x offset: only a finite, non-zero value is set, in points.
        if (yOffset != null && yOffset != 0.0 && !yOffset.isNaN()) {
            props.setYOffset(new PaperLength(yOffset, PaperUnit.POINT));
        }
        if(angle != null) {
            props.setRotation(angle);
        }
        // A null Boolean is stored as FALSE, so a missing flag never allows overlap.
        if (labelProperties.getAllowOverlap() != null) {
            props.setAllowOverlap(labelProperties.getAllowOverlap());
        } else {
            props.setAllowOverlap(Boolean.FALSE);
        }
        // A null Boolean is stored as FALSE, so a missing flag keeps labels inside the view.
        if (labelProperties.getAllowOutOfView() != null) {
            props.setAllowOutOfView(labelProperties.getAllowOutOfView());
        } else {
            props.setAllowOutOfView(Boolean.FALSE);
        }

        // The expression is copied as is; null is passed through without a check.
        props.setExpression(labelProperties.getExpression());
        return props;
    }
    /**
     * Maps the aggregation method to the grid aggregator factory that implements it.
     * @param aggregationMethod the aggregation method
     * @return the aggregator factory
     */
    public static IGridAggregatorFactory unmarshal(AggregationMethod aggregationMethod) {
        // Same mapping and error keys as unmarshalAggregatorFactory: null gives E032047 and an
        // unlisted constant gives E033012.
        if (aggregationMethod != null) {
            switch(aggregationMethod) {
            case AVERAGE:
                return new AvgAggregatorFactory();
            case MAXIMUM:
                return new MaxAggregatorFactory();
            case MINIMUM:
                return new MinAggregatorFactory();
            case COUNT:
                return new CountAggregatorFactory();
            case SUM:
                return new SumAggregatorFactory();
            default:
                throw new MappingRuntimeException("E033012", aggregationMethod);
            }
        } else {
            throw new MappingRuntimeException("E032047");
        }
    }
    
    /**
     * Builds the inflections for a computed or custom inflection collection over the grid.
     * @param collection the inflection collection
     * @param grid the grid supplying the histogram
     * @return the inflections
     */
    public static List<Inflection> unmarshal(final InflectionCollection collection, final Grid grid) {
        // collection must be non-null. The null-method check gives E032053 before dispatch, and it
        // also keeps createInflectionFactory's switch from receiving null.
        final InflectionMethod inflectionMethod = collection.getInflectionMethod();
        if (inflectionMethod == null) {
            throw new MappingRuntimeException("E032053");
        }
        if (collection instanceof ComputedInflectionCollection) {
            // The cast selects the private computed overload at compile time; without it this call
            // would recurse into this method.
            return unmarshal((ComputedInflectionCollection)collection, grid);
        } else if (collection instanceof CustomInflectionCollection) {
            return unmarshal((CustomInflectionCollection)collection, grid);
        } else {
            // Any InflectionCollection subtype other than computed or custom is rejected with
            // E032052.
            throw new MappingRuntimeException("E032052");
        }
    }
    
    /**
     * Builds inflections ranging from the start color (blue by default) to the end color (red by default).
     * @param collection the computed inflection collection
     * @param grid the grid supplying the histogram
     * @return the inflections
     */
    private static List<Inflection> unmarshal(final ComputedInflectionCollection collection, final Grid grid) {
        // Each color string that is present is parsed with ColorUtilities; a missing start color
        // stays BLUE and a missing end color stays RED.
        Color startColor = Color.BLUE;
        String color = collection.getStartColor();
        if (color != null) {
            startColor = ColorUtilities.createColor(color);
        }
        Color endColor = Color.RED;
        color = collection.getEndColor();
        if (color != null) {
            endColor = ColorUtilities.createColor(color);
        }
        // The bin count must lie between 2 and 255 inclusive, so 2 and 255 pass while 1 or 256
        // throws before the histogram is read.
        final int size = collection.getInflectionSize();
        if (size < 2 || size > 255) {
            throw new InvalidInflectionColorBinSizeException(size);
        }
        return createInflectionFactory(collection, grid.getHistogram(), startColor, endColor, size).build();
    }
    
    /**
     * Builds inflections from the custom color bins; the interior inflections take the colors of their bins.
     * @param collection the custom inflection collection
     * @param grid the grid supplying the histogram
     * @return the inflections
     */
    private static List<Inflection> unmarshal(final CustomInflectionCollection collection, final Grid grid) {
        // A missing bin list and a missing bin array throw different exceptions, so callers can
        // report which level of the JSON is absent.
        final InflectionColorBinList colorBinList = collection.getInflectionColorBinList();
        if (colorBinList == null) {
            throw new MissingInflectionColorBinListException();
        }
        final List<InflectionColorBin> colorBins = colorBinList.getInflectionColorBin();
        if (colorBins == null) {
            throw new MissingInflectionColorBinsException();
        }
        // Same 2 to 255 inclusive bound as computed collections, applied to the number of supplied
        // bins.
        if (colorBins.size() < 2 || colorBins.size() > 255) {
            throw new InvalidInflectionColorBinSizeException(colorBins.size());
        }
        // The first and last bins supply the factory's endpoint colors, so those two inflections
        // need no recoloring afterwards.
        final Color startColor = ColorUtilities.createColor(colorBins.get(0).getColor());
        final Color endColor = ColorUtilities.createColor(colorBins.get(colorBins.size() - 1).getColor());
        final List<Inflection> ret = createInflectionFactory(collection, grid.getHistogram(), startColor, endColor, colorBins.size()).build();
        // Only interior inflections are recolored: with 5 bins, i runs 1, 2, 3 and takes bins 1 to
        // 3, while positions 0 and 4 keep the endpoint colors. get(i) needs the built list to hold
        // at least size minus one entries.
        for (int i = 1; i < colorBins.size() - 1; i++) {
            ret.get(i).setColor(ColorUtilities.createColor(colorBins.get(i).getColor()));
        }
        return ret;
    }

    /**
     * Get the Label Source for the feature source
     * @param labelProperties
     * @param tbl 
     * @return the feature label source
     */
    public static FeatureLabelSource getLabelSource(LabelProperties labelProperties, ITable tbl) {
        // The second builder argument is null. The label source pairs the table with the
        // expression builder, and its base properties are produced by unmarshal(LabelProperties),
        // so its defaults and its style check apply here.
        FeatureLabelInfoBuilder builder = new FeatureLabelInfoBuilder(labelProperties.getExpression(), null);
        FeatureLabelSource labelSource = new FeatureLabelSource(tbl, builder);
        TextLabelProperties baseProperties = GeoJsonMappingCommonUnmarshaller.unmarshal(labelProperties);
        labelSource.setBaseProperties(baseProperties);
        return labelSource;
    }


}
