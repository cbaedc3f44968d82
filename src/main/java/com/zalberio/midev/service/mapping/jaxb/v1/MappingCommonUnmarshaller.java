/*
 * Converts web-service request values from the v1 mapping-common schema into the mapping engine's
 * own types: label enums, angles, visibility constraints, grid aggregator factories, text label
 * properties and grid inflection lists. Every member is static and no state is shared, so calls
 * can come in any order. Label requests go from getLabelSource to unmarshal(LabelProperties),
 * which calls the enum, angle, geometry and style converters and fills defaults for absent fields.
 * Inflection requests go from unmarshal(InflectionCollection, Grid) to one of two private
 * overloads chosen by runtime subtype, then to createInflectionFactory, whose factory builds the
 * list from the grid's histogram.
 */
package com.zalberio.midev.service.mapping.jaxb.v1;

import com.zalberio.geometry.jaxb.GeometryUnmarshaller;
import com.zalberio.midev.data.ITable;
import com.zalberio.midev.geometry.IPoint;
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
import com.zalberio.midev.service.mapping.ws.v1.InvalidInflectionColorBinSizeException;
import com.zalberio.midev.service.mapping.ws.v1.MappingRuntimeException;
import com.zalberio.midev.service.mapping.ws.v1.MissingInflectionColorBinListException;
import com.zalberio.midev.service.mapping.ws.v1.MissingInflectionColorBinsException;
import com.zalberio.midev.service.mappingcommon.v1.AggregationMethod;
import com.zalberio.midev.service.mappingcommon.v1.AllowDuplicateType;
import com.zalberio.midev.service.mappingcommon.v1.ComputedInflectionCollection;
import com.zalberio.midev.service.mappingcommon.v1.CustomInflectionCollection;
import com.zalberio.midev.service.mappingcommon.v1.HorizontalAlignmentType;
import com.zalberio.midev.service.mappingcommon.v1.InflectionCollection;
import com.zalberio.midev.service.mappingcommon.v1.InflectionColorBin;
import com.zalberio.midev.service.mappingcommon.v1.InflectionColorBinList;
import com.zalberio.midev.service.mappingcommon.v1.InflectionMethod;
import com.zalberio.midev.service.mappingcommon.v1.LabelProperties;
import com.zalberio.midev.service.mappingcommon.v1.ScaleVisibilityConstraint;
import com.zalberio.midev.service.mappingcommon.v1.VerticalAlignmentType;
import com.zalberio.midev.service.mappingcommon.v1.VisibilityConstraint;
import com.zalberio.midev.service.mappingcommon.v1.ZoomVisibilityConstraint;
import com.zalberio.midev.service.style.jaxb.v1.StyleUnmarshaller;
import com.zalberio.midev.service.unit.jaxb.UnitUnmarshaller;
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

/**
 * Common Unmarshallers for mapping related types.
 *
 */
public final class MappingCommonUnmarshaller {
    /**
     * The private constructor blocks instantiation, since the class is only a holder for static
     * conversion methods.
     */
    private MappingCommonUnmarshaller() {}


    /**
     * Converts from {@link com.zalberio.midev.service.mappingcommon.v1.GraduationMethod} to
     * {@link GraduationMethod}.
     *
     * @param graduationMethod An instance of a {@link com.zalberio.midev.service.mappingcommon.v1.GraduationMethod}
     * value.
     * @return A {@link GraduationMethod} equivalent to the passed-in {@link com.zalberio.midev.service.mappingcommon.v1.GraduationMethod}.
     */
    public static GraduationMethod unmarshal(com.zalberio.midev.service.mappingcommon.v1.GraduationMethod graduationMethod) {
        // A null argument makes this switch throw NullPointerException before any case is tested.
        // The default branch catches only constants of the service enum that have no case here,
        // and reports the offending value under the "ComEx_InvalidEnumValue" key.
        switch(graduationMethod) {
            case SQUARE_ROOT:
                return GraduationMethod.SQUARE_ROOT;
            case LOGARITHM:
                return GraduationMethod.LOGARITHM;
            case CONSTANT:
                return GraduationMethod.CONSTANT;
            default:
                throw new MapInfoRuntimeException(
                    "ComEx_InvalidEnumValue", new Object[] {graduationMethod});
        }
    }

