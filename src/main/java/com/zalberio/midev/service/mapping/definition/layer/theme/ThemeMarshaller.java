/*
 * Converts in-memory feature style and label modifiers into their definition-layer counterparts in
 * this package. Each public entry point walks a collection and picks a private marshal overload by
 * the modifier's concrete runtime type. It then copies the description and visibility constraints
 * onto the result, and an unsupported type aborts the whole call. Range themes are split by their
 * ranges builder: a SimpleRangesBuilder yields a custom range theme with explicit bins, and any
 * other builder yields a range theme whose generation settings go into RangeThemeProperties.
 * Attribute values in bins and bounds go through AttributeMarshaller, while styles and label
 * properties go to the setters without conversion.
 */
package com.zalberio.midev.service.mapping.definition.layer.theme;

import com.zalberio.midev.collections.UniqueIDCollection;
import com.zalberio.midev.data.range.BiQuantileRangesBuilder;
import com.zalberio.midev.data.range.EqualCountRangesBuilder;
import com.zalberio.midev.data.range.EqualRangesBuilder;
import com.zalberio.midev.data.range.IRangesBuilder;
import com.zalberio.midev.data.range.NaturalBreakRangesBuilder;
import com.zalberio.midev.data.range.RangeBin;
import com.zalberio.midev.data.range.RangeBinList;
import com.zalberio.midev.data.range.SimpleRangesBuilder;
import com.zalberio.midev.data.range.StandardDeviationRangesBuilder;
import com.zalberio.midev.feature.AttributeMarshaller;
import com.zalberio.midev.feature.IAttributeValue;
import com.zalberio.midev.mapping.labeling.IFeatureLabelModifier;
import com.zalberio.midev.mapping.labeling.LabelProperties;
import com.zalberio.midev.mapping.labeling.TextLabelProperties;
import com.zalberio.midev.mapping.labeling.thematics.IndividualValueLabelTheme;
import com.zalberio.midev.mapping.labeling.thematics.LabelStyleOverride;
import com.zalberio.midev.mapping.labeling.thematics.MXTTextLabelPropertiesSpreader;
import com.zalberio.midev.mapping.labeling.thematics.RangeLabelTheme;
import com.zalberio.midev.mapping.legend.LegendRowOverride;
import com.zalberio.midev.mapping.thematics.AllOthers;
import com.zalberio.midev.mapping.thematics.ApplyStylePart;
import com.zalberio.midev.mapping.thematics.AttributeMap;
import com.zalberio.midev.mapping.thematics.ColorSpreadBy;
import com.zalberio.midev.mapping.thematics.GraduationMethod;
import com.zalberio.midev.mapping.thematics.IFeatureStyleModifier;
import com.zalberio.midev.mapping.thematics.MXTStyleSpreader;
import com.zalberio.midev.mapping.thematics.SpreadBy;
import com.zalberio.midev.service.mapping.definition.layer.theme.label.CustomRangeLabelTheme;
import com.zalberio.midev.service.mapping.definition.layer.theme.label.FeatureLabelModifier;
import com.zalberio.midev.service.mapping.ws.v1.MappingRuntimeException;
import com.zalberio.midev.style.AreaStyle;
import com.zalberio.midev.style.IAreaStyle;
import com.zalberio.midev.style.ILineStyle;
import com.zalberio.midev.style.IPointStyle;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.style.ISymbol;
import com.zalberio.midev.style.PointStyle;
import com.zalberio.midev.style.SimpleStyleFactory;
import com.zalberio.midev.unit.PaperLength;
import com.zalberio.midev.unit.PaperUnit;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ObjectUtils;

/**
 * Marshals themes
 *
 */
public final class ThemeMarshaller {

    /**
     * All members are static, so the private constructor keeps the class from being instantiated.
     */
    private ThemeMarshaller() {
    }

    /**
     * Marshalls a Collection of IFeatureStyleModifier into a List of FeatureStyleModifier
     *
     * @param modifiers collection
     * @return list of marshalled modifiers
     */
    public static List<FeatureStyleModifier> marshalStyleTheme(UniqueIDCollection<IFeatureStyleModifier> modifiers) {
        // Results keep the iteration order of the input collection.
        List<FeatureStyleModifier> themeList = new ArrayList<FeatureStyleModifier>();
        for (IFeatureStyleModifier modifier : modifiers) {
            FeatureStyleModifier theme = null;
            // The checks run in order and the first matching type wins, so a modifier that is an
            // instance of several of these classes goes to the earliest branch.
            if (modifier instanceof com.zalberio.midev.mapping.thematics.FeatureStyleOverride) {
                theme = marshal((com.zalberio.midev.mapping.thematics.FeatureStyleOverride) modifier);
            } else if (modifier instanceof com.zalberio.midev.mapping.thematics.IndividualValueTheme) {
                theme = marshal((com.zalberio.midev.mapping.thematics.IndividualValueTheme) modifier);
            } else if (modifier instanceof com.zalberio.midev.mapping.thematics.RangeTheme) {
                theme = marshal((com.zalberio.midev.mapping.thematics.RangeTheme) modifier);
            } else if (modifier instanceof com.zalberio.midev.mapping.thematics.DotDensityTheme) {
                theme = marshal((com.zalberio.midev.mapping.thematics.DotDensityTheme) modifier);
            } else {
                // Throwing here discards every theme converted so far; the caller gets no partial
                // list.
                throw new UnsupportedOperationException(modifier.getClass().getName());
            }
            // Description and visibility constraints are set here, after the overload returns, so
            // they apply uniformly to every converted type.
            if (theme != null) {
                theme.setDescription(modifier.getDescription());
                theme.setVisibilityConstraintList(modifier.getVisibilityConstraints());
                themeList.add(theme);
            }
        }
        // An empty input gives null rather than an empty list, so callers must check for null.
        if (themeList.isEmpty()) {
            return null;
        } else {
            return themeList;
        }
    }

    /**
     * Only the legend row override and the style are carried; description and visibility come from
     * marshalStyleTheme.
     */
    private static FeatureStyleOverride marshal(com.zalberio.midev.mapping.thematics.FeatureStyleOverride theme) {
        FeatureStyleOverride featureStyleOverride = new FeatureStyleOverride();
        featureStyleOverride.setLegendRowOverride(theme.getLegendRowOverride());
        featureStyleOverride.setStyle(theme.getStyle());
        return featureStyleOverride;
    }

    /**
     * Marshals IndividualValueTheme
     *
     * @return FeatureStyleModifier
     */
    private static IndividualValueTheme marshal(com.zalberio.midev.mapping.thematics.IndividualValueTheme theme) {
        IndividualValueTheme newTheme = new IndividualValueTheme();
        AttributeMap<IStyle> attributeMap = new AttributeMap<IStyle>();

        // Each key attribute value is marshalled, while its style goes over unchanged. Two keys
        // that marshal to equal values would collapse into one entry, the later one winning.
        for (Map.Entry<IAttributeValue, IStyle> entry : theme.getValueBinMap().entrySet()) {
            attributeMap.put(AttributeMarshaller.marshal(entry.getKey()), entry.getValue());
        }

        newTheme.setBinMap(attributeMap);
        newTheme.setAllOthers(theme.getAllOthers());
        newTheme.setApplyStylePart(marshal(theme.getThemeStylePart()));
        // Only the first expression is kept, so the theme must hold at least one expression.
        newTheme.setExpression(theme.getExpressions().get(0).toString());
        newTheme.setAllowEmptyString(theme.allowEmptyString());
        newTheme.setLegendRowOverride(theme.getLegendRowOverride());

        // numericNull is set only when a null value exists and is not itself a null attribute. For
        // example, a null value holding 0.0 sets numericNull to 0.0, while a missing or
        // null-valued one leaves it unset.
        IAttributeValue attributeValue = theme.getNullValue();
        if (attributeValue != null) {
            if (!attributeValue.isNull()) {
                newTheme.setNumericNull(attributeValue.getDouble());
            }
        }

        return newTheme;
    }