    /**
     * Converts from {@link com.zalberio.midev.service.mappingcommon.v1.LabelRelativeOrientationType} to
     * {@link LabelRelativeOrientationType}.
     *
     * @param labelRelativeOrientation An instance of a {@link com.zalberio.midev.service.mappingcommon.v1.LabelRelativeOrientationType}
     * @return A {@link LabelRelativeOrientationType} equivalent to the passed-in {@link com.zalberio.midev.service.mappingcommon.v1.LabelRelativeOrientationType}.
     */
    public static LabelRelativeOrientationType unmarshal(com.zalberio.midev.service.mappingcommon.v1.LabelRelativeOrientationType labelRelativeOrientation) {
        LabelRelativeOrientationType result;
        // Each supported constant maps to the engine constant of the same name. Null input throws
        // NullPointerException from the switch, so callers such as unmarshal(LabelProperties) test
        // for null first and fall back to PARALLEL.
        switch (labelRelativeOrientation) {
            case FOLLOW_PATH:
                result = LabelRelativeOrientationType.FOLLOW_PATH;
                break;
            case PARALLEL:
                result = LabelRelativeOrientationType.PARALLEL;
                break;
            default:
                throw new MapInfoRuntimeException(
                    "ComEx_InvalidEnumValue", new Object[] {labelRelativeOrientation});
        }
        return result;
    }

    /**
     * Converts from {@link AllowDuplicateType} to {@link AllowDuplicate}.
     *
     * @param allowDuplicate An instance of an {@link AllowDuplicateType}.
     * @return An {@link AllowDuplicate} equivalent to the passed-in {@link AllowDuplicateType}.
     */
    public static AllowDuplicate unmarshal(AllowDuplicateType allowDuplicate) {
        AllowDuplicate result;
        // Maps the three duplicate-handling modes by name. unmarshal(LabelProperties) uses ALL
        // when the request omits this field, so this method is only reached with a non-null value
        // from there.
        switch (allowDuplicate) {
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
                throw new MapInfoRuntimeException(
                    "ComEx_InvalidEnumValue", new Object[] {allowDuplicate});
        }
        return result;
    }