    /**
     * Marshal a RangeTheme and return either a CustomRangeTheme or a RangeTheme object
     *
     * @param rangeTheme theme to marshal
     * @return marshalled theme
     */
    private static FeatureStyleModifier marshal(com.zalberio.midev.mapping.thematics.RangeTheme rangeTheme) {

        FeatureStyleModifier theme;

        // Explicit user-defined bins come from a SimpleRangesBuilder and become a
        // CustomRangeTheme. Every other builder computes bins, so its settings are carried in
        // RangeThemeProperties.
        if (rangeTheme.getRangesBuilder() instanceof SimpleRangesBuilder) {
            theme = marshalCustomRangeTheme(rangeTheme);
        } else {
            theme = marshalRangeTheme(rangeTheme);
        }

        return theme;
    }

    /**
     * Marshal a RangeTheme
     */
    private static RangeTheme marshalRangeTheme(com.zalberio.midev.mapping.thematics.RangeTheme rangeTheme) {
        RangeTheme newTheme = new RangeTheme();

        // The spreader is expected to be an MXTStyleSpreader; any other implementation fails this
        // cast with ClassCastException.
        MXTStyleSpreader styleSpreader = (MXTStyleSpreader) rangeTheme.getStyleSpreader();
        // The start and end styles are rebuilt from the spreader's colours and sizes, see
        // marshalStartStyle, and may be null when the spreader has no usable start or end value.
        newTheme.setStartStyle(marshalStartStyle(styleSpreader));
        newTheme.setEndStyle(marshalEndStyle(styleSpreader));

        // Only the all-others style is carried here; its legend row override is not copied in this
        // branch.
        AllOthers allOthers = rangeTheme.getAllOthers();
        if (allOthers != null) {
            newTheme.setAllOthers(allOthers.getStyle());
        }

        RangeBinList<IStyle> rangeBinList = new RangeBinList<IStyle>();

        for (RangeBin<IStyle> bin : rangeTheme.getRangeStyleBinList()) {
            // Bounds are marshalled attribute values, while each bin's style and visibility flag
            // are passed along, so the bin order and count match the source list.
            RangeBin<IStyle> rangeBin = new RangeBin<IStyle>(AttributeMarshaller.marshal(bin.getLowerBound()), AttributeMarshaller.marshal(bin.getUpperBound()), bin.getStyle(), bin.isVisible());
            rangeBinList.add(rangeBin);
        }

        newTheme.setRangeBinList(rangeBinList);

        RangeThemeProperties themeProperties = new RangeThemeProperties();

        // Fills the range type, custom bounds, rounding, empty-range flag, expression, range count
        // and numeric null from the builder.
        marshal(rangeTheme.getRangesBuilder(), themeProperties);

        // Missing spreader settings default to spreading by colour and to square-root size
        // graduation.
        themeProperties.setSpreadBy(ObjectUtils.defaultIfNull(styleSpreader.getSpreadBy(), SpreadBy.COLOR));
        themeProperties.setSpreadBySizeMethod(ObjectUtils.defaultIfNull(styleSpreader.getSizeSpreadBy(), GraduationMethod.SQUARE_ROOT));
        themeProperties.setApplyStylePart(marshal(rangeTheme.getThemeStylePart()));
        newTheme.setRangeThemeProperties(themeProperties);

        return newTheme;
    }

    /**
     * Marshal a CustomRangeTheme
     */
    private static CustomRangeTheme marshalCustomRangeTheme(com.zalberio.midev.mapping.thematics.RangeTheme rangeTheme) {

        CustomRangeTheme customTheme = new CustomRangeTheme();
        // Only the first expression is used, so the theme must hold at least one.
        String expression = rangeTheme.getExpressions().get(0).toString();

        customTheme.setExpression(expression);

        AllOthers allOthers = rangeTheme.getAllOthers();
        if (allOthers != null) {
            // Unlike the computed range theme, the custom one also keeps the all-others legend row
            // override.
            customTheme.setAllOthersStyle(allOthers.getStyle());
            customTheme.setAllOthersLegendRowOverride(allOthers.getLegendRowOverride());
        }

        RangeBinList<IStyle> rangeBinList = new RangeBinList<IStyle>();

        for (RangeBin<IStyle> bin : rangeTheme.getRangeStyleBinList()) {
            // Bins are rebuilt the same way as in marshalRangeTheme: bounds are marshalled, and
            // style and visibility are kept.
            RangeBin<IStyle> rangeBin = new RangeBin<IStyle>(AttributeMarshaller.marshal(bin.getLowerBound()), AttributeMarshaller.marshal(bin.getUpperBound()), bin.getStyle(), bin.isVisible());
            rangeBinList.add(rangeBin);
        }

        customTheme.setRangeBinList(rangeBinList);
        customTheme.setApplyStylePart(marshal(rangeTheme.getThemeStylePart()));

        // Same cast assumption as in marshalRangeTheme: a non-MXTStyleSpreader spreader throws
        // ClassCastException.
        MXTStyleSpreader spreader = (MXTStyleSpreader) rangeTheme.getStyleSpreader();
        customTheme.setSpreadBy(ObjectUtils.defaultIfNull(spreader.getSpreadBy(), SpreadBy.COLOR));
        // Colour spread defaults to RGB when unset, a setting that only the custom theme carries.
        customTheme.setColorSpreadBy(ObjectUtils.defaultIfNull(spreader.getColorSpreadBy(), ColorSpreadBy.RGB));
        customTheme.setSpreadBySizeMethod(ObjectUtils.defaultIfNull(spreader.getSizeSpreadBy(), GraduationMethod.SQUARE_ROOT));
        // The base style is set only when the spreader has a model style, so a null never
        // overwrites the target's existing value.
        if (spreader.getModelStyle() != null) {
            customTheme.setBaseStyle(spreader.getModelStyle());
        }

        // marshalStyleTheme sets the visibility constraints again after this returns, with the
        // same source value.
        customTheme.setVisibilityConstraintList(rangeTheme.getVisibilityConstraints());
        customTheme.setLegendRowOverride(rangeTheme.getLegendRowOverride());

        return customTheme;
    }

    /**
     * Marshal a DotDensityTheme
     */
    private static DotDensityTheme marshal(com.zalberio.midev.mapping.thematics.DotDensityTheme modifier) {
        DotDensityTheme dotDensityTheme = new DotDensityTheme();
        dotDensityTheme.setDescription(modifier.getDescription());
        dotDensityTheme.setExpression(modifier.getExpression());
        // The legend row override map is keyed by style, so the entry for the theme's point style
        // gives the legend text. Without one, the description is used.
        LegendRowOverride legendRowOverride = modifier.getLegendRowOverride().get(modifier.getPointStyle());
        if (legendRowOverride != null) {
            dotDensityTheme.setLegendText(legendRowOverride.getDescription());
        } else {
            dotDensityTheme.setLegendText(modifier.getDescription());
        }

        dotDensityTheme.setValuePerDot(modifier.getValuePerDot());
        dotDensityTheme.setPointStyle(modifier.getPointStyle());
        dotDensityTheme.setLegendRowOverride(modifier.getLegendRowOverride());
        dotDensityTheme.setVisibilityConstraintList(modifier.getVisibilityConstraints());

        return dotDensityTheme;
    }

//Label Themes
    /**
     * Marshalls a Collection of IFeatureLabelModifier into a List of FeatureLabelModifier
     *
     * @param modifiers collection
     * @return list of marshalled modifiers
     */
    public static List<FeatureLabelModifier> marshalLabelTheme(UniqueIDCollection<IFeatureLabelModifier> modifiers) {
        // Mirrors marshalStyleTheme for label modifiers, with the same dispatch, exception and
        // null-on-empty rules.
        List<FeatureLabelModifier> themeList = new ArrayList<FeatureLabelModifier>();
        for (IFeatureLabelModifier modifier : modifiers) {
            FeatureLabelModifier theme = null;
            if (modifier instanceof LabelStyleOverride) {
                theme = marshal((LabelStyleOverride) modifier);
            } else if (modifier instanceof IndividualValueLabelTheme) {
                theme = marshal((IndividualValueLabelTheme) modifier);
            } else if (modifier instanceof RangeLabelTheme) {
                theme = marshal((RangeLabelTheme) modifier);
            } else {
                // An unsupported label modifier type ends the whole call; the themes converted so
                // far are dropped.
                throw new UnsupportedOperationException(modifier.getClass().getName());
            }
            if (theme != null) {
                theme.setDescription(modifier.getDescription());
                // This runs after the overload, so through this setter the modifier's raw style
                // part is what remains set on the result.
                theme.setThemeStylePart(modifier.getThemeStylePart());
                theme.setVisibilityConstraints(modifier.getVisibilityConstraints());
                themeList.add(theme);
            }
        }
        // Returns null instead of an empty list when nothing was converted.
        if (themeList.isEmpty()) {
            return null;
        } else {
            return themeList;
        }
    }