    /**
     * Converts from {@link com.zalberio.midev.service.mappingcommon.v1.RecalculationType} to {@link RecalculationType}.
     *
     * @param recalculationType An instance of an {@link com.zalberio.midev.service.mappingcommon.v1.RecalculationType} object.
     * @return A {@link RecalculationType} equivalent to the passed-in {@link com.zalberio.midev.service.mappingcommon.v1.RecalculationType}.
     */
    public static RecalculationType unmarshal(com.zalberio.midev.service.mappingcommon.v1.RecalculationType recalculationType) {
        RecalculationType result;
        // Maps ALWAYS, NEVER and OUT_OF_VIEW by name. Any other constant throws
        // MapInfoRuntimeException, and a null argument throws NullPointerException from the
        // switch.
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
                throw new MapInfoRuntimeException(
                    "ComEx_InvalidEnumValue", new Object[] {recalculationType});
        }
        return result;
    }


    /**
     * Maps BASELINE, BOTTOM, MIDDLE and TOP by name and has no null handling of its own. When the
     * request leaves the field out, unmarshal(LabelProperties) uses MIDDLE without calling this
     * method.
     */
    public static VerticalAlignment unmarshal(VerticalAlignmentType verticalAlignment) {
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
                throw new MapInfoRuntimeException(
                    "ComEx_InvalidEnumValue", new Object[] {verticalAlignment});
        }
        return result;
    }


    /**
     * Maps CENTER, LEFT and RIGHT by name. When the request leaves the field out,
     * unmarshal(LabelProperties) uses LEFT without calling this method.
     */
    public static HorizontalAlignment unmarshal(HorizontalAlignmentType horizontalAlignment) {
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
                throw new MapInfoRuntimeException(
                    "ComEx_InvalidEnumValue", new Object[] {horizontalAlignment});
        }
        return result;
    }

    /**
     * Unlike the enum converters, this method returns null instead of throwing when the angle is
     * absent, has no unit, or has a NaN value. For example, 45 with DEGREE gives Angle(45,
     * DEGREE), while NaN with DEGREE gives null and so leaves label rotation unset.
     */
    public static Angle unmarshal(com.zalberio.midev.service.units.v1.Angle angle) {
        Angle result = null;

        if(angle != null) {
            com.zalberio.midev.service.units.v1.AngularUnit angularUnitStub = angle.getUom();

            // The unit and value are checked before the switch, so a missing unit yields null
            // rather than the NullPointerException a switch on null would raise.
            if (angularUnitStub !=null && !Double.isNaN(angle.getValue())) {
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
                        // Here the exception reports the whole service angle, not just its unit.
                        throw new MapInfoRuntimeException(
                            "ComEx_InvalidEnumValue", new Object[] {angle});
                }

                result = new Angle(angle.getValue(), angularUnit);
            }
        }
        return result;
    }

    /**
     * Unmarshaller method.  Converts a visibility constraint implementation to the appropriate visibility constraint
     * object.
     *
     * @param vc The visibility constraint implementation.
     *
     * @return An IVisibilityConstraint object.
     */
    public static IVisibilityConstraint unmarshal(VisibilityConstraint vc) {
        // Starts as null so that a null argument, or a constraint of any other subtype, returns
        // null. instanceof is false for null, which means neither branch runs.
        IVisibilityConstraint ivc = null;
        if(vc instanceof ZoomVisibilityConstraint) {
            ZoomVisibilityConstraint zvc = (ZoomVisibilityConstraint) vc;
            // Zoom bounds are unit-bearing values and go through UnitUnmarshaller, while scale
            // bounds are passed unchanged.
            ivc = new com.zalberio.midev.mapping.ZoomVisibilityConstraint(UnitUnmarshaller.unmarshal(zvc.getMinZoom()), UnitUnmarshaller.unmarshal(zvc.getMaxZoom()));
        }
        else if (vc instanceof ScaleVisibilityConstraint) {
            ScaleVisibilityConstraint svc = (ScaleVisibilityConstraint) vc;
            ivc = new com.zalberio.midev.mapping.ScaleVisibilityConstraint(svc.getMinScale(), svc.getMaxScale());
        }

        return ivc;
    }

    /**
     * Unmarshaller method for creating an IGridAggregatorFactory.
     * @param aggregationMethod The aggregation method.
     * @return An IGridAggregatorFactory.
     */
    public static IGridAggregatorFactory unmarshalAggregatorFactory(AggregationMethod aggregationMethod) {
        // The null check must come first. Without it the switch would throw a bare
        // NullPointerException instead of the E032047 mapping error.
        if(aggregationMethod == null) {
            throw new MappingRuntimeException("E032047");
        }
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
                // Reached only by a constant with no case above. The message carries the
                // unsupported method under code E033012.
                throw new MappingRuntimeException("E033012", aggregationMethod);
        }
    }

    /**
     * Creates an IInflectionListFactory object from an InflectionCollection object.
     * @param collection the given <code>InflectionCollection</code> object.
     * @param histogram the given <code>Histogram</code> object.
     * @param startColor the given start color.
     * @param endColor the given end color.
     * @param size the given inflection size.
     * @return an IInflectionListFactory object.
     */
    public static IInflectionListFactory createInflectionFactory(InflectionCollection collection, Histogram histogram, Color startColor, Color endColor, int size) {
        IInflectionListFactory factory;
        // The method is not checked for null here. unmarshal(InflectionCollection, Grid) rejects
        // null with E032053 before it gets this far, but a direct caller must ensure the method is
        // set.
        InflectionMethod inflectionMethod = collection.getInflectionMethod();
        // Both supported methods receive the same colours, size and histogram. Only the factory
        // class differs, and it decides how the histogram's range is split into size inflections.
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
        // roundBy is a boxed Double that may be null, and it is passed on as is. It is set after
        // construction so that both factory types get it the same way.
        Double roundBy = collection.getRoundBy();
        factory.setRoundBy(roundBy);
        return factory;
    }

    /**
     * creates the TextLabelProperties object initialized from the LabelProperties
     * @param labelProperties an instance of LabelProperties.
     * @return an instance of TextLabelProperties.
     */
    public static TextLabelProperties unmarshal(LabelProperties labelProperties) {
        // The angle may come back null. In that case rotation is not set below and stays at
        // TextLabelProperties' own default.
        Angle angle = unmarshal(labelProperties.getAngle());
        // Every optional enum starts from a fixed default and is replaced only when present: LEFT,
        // MIDDLE, NEVER, ALL and PARALLEL.
        HorizontalAlignment horizontalAlignment = HorizontalAlignment.LEFT;
        if (labelProperties.getHorizontalAlignment() != null) {
            horizontalAlignment = unmarshal(labelProperties.getHorizontalAlignment());
        }
        VerticalAlignment verticalAlignment = VerticalAlignment.MIDDLE;
        if (labelProperties.getVerticalAlignment() != null) {
            verticalAlignment = unmarshal(labelProperties.getVerticalAlignment());
        }
        RecalculationType recalculationType = RecalculationType.NEVER;
        if (labelProperties.getRecalculationType() != null) {
            recalculationType = unmarshal(labelProperties.getRecalculationType());
        }
        IPoint referenceGeometry = null;
        if (labelProperties.getReferenceGeometry() != null) {
            // The reference geometry must unmarshal to a point. Any other geometry type makes this
            // cast throw ClassCastException.
            referenceGeometry = (IPoint) GeometryUnmarshaller.unmarshal(labelProperties.getReferenceGeometry());
        }
        AllowDuplicate allowDuplicate = AllowDuplicate.ALL;
        if (labelProperties.getAllowDuplicate() != null) {
            allowDuplicate = unmarshal(labelProperties.getAllowDuplicate());
        }
        LabelRelativeOrientationType orientationType = LabelRelativeOrientationType.PARALLEL;
        if (labelProperties.getLabelRelativeOrientation() != null) {
            orientationType = unmarshal(labelProperties.getLabelRelativeOrientation());
        }

        // A missing style leaves textStyle null, and null is passed to setStyle. A style that
        // converts to something other than a text style is rejected with E032042, which names its
        // class.
        ITextStyle textStyle = null;
        if (labelProperties.getStyle() != null) {
            IStyle style = StyleUnmarshaller.unmarshal(labelProperties.getStyle());
            if (style instanceof ITextStyle) {
                textStyle = (ITextStyle) style;
            }
            else {
                throw new MappingRuntimeException("E032042", style.getClass());
            }
        }
        // The object is created only after all conversions succeed. Any invalid field therefore
        // throws before a partly filled properties object exists.
        TextLabelProperties props = new TextLabelProperties();
        props.setStyle(textStyle);

        // An offset is applied only when it is present, non-zero and not NaN, and it is read as
        // typographic points. For example, 3.5 becomes PaperLength(3.5, POINT), while 0.0 or NaN
        // leaves the offset unset. The != 0.0d test unboxes the Double, and the null check before
        // it keeps that safe.
        if((labelProperties.getXOffset() != null) && (labelProperties.getXOffset() != 0.0d) && (!labelProperties.getXOffset().isNaN())){
            props.setXOffset(new PaperLength(labelProperties.getXOffset(), PaperUnit.POINT));
        }

        // The Y offset follows the same rule as the X offset: null, zero and NaN all leave it
        // unset.
        if((labelProperties.getYOffset() != null) && (labelProperties.getYOffset() != 0.0d)  && (!labelProperties.getYOffset().isNaN())){
            props.setYOffset(new PaperLength(labelProperties.getYOffset(), PaperUnit.POINT));
        }

        // Rotation is set only when unmarshal(Angle) produced a value, so an absent or NaN angle
        // does not overwrite the default.
        if (angle != null) {
            props.setRotation(angle);
        }

        // Both flags are boxed Booleans in the request, and a missing value becomes FALSE rather
        // than being left to the properties default.
        if (labelProperties.isAllowOverlap() != null) {
            props.setAllowOverlap(labelProperties.isAllowOverlap());
        } else {
            props.setAllowOverlap(Boolean.FALSE);
        }

        if (labelProperties.isAllowOutOfView() != null) {
            props.setAllowOutOfView(labelProperties.isAllowOutOfView());
        } else {
            props.setAllowOutOfView(Boolean.FALSE);
        }

        props.setHorizontalAlignment(horizontalAlignment);
        props.setVerticalAlignment(verticalAlignment);
        props.setRecalculationType(recalculationType);
        props.setAllowDuplicate(allowDuplicate);
        props.setOrientationType(orientationType);
        // The label expression is copied without a check, so a null expression reaches
        // TextLabelProperties unchanged.
        props.setExpression(labelProperties.getExpression());
        // Reference geometry is set only when one was supplied, which leaves the default in place
        // otherwise.
        if (referenceGeometry != null) {
            props.setReferenceGeometry(referenceGeometry);
        }

        return props;
    }

    /**
     * Unmarshaller method for creating an IGridAggregatorFactory.
     * @param aggregationMethod The aggregation method.
     * @return An IGridAggregatorFactory.
     */
    public static IGridAggregatorFactory unmarshal(AggregationMethod aggregationMethod) {
        // Uses the same mapping and error codes as unmarshalAggregatorFactory: null gives E032047
        // and an unsupported constant gives E033012.
        if(aggregationMethod == null) {
            throw new MappingRuntimeException("E032047");
        }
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
    }

    /**
     * Creates an inflection list from an InflectionCollection object.
     * @param collection the given InflectionCollection object.
     * @param grid the given grid object.
     * @return a List of Inflection objects.
     */
    public static List<Inflection> unmarshal(InflectionCollection collection, Grid grid) {
        // The method is validated here because createInflectionFactory switches on it later and
        // does no null check itself.
        InflectionMethod inflectionMethod = collection.getInflectionMethod();
        if(inflectionMethod == null) {
            throw new MappingRuntimeException("E032053");
        }
        // The casts make the compiler choose the private typed overloads. Without them this call
        // would resolve back to this method and recurse until the stack overflowed.
        if(collection instanceof ComputedInflectionCollection) {
            return unmarshal((ComputedInflectionCollection) collection, grid);
        }
        else if (collection instanceof CustomInflectionCollection) {
            return unmarshal((CustomInflectionCollection) collection, grid);
        }
        else {
            // A collection that is neither computed nor custom, including a plain
            // InflectionCollection, is rejected with E032052.
            throw new MappingRuntimeException("E032052");
        }
    }

    /**
     * Computed collections give only the end colours and a count. Absent colours default to blue
     * and red, and every inner colour comes from the factory.
     */
    private static List<Inflection> unmarshal(ComputedInflectionCollection collection, Grid grid) {
        Color startColor = Color.BLUE;
        String color = collection.getStartColor();
        if(color != null) {
            startColor = ColorUtilities.createColor(color);
        }
        Color endColor = Color.RED;
        color = collection.getEndColor();
        if(color != null) {
            endColor = ColorUtilities.createColor(color);
        }
        int size = collection.getInflectionSize();
        // The size must lie between 2 and 255 inclusive. For example, 2 and 255 are accepted,
        // while 1 or 256 throws InvalidInflectionColorBinSizeException carrying the size.
        if((size < 2) || (size > 255)) {
            throw new InvalidInflectionColorBinSizeException(size);
        }
       // The grid's histogram supplies the value distribution the factory splits. The size becomes
       // the number of inflections requested.
       IInflectionListFactory factory = createInflectionFactory(collection, grid.getHistogram(), startColor, endColor, size);
       return factory.build();
    }

    private static List<Inflection> unmarshal(CustomInflectionCollection collection, Grid grid) {
        // The bin list wrapper and its inner list are checked separately so that each absence has
        // its own exception.
        InflectionColorBinList colorBinList = collection.getInflectionColorBinList();
        if(colorBinList == null) {
            throw new MissingInflectionColorBinListException();
        }
        List<InflectionColorBin> binList = colorBinList.getInflectionColorBin();
        if(binList == null) {
            throw new MissingInflectionColorBinsException();
        }
        // Custom collections use the same 2 to 255 bound, applied to the bin count instead of a
        // declared size.
        if((binList.size() < 2) || (binList.size() > 255)) {
            throw new InvalidInflectionColorBinSizeException(binList.size());
        }
        // The first and last bins set the factory's end colours, and the bin count sets its size.
        // With 4 bins, for example, bins 0 and 3 give the start and end colours and the factory is
        // asked for 4 inflections.
        Color startColor = ColorUtilities.createColor(binList.get(0).getColor());
        Color endColor = ColorUtilities.createColor(binList.get(binList.size() - 1).getColor());
        IInflectionListFactory factory = createInflectionFactory(collection, grid.getHistogram(), startColor, endColor, binList.size());
        List<Inflection> inflections = factory.build();
        // the first and last colors are already set by the factory; set the inner ones from the bins
        for(int i = 1; i < binList.size() - 1; i++){
            // Inner inflections are indexed by bin position, so this relies on build returning one
            // inflection per bin. With 4 bins, indices 1 and 2 are recoloured and 0 and 3 keep the
            // factory's colours.
            inflections.get(i).setColor(ColorUtilities.createColor(binList.get(i).getColor()));
        }
        return inflections;
    }


    /**
     * Creates a Label Source prototype from a LabelProperties object and a data source.
     * @param labelProperties LabelProperties object.
     * @param table  table to label.
     * @return a Label Source prototype.
     */
    public static FeatureLabelSource getLabelSource(LabelProperties labelProperties, ITable table) {
        // the info builder
        FeatureLabelInfoBuilder builder = new FeatureLabelInfoBuilder(labelProperties.getExpression(), null);
        // The source pairs the table being labelled with a builder made from the request's label
        // expression, with null passed as the builder's second argument.
        FeatureLabelSource labelSource = new FeatureLabelSource(table, builder);
        // Base properties go through the full unmarshal(LabelProperties) path, so any invalid
        // style, enum or geometry in the request throws here before the source is returned.
        labelSource.setBaseProperties(MappingCommonUnmarshaller.unmarshal(labelProperties));
        return labelSource;
    }
}