    private static com.zalberio.midev.service.mapping.definition.layer.theme.label.LabelStyleOverride marshal(LabelStyleOverride modifier) {
        com.zalberio.midev.service.mapping.definition.layer.theme.label.LabelStyleOverride theme = new com.zalberio.midev.service.mapping.definition.layer.theme.label.LabelStyleOverride();

        // Only the label properties are copied; the shared fields are filled in by
        // marshalLabelTheme.
        theme.setLabelProperties(modifier.getLabelProperties());

        return theme;
    }

    private static com.zalberio.midev.service.mapping.definition.layer.theme.label.IndividualValueLabelTheme marshal(IndividualValueLabelTheme modifier) {
        com.zalberio.midev.service.mapping.definition.layer.theme.label.IndividualValueLabelTheme theme = new com.zalberio.midev.service.mapping.definition.layer.theme.label.IndividualValueLabelTheme();

        theme.setAllOthers(modifier.getAllOthersLabelProperties());
        theme.setThemeStylePart(marshal(modifier.getThemeStylePart()));
        theme.setExpression(modifier.getExpression());
        AttributeMap<LabelProperties> attributeMap = new AttributeMap<LabelProperties>();

        for (Map.Entry<IAttributeValue, LabelProperties> entry : modifier.getValueBinMap().entrySet()) {
            // Keys are marshalled attribute values, and the label properties are stored unchanged
            // against them.
            attributeMap.put(AttributeMarshaller.marshal(entry.getKey()), entry.getValue());
        }

        theme.setBinMap(attributeMap);

        return theme;
    }

    private static FeatureLabelModifier marshal(RangeLabelTheme modifier) {

        FeatureLabelModifier theme;

        // The builder type decides the target class, as for style range themes.
        if (modifier.getRangesBuilder() instanceof SimpleRangesBuilder) {
            theme = marshalCustomRangeTheme(modifier);
        } else {
            theme = marshalRangeTheme(modifier);
        }

        return theme;
    }

    /**
     * Marshal a CustomRangeLabelTheme
     */
    private static CustomRangeLabelTheme marshalCustomRangeTheme(RangeLabelTheme modifier) {

        CustomRangeLabelTheme theme = new CustomRangeLabelTheme();

        theme.setAllOthers(modifier.getAllOthersLabelProperties());

        // The cast matches the instanceof check in marshal(RangeLabelTheme), which is the only
        // caller.
        SimpleRangesBuilder rangesBuilder = (SimpleRangesBuilder) modifier.getRangesBuilder();

        // The expression is taken from the ranges builder here, not from the modifier's expression
        // list.
        theme.setExpression(rangesBuilder.getExpression());
        theme.setThemeStylePart(marshal(modifier.getThemeStylePart()));

        RangeBinList<TextLabelProperties> rangeBinList = new RangeBinList<TextLabelProperties>();

        for (RangeBin<TextLabelProperties> bin : modifier.getRangeLabelBinList()) {
            // Each bin's bounds are marshalled, while its label properties and visibility are
            // kept, preserving bin order.
            RangeBin<TextLabelProperties> rangeBin = new RangeBin<TextLabelProperties>(AttributeMarshaller.marshal(bin.getLowerBound()), AttributeMarshaller.marshal(bin.getUpperBound()), bin.getStyle(), bin.isVisible());
            rangeBinList.add(rangeBin);
        }

        theme.setLabelRangeBinList(rangeBinList);
        return theme;
    }

    private static com.zalberio.midev.service.mapping.definition.layer.theme.label.RangeLabelTheme marshalRangeTheme(RangeLabelTheme modifier) {
        com.zalberio.midev.service.mapping.definition.layer.theme.label.RangeLabelTheme theme = new com.zalberio.midev.service.mapping.definition.layer.theme.label.RangeLabelTheme();

        RangeThemeProperties themeProperties = new RangeThemeProperties();

        // Shares the builder-to-properties conversion with style range themes, so both kinds get
        // the same range type and bounds handling.
        marshal(modifier.getRangesBuilder(), themeProperties);
        MXTTextLabelPropertiesSpreader spreader = modifier.getStyleSpreader();

        // The same defaults apply as for style range themes: colour spreading and square-root size
        // graduation.
        themeProperties.setSpreadBy(ObjectUtils.defaultIfNull(spreader.getSpreadBy(), SpreadBy.COLOR));
        themeProperties.setSpreadBySizeMethod(ObjectUtils.defaultIfNull(spreader.getSizeSpreadBy(), GraduationMethod.SQUARE_ROOT));
        themeProperties.setApplyStylePart(marshal(modifier.getThemeStylePart()));
        theme.setRangeThemeProperties(themeProperties);

        // The start and end label properties are the first and last entries of the spreader's
        // list. A list of 5 gives indices 0 and 4, and a single entry serves as both; a null or
        // empty list leaves both unset.
        List<TextLabelProperties> labelProperties = spreader.getLabelPropertiesList();

        if (labelProperties != null && !labelProperties.isEmpty()) {
            theme.setStartLabelProperties(labelProperties.get(0));
            theme.setEndLabelProperties(labelProperties.get(labelProperties.size() - 1));
        }


        theme.setAllOthers(modifier.getAllOthersLabelProperties());

        return theme;
    }

    /**
     * Marshal the rangesBuilder type and split out the shared properties
     */
    private static void marshal(IRangesBuilder rangeBuilder, RangeThemeProperties themeProperties) {

        // The range type is resolved first because the bi-quantile check below depends on it.
        RangeThemeType rangeThemeType = marshalRangeThemeType(rangeBuilder);
        themeProperties.setRangeType(rangeThemeType);
        // Custom bounds are marshalled like bin bounds, so they take the same attribute
        // representation.
        themeProperties.setCustomLowerBound(AttributeMarshaller.marshal(rangeBuilder.getCustomLowerBound()));
        themeProperties.setCustomUpperBound(AttributeMarshaller.marshal(rangeBuilder.getCustomUpperBound()));
        themeProperties.setRoundBy(rangeBuilder.getRoundBy());
        // The builder's allowEmptyRanges flag is inverted: allowing empty ranges stores
        // noEmptyRanges as false.
        themeProperties.setNoEmptyRanges(!rangeBuilder.allowEmptyRanges());
        themeProperties.setExpression(rangeBuilder.getExpression());
        themeProperties.setNumRanges(rangeBuilder.getNumRanges());
        // The builder's ignored value is stored as the numeric null of the properties.
        themeProperties.setNumericNull(AttributeMarshaller.marshal(rangeBuilder.getIgnoredValue()));

        if (rangeThemeType == RangeThemeType.BI_QUANTILE) {
            // Only bi-quantile builders have a second, quantile expression. The cast matches the
            // type just resolved from the same builder.
            themeProperties.setQuantileExpression(((BiQuantileRangesBuilder) rangeBuilder).getQuantileExpression());
        }

        themeProperties.setRoundBy(rangeBuilder.getRoundBy());

    }

    /**
     * Match the marshal type to the appropriate range theme type
     */
    private static RangeThemeType marshalRangeThemeType(IRangesBuilder rangeBuilder) {

        // Stays null when the builder matches none of the five classes, for example a
        // SimpleRangesBuilder.
        RangeThemeType themeType = null;

        if (rangeBuilder instanceof EqualCountRangesBuilder) {
            themeType = RangeThemeType.EQUAL_COUNT;
        } else if (rangeBuilder instanceof EqualRangesBuilder) {
            themeType = RangeThemeType.EQUAL_RANGE;
        } else if (rangeBuilder instanceof NaturalBreakRangesBuilder) {
            themeType = RangeThemeType.NATURAL_BREAK;
        } else if (rangeBuilder instanceof StandardDeviationRangesBuilder) {
            themeType = RangeThemeType.STANDARD_DEVIATION;
        } else if (rangeBuilder instanceof BiQuantileRangesBuilder) {
            themeType = RangeThemeType.BI_QUANTILE;
        }

        return themeType;
    }

    private static IStyle marshalStartStyle(MXTStyleSpreader styleSpreader) {

        // Style precedence is area, then line, then point. The area branch needs only a colour,
        // while line and point also need a positive size.
        IStyle style = null;
        Color areaStyleColor = styleSpreader.getAreaStartColor();

        // For example, with no area colour, a line colour of size 0 and a point colour of size 4,
        // the line branch is skipped and a 4-point symbol is built. With nothing usable, the
        // result is null.
        if (areaStyleColor != null) {
            style = createAreaStyle(areaStyleColor);
        } else
            if (styleSpreader.getLineStartColor() != null && styleSpreader.getLineStartSize() > 0) {
                style = createLineStyle(styleSpreader.getLineStartColor(), styleSpreader.getLineStartSize());
            } else
                if (styleSpreader.getPointStartColor() != null && styleSpreader.getPointStartSize() > 0) {
                    style = createPointStyle(styleSpreader.getPointStartColor(), styleSpreader.getPointStartSize());
                }

        return style;
    }

    private static IStyle marshalEndStyle(MXTStyleSpreader styleSpreader) {

        // Same precedence and size rules as marshalStartStyle, applied to the spreader's end
        // values.
        IStyle style = null;
        Color areaStyleColor = styleSpreader.getAreaEndColor();

        if (areaStyleColor != null) {
            style = createAreaStyle(areaStyleColor);
        } else
            if (styleSpreader.getLineEndColor() != null && styleSpreader.getLineEndSize() > 0) {
                style = createLineStyle(styleSpreader.getLineEndColor(), styleSpreader.getLineEndSize());
            } else
                if (styleSpreader.getPointEndColor() != null && styleSpreader.getPointEndSize() > 0) {
                    style = createPointStyle(styleSpreader.getPointEndColor(), styleSpreader.getPointEndSize());
                }

        return style;
    }

    private static IPointStyle createPointStyle(Color color, int size) {
        // The size is read as a paper length in points and wrapped as the single symbol of a new
        // PointStyle.
        return new PointStyle(new ISymbol[]{SimpleStyleFactory.create30CompatibleSymbol(35, color, new PaperLength(size, PaperUnit.POINT))});
    }

    private static ILineStyle createLineStyle(Color color, int width) {
        // The width is read as a paper length in pixels.
        return SimpleStyleFactory.createPen(2, new PaperLength(width, PaperUnit.PIXEL), color);
    }

    private static IAreaStyle createAreaStyle(Color color) {
        // The outline comes from createLineStyle in the same colour at width 2, and the fill is a
        // brush built from the colour with white as its other colour.
        return new AreaStyle(createLineStyle(color, 2), SimpleStyleFactory.createBrush(2, color, Color.WHITE, false));
    }

    private static ApplyStylePart marshal(ApplyStylePart themeStylePart) {
        // A null style part maps to ALL, so callers that pass a missing value get the whole style
        // applied.
        if (themeStylePart == null) {
            return ApplyStylePart.ALL;
        } else {
            switch (themeStylePart) {
                case COLOR:
                    return ApplyStylePart.COLOR;
                case SIZE:
                    return ApplyStylePart.SIZE;
                case ALL:
                    return ApplyStylePart.ALL;
                default:
                    // Any constant other than COLOR, SIZE and ALL raises MappingRuntimeException,
                    // with the constant's name as its argument.
                    throw new MappingRuntimeException("ComEx_InvalidEnumValue",themeStylePart.name());
            }
        }
    }


}
