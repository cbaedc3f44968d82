package com.zalberio.midev.service.mapping.geojson.v1;

import com.zalberio.midev.data.ITable;
import com.zalberio.midev.data.range.BiQuantileRangesBuilder;
import com.zalberio.midev.data.range.EqualCountRangesBuilder;
import com.zalberio.midev.data.range.EqualRangesBuilder;
import com.zalberio.midev.data.range.IRangesBuilder;
import com.zalberio.midev.data.range.NaturalBreakRangesBuilder;
import com.zalberio.midev.data.range.Range;
import com.zalberio.midev.data.range.RangeBin;
import com.zalberio.midev.data.range.RangeBinList;
import com.zalberio.midev.data.range.SimpleRangesBuilder;
import com.zalberio.midev.data.range.StandardDeviationRangesBuilder;
import com.zalberio.midev.feature.IAttributeValue;
import com.zalberio.midev.feature.impl.AttributeFactory;
import com.zalberio.midev.mapping.IVisibilityConstraint;
import com.zalberio.midev.mapping.labeling.IFeatureLabelModifier;
import com.zalberio.midev.mapping.labeling.TextLabelProperties;
import com.zalberio.midev.mapping.labeling.TextStylesProvider;
import com.zalberio.midev.mapping.labeling.thematics.IndividualValueLabelTheme;
import com.zalberio.midev.mapping.labeling.thematics.LabelStyleOverride;
import com.zalberio.midev.mapping.labeling.thematics.MXTTextLabelPropertiesSpreader;
import com.zalberio.midev.mapping.labeling.thematics.RangeLabelTheme;
import com.zalberio.midev.mapping.legend.LegendRowOverride;
import com.zalberio.midev.mapping.rendering.util.StyleMergeUtilities;
import com.zalberio.midev.mapping.thematics.AllOthers;
import com.zalberio.midev.mapping.thematics.ApplyStylePart;
import com.zalberio.midev.mapping.thematics.AttributeMap;
import com.zalberio.midev.mapping.thematics.BinMapFactory;
import com.zalberio.midev.mapping.thematics.DefaultIndividualStyleProvider;
import com.zalberio.midev.mapping.thematics.FeatureStyleOverride;
import com.zalberio.midev.mapping.thematics.GraduationMethod;
import com.zalberio.midev.mapping.thematics.IFeatureStyleModifier;
import com.zalberio.midev.mapping.thematics.MXTStyleSpreader;
import com.zalberio.midev.mapping.thematics.SpreadBy;
import com.zalberio.midev.persistence.json.jackson.style.AbstractStyle;
import com.zalberio.midev.service.common.json.datatypes.v1.AttributeValue;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Bin;
import com.zalberio.midev.service.common.json.mapping.layer.v1.BinList;
import com.zalberio.midev.service.common.json.mapping.layer.v1.CustomRangeTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.DotDensityTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.IndividualValueTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelBin;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelBinList;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelCustomRangeTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelIndividualValueTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelOverrideTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelProperties;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelRangeBin;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelRangeTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.OverrideTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.RangeTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.RangeThemeProperties;
import com.zalberio.midev.service.common.json.mapping.layer.v1.RangeThemeType;
import com.zalberio.midev.service.common.json.mapping.layer.v1.SpreadBySizeMethod;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Theme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.VisibilityConstraint;
import com.zalberio.midev.service.common.json.mapping.layer.v1.VisibilityConstraintList;
import com.zalberio.midev.service.mapping.ws.v1.MappingRuntimeException;
import com.zalberio.midev.service.style.geojson.v1.GeoJsonStyleConverter;
import com.zalberio.midev.style.ColorAdjustmentSet;
import com.zalberio.midev.style.IAreaStyle;
import com.zalberio.midev.style.IBitmapSymbol;
import com.zalberio.midev.style.ICompositeStyle;
import com.zalberio.midev.style.IFillRendition;
import com.zalberio.midev.style.IFont;
import com.zalberio.midev.style.IFontSymbol;
import com.zalberio.midev.style.IInterior;
import com.zalberio.midev.style.ILineStyle;
import com.zalberio.midev.style.IPointStyle;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.style.ISymbol;
import com.zalberio.midev.style.ITextStyle;
import com.zalberio.midev.style.ImagePaint;
import com.zalberio.midev.style.StyleUtilities;
import com.zalberio.midev.table.geojson.v1.GeoJsonAttributeUnmarshaller;
import com.zalberio.midev.unit.PaperLength;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Unmarshals GeoJSON themes into feature style modifiers and label modifiers.
 */
public final class GeoJsonThemeUnmarshaller
{

    /**
     * Only static methods are offered, so no instance is ever created.
     */
    private GeoJsonThemeUnmarshaller()
    {
    }

    /**
     * Unmarshall method to create and manipulate based on {@link IFeatureStyleModifier} objects
     * out of passed {@link Theme}
     *
     * @param theme Theme object used as source for modifier
     * @param table {@link ITable} object used from modifier (in cases where modifier need table)
     * @return {@link IFeatureStyleModifier} object based on theme object
     */
    public static IFeatureStyleModifier unmarshal(Theme theme, ITable table)
    {
        // Each theme subtype is handed to its own overload; a subtype not listed here fails with
        // E033009 rather than yielding a modifier that does nothing.
        IFeatureStyleModifier modifier;

        if (theme instanceof OverrideTheme)
            modifier = unmarshal((OverrideTheme)theme);
        else if (theme instanceof RangeTheme)
            modifier = unmarshal((RangeTheme)theme, table);
        else if (theme instanceof CustomRangeTheme)
            modifier = unmarshal((CustomRangeTheme)theme, table);
        else if (theme instanceof IndividualValueTheme)
            modifier = unmarshal((IndividualValueTheme)theme, table);
        else if (theme instanceof DotDensityTheme)
            modifier = unmarshal((DotDensityTheme)theme);
        else
            throw new MappingRuntimeException("E033009", theme.getClass().getName());

        // Visibility constraints are added only after the modifier exists, and they are appended
        // to whatever it already holds. A missing list leaves the modifier's own constraints
        // untouched.
        if (theme.getVisibilityConstraintList() != null)
            modifier.getVisibilityConstraints().addAll(unmarshal(theme.getVisibilityConstraintList()));

        return modifier;
    }

    /**
     * Unmarshall method to create and manipulate based on {@link IFeatureLabelModifier} objects
     * out of passed {@link LabelTheme}
     *
     * @param theme LabelTheme object used as source for modifier
     * @param table {@link ITable} object used from modifier (in cases where modifier need table)
     * @return {@link IFeatureLabelModifier} object based on theme object
     */
    public static IFeatureLabelModifier unmarshal(LabelTheme theme, ITable table)
    {
        // This mirrors the feature theme dispatch above, but for label themes; an unknown label
        // theme type fails with E033001.
        IFeatureLabelModifier modifier;

        if (theme instanceof LabelOverrideTheme)
            modifier = unmarshal((LabelOverrideTheme)theme);
        else if (theme instanceof LabelRangeTheme)
            modifier = unmarshal((LabelRangeTheme)theme, table);
        else if (theme instanceof LabelCustomRangeTheme)
            modifier = unmarshal((LabelCustomRangeTheme)theme, table);
        else if (theme instanceof LabelIndividualValueTheme)
            modifier = unmarshal((LabelIndividualValueTheme)theme, table);
        else
            throw new MappingRuntimeException("E033001", theme.getClass().getName());

        // A missing constraint list adds nothing; a present one is appended after the label
        // modifier is built.
        if (theme.getVisibilityConstraintList() != null)
            modifier.getVisibilityConstraints().addAll(unmarshal(theme.getVisibilityConstraintList()));

        return modifier;
    }

    /**
     * Unmarshall method to create an override theme
     *
     * @param theme Theme object used as source for modifier
     * @return {@link IFeatureStyleModifier} object based on theme object
     */
    private static IFeatureStyleModifier unmarshal(OverrideTheme theme)
    {
        AbstractStyle style = theme.getStyle();
        // An override theme without a style cannot produce anything, so it is rejected with
        // E032030 before any conversion is attempted.
        if (null == style)
            throw new MappingRuntimeException("E032030");

        return new FeatureStyleOverride("OverrideTheme", GeoJsonStyleConverter.convert(style));
    }

    /**
     * Unmarshall method to create an label override theme
     *
     * @param theme LabelOverrideTheme object used as source for modifier
     * @return {@link IFeatureLabelModifier} object based on theme object
     */
    private static IFeatureLabelModifier unmarshal(LabelOverrideTheme theme)
    {
        LabelProperties labelProperties = theme.getLabelProperties();
        // A label override with no label properties is rejected with E032059.
        if (null == labelProperties)
            throw new MappingRuntimeException("E032059");

        return new LabelStyleOverride("LabelOverrideTheme", GeoJsonMappingCommonUnmarshaller.unmarshal(labelProperties), null);
    }

    /**
     * Unmarshall method to create a range theme
     *
     * @param theme Theme object used as source for modifier
     * @param table {@link ITable} object used from modifier
     * @return {@link IFeatureStyleModifier} object based on theme object
     */
    private static IFeatureStyleModifier unmarshal(RangeTheme theme, ITable table)
    {
        // Both end styles must be present, because the spreader interpolates between them; each
        // missing one has its own error code.
        if (theme.getStartStyle() == null)
            throw new MappingRuntimeException("E032038");

        if (theme.getEndStyle() == null)
            throw new MappingRuntimeException("E032039");

        RangeThemeProperties rangeThemeProperties = theme.getRangeThemeProperties();
        // Validation has to run before the ranges builder and the spreader are created. Both read
        // the range type, the expression and the number of ranges, which are assumed non-null and
        // at least two from here on.
        validateThemeProperties(theme.getRangeThemeProperties());

        IRangesBuilder rangesBuilder = createRangesBuilder(rangeThemeProperties, table);
        MXTStyleSpreader styleSpreader = createMXTStyleSpreader(theme);

        // The number of ranges passed here is the same one used to size the spreader, so the bins
        // and the spread styles line up.
        com.zalberio.midev.mapping.thematics.RangeTheme modifier = new com.zalberio.midev.mapping.thematics.RangeTheme("RangeTheme", rangesBuilder, styleSpreader, rangeThemeProperties.getNumRanges());

        if (theme.getAllOthers() != null)
            modifier.setAllOthers(new AllOthers(GeoJsonStyleConverter.convert(theme.getAllOthers()), null));

        // The numeric null value is set on the builder after it is created. Values equal to it are
        // skipped when the ranges are computed.
        if (rangeThemeProperties.getNumericNull() != null)
            rangesBuilder.getIgnoredValue().setValue(GeoJsonAttributeUnmarshaller.unmarshal(rangeThemeProperties.getNumericNull()), false);

        // This is left unset when absent, so the theme keeps its own default for which style parts
        // are applied.
        if (rangeThemeProperties.getApplyStylePart() != null)
            modifier.setThemeStylePart(unmarshal(rangeThemeProperties.getApplyStylePart()));

        return modifier;
    }

    /**
     * Unmarshall method to create a range label theme
     *
     * @param theme LabelRangeTheme object used as source for modifier
     * @param table {@link ITable} object used from modifier
     * @return {@link IFeatureLabelModifier} object based on theme object
     */
    private static IFeatureLabelModifier unmarshal(LabelRangeTheme theme, ITable table)
    {
        // The start and end label properties are the two ends of the spread; each missing one has
        // its own error code.
        if (theme.getStartLabelProperties() == null)
            throw new MappingRuntimeException("E032060");

        if (theme.getEndLabelProperties() == null)
            throw new MappingRuntimeException("E032061");

        RangeThemeProperties rangeThemeProperties = theme.getRangeThemeProperties();
        // As for feature range themes, validation must come before the builder and the spreader
        // read these properties.
        validateThemeProperties(theme.getRangeThemeProperties());

        IRangesBuilder rangesBuilder = createRangesBuilder(rangeThemeProperties, table);
        MXTTextLabelPropertiesSpreader styleSpreader = createMXTTextLabelPropertiesSpreader(theme);

        RangeLabelTheme rangeLTheme = new RangeLabelTheme("LabelRangeTheme", rangesBuilder, styleSpreader, rangeThemeProperties.getNumRanges());

        if (theme.getAllOthers() != null)
            rangeLTheme.setAllOthersLabelProperties(GeoJsonMappingCommonUnmarshaller.unmarshal(theme.getAllOthers()));

        // Matching values are ignored by the ranges builder, exactly as for the feature range
        // theme.
        if (rangeThemeProperties.getNumericNull() != null)
            rangesBuilder.getIgnoredValue().setValue(GeoJsonAttributeUnmarshaller.unmarshal(rangeThemeProperties.getNumericNull()), false);

        if (rangeThemeProperties.getApplyStylePart() != null)
            rangeLTheme.setThemeStylePart(unmarshal(rangeThemeProperties.getApplyStylePart()));

        return rangeLTheme;
    }

    /**
     * Unmarshall method to create a custom range theme
     *
     * @param theme Theme object used as source for modifier
     * @param table {@link ITable} object used from modifier
     * @return {@link IFeatureStyleModifier} object based on theme object
     */
    private static IFeatureStyleModifier unmarshal(CustomRangeTheme theme, ITable table)
    {
        String expr = theme.getExpression();
        // StringUtils.isEmpty rejects only null and "". A whitespace-only expression passes this
        // check here, unlike the trimmed checks in the label individual value and dot density
        // paths.
        if (StringUtils.isEmpty(expr))
            throw new MappingRuntimeException("E032028");

        // A missing bin list becomes an empty bin list, not an error, so a custom range theme with
        // no bins still builds, with zero ranges.
        RangeBinList<IStyle> bins = unmarshal(theme.getRangeBinList() == null ? null : theme.getRangeBinList().getRangeBin());

        // Ranges are taken from the bins in order, so range i and bin i describe the same
        // interval. For example, bins [0,10) and [10,20) give the ranges (0,10) and (10,20).
        List<Range> ranges = new ArrayList<Range>(bins.size());

        for (RangeBin<IStyle> bin : bins)
            ranges.add(new Range(bin.getLowerBound(), bin.getUpperBound()));

        SimpleRangesBuilder rangesBuilder = new SimpleRangesBuilder(table, expr, ranges);
        // The spreader is sized to the bin count so it has one slot per explicit bin. Its style
        // values come from the bins passed to the theme below.
        MXTStyleSpreader styleSpreader = new MXTStyleSpreader(bins.size());

        // This RangeTheme constructor takes the explicit bins rather than a count, so the
        // builder's ranges are not recomputed into a different number of bins.
        com.zalberio.midev.mapping.thematics.RangeTheme range = new com.zalberio.midev.mapping.thematics.RangeTheme("RangeTheme", rangesBuilder, styleSpreader, bins);

        if (theme.getAllOthers() != null)
            range.setAllOthers(new AllOthers(GeoJsonStyleConverter.convert(theme.getAllOthers()), null));

        if (theme.getApplyStylePart() != null)
            range.setThemeStylePart(unmarshal(theme.getApplyStylePart()));

        return range;
    }

    /**
     * Unmarshall method to create a custom range label theme
     *
     * @param theme LabelCustomRangeTheme object used as source for modifier
     * @param table {@link ITable} object used from modifier
     * @return {@link IFeatureLabelModifier} object based on theme object
     */
    private static IFeatureLabelModifier unmarshal(LabelCustomRangeTheme theme, ITable table)
    {
        String expr = theme.getExpression();
        // The same expression rule as the custom feature range theme applies, with the same error
        // code.
        if (StringUtils.isEmpty(expr))
            throw new MappingRuntimeException("E032028");

        // A missing label bin list is treated as an empty list, not as an error.
        RangeBinList<TextLabelProperties> bins = unmarshalLabelRangebin(theme.getLabelRangeBinList() == null ? null : theme.getLabelRangeBinList().getLabelRangeBin());

        List<Range> ranges = new ArrayList<Range>(bins.size());

        for (RangeBin<TextLabelProperties> bin : bins)
            ranges.add(new Range(bin.getLowerBound(), bin.getUpperBound()));

        SimpleRangesBuilder rangesBuilder = new SimpleRangesBuilder(table, expr, ranges);
        // This spreader is built from the bins themselves, so each range keeps its own label
        // properties.
        MXTTextLabelPropertiesSpreader styleSpreader = new MXTTextLabelPropertiesSpreader(bins);

        RangeLabelTheme rangeLTheme = new RangeLabelTheme("RangeTheme", bins, rangesBuilder, styleSpreader);

        if (theme.getAllOthers() != null)
            rangeLTheme.setAllOthersLabelProperties(GeoJsonMappingCommonUnmarshaller.unmarshal(theme.getAllOthers()));

        if (theme.getApplyStylePart() != null)
            rangeLTheme.setThemeStylePart(unmarshal(theme.getApplyStylePart()));

        return rangeLTheme;
    }

    /**
     * Unmarshall method to create a individual value theme
     *
     * @param theme Theme object used as source for modifier
     * @param table {@link ITable} object used from modifier
     * @return {@link IFeatureStyleModifier} object based on theme object
     */
    private static IFeatureStyleModifier unmarshal(IndividualValueTheme theme, ITable table)
    {
        String expr = theme.getExpression();
        // Only null and "" are rejected here; whitespace is accepted.
        if (StringUtils.isEmpty(expr))
            throw new MappingRuntimeException("E032028");

        AttributeMap<IStyle> map;
        BinList binList = theme.getBinList();

        com.zalberio.midev.mapping.thematics.IndividualValueTheme modifier;

        // A present but empty bin list is treated exactly like a missing one. The two-argument
        // constructor is then used, so the theme is left to its own bin creation through the
        // factory.
        if ((binList != null) && !binList.getBin().isEmpty())
        {
            map = new AttributeMap<IStyle>();

            for (Bin b : binList.getBin())
            {
                AttributeValue attr = b.getValue();

                // Every explicit bin needs a value to key the map on; a bin without one aborts
                // with E032031.
                if (attr == null)
                    throw new MappingRuntimeException("E032031");

                // The map is keyed by attribute value, so a later bin with an equal value replaces
                // the style of an earlier one.
                map.put(GeoJsonAttributeUnmarshaller.unmarshal(attr), GeoJsonStyleConverter.convert(b.getStyle()));
            }

            modifier = new com.zalberio.midev.mapping.thematics.IndividualValueTheme("IndividualValueTheme",
                                                                                    new BinMapFactory(table, expr, new DefaultIndividualStyleProvider()), map);
        }
        else
        {
            modifier = new com.zalberio.midev.mapping.thematics.IndividualValueTheme("IndividualValueTheme",
                                                                                    new BinMapFactory(table, expr, new DefaultIndividualStyleProvider()));
        }

        // Features whose attribute equals this value are treated as null by the theme.
        if (theme.getNumericNull() != null)
            modifier.setNullValue(AttributeFactory.createAttribute(theme.getNumericNull()));

        // This is always applied, even when the theme leaves the flag at its default, so the
        // modifier's own default never survives.
        modifier.setAllowEmptyString(theme.isAllowEmptyString());

        if (theme.getAllOthers() != null)
            modifier.setAllOthers(new AllOthers(GeoJsonStyleConverter.convert(theme.getAllOthers()), null));

        if (theme.getApplyStylePart() != null)
            modifier.setThemeStylePart(unmarshal(theme.getApplyStylePart()));

        return modifier;
    }

    /**
     * Unmarshall method to create a individual label value theme
     *
     * @param theme LabelIndividualValueTheme object used as source for modifier
     * @param table {@link ITable} object used from modifier
     * @return {@link IFeatureLabelModifier} object based on theme object
     */
    private static IFeatureLabelModifier unmarshal(LabelIndividualValueTheme theme, ITable table)
    {
        String expr = theme.getExpression();
        // This check trims first, so an expression of only spaces is rejected here, whereas the
        // feature individual value check accepts it.
        if ((expr == null) || (expr.trim().length() == 0))
            throw new MappingRuntimeException("E032028");

        AttributeMap<com.zalberio.midev.mapping.labeling.LabelProperties> map;
        LabelBinList binList = theme.getLabelBinList();

        IndividualValueLabelTheme modifier;

        // As in the feature variant, an empty label bin list counts as no bins at all.
        if ((binList != null) && !binList.getLabelBin().isEmpty())
        {
            map = new AttributeMap<com.zalberio.midev.mapping.labeling.LabelProperties>();

            for (LabelBin b : binList.getLabelBin())
            {
                AttributeValue attr = b.getValue();

                if (attr == null)
                    throw new MappingRuntimeException("E032031");

                // A duplicate value overwrites the earlier label properties in the map.
                map.put(GeoJsonAttributeUnmarshaller.unmarshal(attr), GeoJsonMappingCommonUnmarshaller.unmarshal(b.getLabelProperties()));
            }

            modifier = new IndividualValueLabelTheme("LabelIndividualValueTheme",
                                                     new BinMapFactory(table, expr, new TextStylesProvider()), map, null);
        }
        else
        {
            modifier = new IndividualValueLabelTheme("LabelIndividualValueTheme",
                                                     new BinMapFactory(table, expr, new TextStylesProvider()));
        }

        if (theme.getAllOthers() != null)
            modifier.setAllOthersLabelProperties(GeoJsonMappingCommonUnmarshaller.unmarshal(theme.getAllOthers()));

        if (theme.getApplyStylePart() != null)
            modifier.setThemeStylePart(unmarshal(theme.getApplyStylePart()));

        return modifier;
    }

    /**
     * Unmarshall method to create dot density theme
     *
     * @param theme Theme object used as source for modifier
     * @return {@link IFeatureStyleModifier} object based on theme object
     */
    private static IFeatureStyleModifier<IStyle> unmarshal(DotDensityTheme theme)
    {
        String expr = theme.getExpression();
        // A null, empty or blank expression is rejected, because the dots are computed from it.
        if ((expr == null) || (expr.trim().length() == 0))
            throw new MappingRuntimeException("E032028");

        // The description falls back to "DotDensityTheme" when none is given.
        com.zalberio.midev.mapping.thematics.DotDensityTheme modifier = new com.zalberio.midev.mapping.thematics.DotDensityTheme(theme.getDescription() != null ?
                                                                                                                                theme.getDescription() :
                                                                                                                                "DotDensityTheme", expr,
                                                                                                                               theme.getValuePerDot(),
                                                                                                                               null);
        if (theme.getPointStyle() != null)
        {
            // The converted style is cast to IPointStyle, so a non-point style fails here with
            // ClassCastException.
            IPointStyle pointStyle = (IPointStyle)GeoJsonStyleConverter.convert(theme.getPointStyle());
            modifier.setPointStyle(pointStyle);
        }

        if (theme.getLegendText() != null)
        {
            // The legend row is looked up by the current point style. This must come after the
            // point style is set above, or the lookup key would be the default style.
            LegendRowOverride legendRow = modifier.getLegendRowOverride().get(modifier.getPointStyle());
            if (legendRow != null)
            {
                legendRow.setDescription(theme.getLegendText());
            }
            else
            {
                // When no legend row exists for the point style, the legend text is stored as the
                // theme description instead, replacing the description set in the constructor.
                modifier.setDescription(theme.getLegendText());
            }
        }

        return modifier;
    }

    // create and initialise an MXTStylespreader for use by a Range Theme
    private static MXTStyleSpreader createMXTStyleSpreader(RangeTheme theme)
    {
        // create a new empty MXTStyleSpreader with the correct number of bins in its model
        RangeThemeProperties rangeThemeProperties = theme.getRangeThemeProperties();
        // The spreader is sized from the validated range count, which is always two or more.
        MXTStyleSpreader styleSpreader = new MXTStyleSpreader(rangeThemeProperties.getNumRanges());

        // apply the start style settings to the spreader
        IStyle realStartStyle = GeoJsonStyleConverter.convert(theme.getStartStyle());
        ICompositeStyle modelStyle = styleSpreader.getModelStyle();
        // The start style is merged into the spreader's model style, and the result is stored
        // back. That merged model is the base for every bin; the calls below then set only the
        // start and end colours and sizes.
        StyleMergeUtilities.merge(modelStyle, realStartStyle);
        styleSpreader.setModelStyle(modelStyle);
        applyStartStyleSettingsToSpreader(realStartStyle, styleSpreader);

        // apply the end style settings to the spreader, note that
        // the base style has already been applied
        IStyle realEndStyle = GeoJsonStyleConverter.convert(theme.getEndStyle());
        // The end style contributes only colours and sizes. Its other attributes are not merged,
        // so the start style alone supplies them.
        applyEndStyleSettingsToSpreader(realEndStyle, styleSpreader);

        // set the Spread By and Spread By Size Method
        styleSpreader.setSpreadBy(unmarshal(rangeThemeProperties.getSpreadBy()));
        // A null spread-by or size method throws NullPointerException in the enum switch, because
        // these fields are not checked by validation.
        styleSpreader.setSizeSpreadBy(unmarshal(rangeThemeProperties.getSpreadBySizeMethod()));


        return styleSpreader;
    }

    // create and initialise an MXTTextLabelPropertiesSpreader for use by a
    // Label Range Theme
    private static MXTTextLabelPropertiesSpreader createMXTTextLabelPropertiesSpreader(LabelRangeTheme theme)
    {
        // create a new MXTTextLabelPropertiesSpreader with the
        // correct number of bins and the start label properties
        RangeThemeProperties rangeThemeProperties = theme.getRangeThemeProperties();
        TextLabelProperties startLabelProperties = GeoJsonMappingCommonUnmarshaller.unmarshal(theme.getStartLabelProperties());
        // The start properties act both as the spreader's model and as its start values.
        MXTTextLabelPropertiesSpreader labelPropertiesSpreader = new MXTTextLabelPropertiesSpreader(rangeThemeProperties.getNumRanges(), startLabelProperties);
        // Only text colour and size are spread; the other start label settings come from the model
        // passed to the constructor.
        applyStartLabelPropertiesToSpreader(startLabelProperties, labelPropertiesSpreader);

        // apply the end style settings to the spreader
        TextLabelProperties endLabelProperties = GeoJsonMappingCommonUnmarshaller.unmarshal(theme.getEndLabelProperties());
        // Only the colour and size of the end properties are used.
        applyEndLabelPropertiesToSpreader(endLabelProperties, labelPropertiesSpreader);

        // set the Spread By and Spread By Size Method
        labelPropertiesSpreader.setSpreadBy(unmarshal(rangeThemeProperties.getSpreadBy()));
        labelPropertiesSpreader.setSizeSpreadBy(unmarshal(rangeThemeProperties.getSpreadBySizeMethod()));


        return labelPropertiesSpreader;
    }

    // apply the complete range of the style settings to the spreader
    private static void applyStartStyleSettingsToSpreader(IStyle startStyle, MXTStyleSpreader spreader)
    {
        // apply the area color to the spreader
        Color areaColor = getAreaStyleColor(startStyle);
        // Each part is set only when the start style provides it, so area, line and point settings
        // may be mixed and partial.
        if (areaColor != null)
            spreader.setAreaStartColor(areaColor);

        // apply the line color & size to the spreader
        ColorAndSize colorAndSize = getLineStyleColorAndSize(startStyle);
        if (colorAndSize != null)
        {
            Color lineColor = colorAndSize.getColor();
            if (lineColor != null)
                spreader.setLineStartColor(lineColor);

            Integer lineSize = colorAndSize.getSize();
            if (lineSize != null)
                spreader.setLineStartSize(lineSize);
        }

        // apply the point color & size to the spreader
        ColorAndSize pointColorAndSize = getPointStyleColorAndSize(startStyle);
        if (pointColorAndSize != null)
        {
            Color pointColor = pointColorAndSize.getColor();
            if (pointColor != null)
                spreader.setPointStartColor(pointColor);

            Integer pointSize = pointColorAndSize.getSize();
            if (pointSize != null)
                spreader.setPointStartSize(pointSize);
        }
    }

    // apply the complete range of the style settings to the spreader
    private static void applyEndStyleSettingsToSpreader(IStyle endStyle, MXTStyleSpreader spreader)
    {
        // apply the area color to the spreader
        Color areaColor = getAreaStyleColor(endStyle);
        if (areaColor != null)
            spreader.setAreaEndColor(areaColor);

        // apply the line color & size to the spreader
        ColorAndSize colorAndSize = getLineStyleColorAndSize(endStyle);
        if (colorAndSize != null)
        {
            Color lineColor = colorAndSize.getColor();
            if (lineColor != null)
                spreader.setLineEndColor(lineColor);

            Integer lineSize = colorAndSize.getSize();
            if (lineSize != null)
                spreader.setLineEndSize(lineSize);
        }

        // apply the point color & size to the spreader
        ColorAndSize pointColorAndSize = getPointStyleColorAndSize(endStyle);
        if (pointColorAndSize != null)
        {
            Color pointColor = pointColorAndSize.getColor();
            if (pointColor != null)
                spreader.setPointEndColor(pointColor);

            Integer pointSize = pointColorAndSize.getSize();
            if (pointSize != null)
                spreader.setPointEndSize(pointSize);
        }
    }

    // apply the start labelProperties to the spreader (only text color & size)
    private static void applyStartLabelPropertiesToSpreader(TextLabelProperties labelProperties, MXTTextLabelPropertiesSpreader spreader)
    {
        // apply the text start style to the spreader
        ITextStyle textStartStyle = labelProperties.getStyle();
        if (textStartStyle != null)
        {
            IFont startFont = textStartStyle.getFont();

            // The colour is spread only when the font paint is a plain Color; an image paint
            // leaves the start colour unset.
            Object startPaint = startFont.getPaint();
            if (startPaint instanceof Color)
                spreader.setTextStartColor((Color)startPaint);

            // The size is truncated to whole units, so a font of 10.7 gives 10. The font is
            // assumed non-null once a text style exists.
            spreader.setTextStartSize((int)(startFont.getSize().getValue()));
        }
    }

    // apply the end labelProperties to the spreader (only text color & size)
    private static void applyEndLabelPropertiesToSpreader(TextLabelProperties labelProperties, MXTTextLabelPropertiesSpreader spreader)
    {
        // apply the end style to the spreader
        ITextStyle textEndStyle = labelProperties.getStyle();
        if (textEndStyle != null)
        {
            IFont endFont = textEndStyle.getFont();

            Object endPaint = endFont.getPaint();
            if (endPaint instanceof Color)
                spreader.setTextEndColor((Color)endPaint);

            // The end size is truncated in the same way, so 12.9 gives 12.
            spreader.setTextEndSize((int)(endFont.getSize().getValue()));
        }
    }


    // get the colour of a style's area style. A composite style may contain
    // an areaStyle object
    // in this case we will use that area style. Otherwise we will try to
    // use the style as if
    // it is a pure area style. If it's not or it has no fill renditions,
    // we will
    // return null
    private static Color getAreaStyleColor(IStyle style)
    {
        Color areaColor = null;
        IAreaStyle areaStyle = null;

        // work out what kind of style we're dealing with
        if (style instanceof ICompositeStyle)
            areaStyle = ((ICompositeStyle)style).getAreaStyle();
        else if (style instanceof IAreaStyle)
            areaStyle = (IAreaStyle)style;

        // we have an areaStyle - let's get the colours from it
        if (areaStyle != null)
        {
            IInterior interior = areaStyle.getInterior();
            if (interior != null)
            {
                // The interior is updated before it is read, so the emptiness check and the first
                // rendition apply to the updated form.
                interior = StyleUtilities.updateInterior(interior);

                if (!interior.isEmpty())
                {
                    // get the first fillRendition
                    IFillRendition fillRendition = (IFillRendition)interior.get(0);
                    if (fillRendition != null)
                        areaColor = getColor(fillRendition.getFill());
                }
            }
        }

        return areaColor;
    }


    // get the colour and size of a style's line style. A composite style may contain
    // an lineStyle object
    // in this case we will use that line style. Otherwise we will try to
    // use the style as if
    // it is a pure line style. If it's not or it is the empty line style,
    // we will
    // return null
    private static ColorAndSize getLineStyleColorAndSize(IStyle style)
    {
        ColorAndSize ret = null;

        ILineStyle lineStyle = null;

        // work out what kind of style we're dealing with
        if (style instanceof ICompositeStyle)
            lineStyle = ((ICompositeStyle)style).getLineStyle();
        else if (style instanceof ILineStyle)
            lineStyle = (ILineStyle)style;

        // we have a lineStyle - let's get the colours from it
        if (lineStyle != null && lineStyle != ILineStyle.NONE)
        {
            ret = new ColorAndSize();

            ret.setColor(getColor(lineStyle.getColor()));
            ret.setSize(getSize(lineStyle.getWidth()));
        }

        return ret;
    }


    // get the colour and size of a style. We will try to get them as if the style
    // is a point style. If it's not or it has no point symbols,
    // we will return null
    private static ColorAndSize getPointStyleColorAndSize(IStyle style)
    {
        ColorAndSize ret = null;

        IPointStyle pointStyle = StyleUtilities.getAsPointStyle(style);

        // we have a pointStyle - let's get the colours from it
        if (pointStyle != null && pointStyle.size() > 0)
        {
            ret = new ColorAndSize();

            // get the first symbol
            ISymbol firstSymbol = pointStyle.get(0);
            if (firstSymbol instanceof IFontSymbol)
            {
                IFontSymbol fontSymbol = (IFontSymbol)firstSymbol;
                IFont font = fontSymbol.getFont();
                if (font != null)
                {
                    ret.setColor(getColor(font.getPaint()));
                    ret.setSize(getSize(font.getSize()));
                }
            }
            else if (firstSymbol instanceof IBitmapSymbol)
            {
                IBitmapSymbol bitmapSymbol = (IBitmapSymbol)firstSymbol;
                // The bitmap height is truncated to an int, so 14.6 gives 14.
                ret.setSize((int)bitmapSymbol.getHeight().getLength());

                ColorAdjustmentSet cas = bitmapSymbol.getColorAdjustments();
                // A bitmap colour is taken only from its colour adjustments; without them only the
                // size is set.
                if (cas != null)
                    ret.setColor(cas.getNonWhite());
            }
        }

        return ret;
    }

    /**
     * This returns a plain colour unchanged. An image paint yields its non-white adjustment
     * colour, null yields null, and any other paint type throws.
     */
    private static Color getColor(Object paintOrColor)
    {
        if (paintOrColor == null)
        {
            return null;
        }
        else if (paintOrColor instanceof Color)
        {
            return (Color)paintOrColor;
        }
        else if (paintOrColor instanceof ImagePaint)
        {
            return ((ImagePaint)paintOrColor).getColorAdjustmentSet().getNonWhite();
        }
        else
        {
            throw new UnsupportedOperationException(paintOrColor.getClass().getName());
        }
    }

    private static Integer getSize(PaperLength paperLength)
    {
        // The length is truncated, not rounded, so 8.9 gives 8; a null length gives null.
        return paperLength == null ? null : (int)paperLength.getValue();
    }

    private static RangeBinList<IStyle> unmarshal(List<com.zalberio.midev.service.common.json.mapping.layer.v1.RangeBin> rngBins)
    {
        RangeBinList<IStyle> bins = new RangeBinList<IStyle>();

        if (rngBins != null)
            for (com.zalberio.midev.service.common.json.mapping.layer.v1.RangeBin rngBin : rngBins)
            {
                // The all-null check comes first, so an entirely empty bin gets its own code,
                // E032032, instead of the lower bound error.
                if ((rngBin.getLowerBound() == null) && (rngBin.getStyle() == null) && (rngBin.getUpperBound() == null))
                    throw new MappingRuntimeException("E032032");

                if (rngBin.getLowerBound() == null)
                    throw new MappingRuntimeException("E032033");

                if (rngBin.getUpperBound() == null)
                    throw new MappingRuntimeException("E032034");

                if (rngBin.getStyle() == null)
                    throw new MappingRuntimeException("E032035");

                IAttributeValue lowerBound = GeoJsonAttributeUnmarshaller.unmarshal(rngBin.getLowerBound());
                IAttributeValue upperBound = GeoJsonAttributeUnmarshaller.unmarshal(rngBin.getUpperBound());

                // The bins keep the input order; neither their order nor any overlap between them
                // is checked.
                bins.add(new RangeBin(lowerBound, upperBound, GeoJsonStyleConverter.convert(rngBin.getStyle())));
            }

        return bins;
    }

    private static RangeBinList<TextLabelProperties> unmarshalLabelRangebin(List<LabelRangeBin> rngBins)
    {
        RangeBinList<TextLabelProperties> bins = new RangeBinList<TextLabelProperties>();

        if (rngBins != null)
            for (LabelRangeBin aRngBin : rngBins)
            {
                // An entirely empty label bin gets its own code before the single-field checks.
                if ((aRngBin.getLowerBound() == null) && (aRngBin.getLabelProperties() == null) && (aRngBin.getUpperBound() == null))
                    throw new MappingRuntimeException("E032063");

                if (aRngBin.getLowerBound() == null)
                    throw new MappingRuntimeException("E032064");

                if (aRngBin.getUpperBound() == null)
                    throw new MappingRuntimeException("E032065");

                if (aRngBin.getLabelProperties() == null)
                    throw new MappingRuntimeException("E032066");

                IAttributeValue lowerBound = GeoJsonAttributeUnmarshaller.unmarshal(aRngBin.getLowerBound());
                IAttributeValue upperBound = GeoJsonAttributeUnmarshaller.unmarshal(aRngBin.getUpperBound());

                bins.add(new RangeBin<TextLabelProperties>(lowerBound, upperBound, GeoJsonMappingCommonUnmarshaller.unmarshal(aRngBin.getLabelProperties())));
            }

        return bins;
    }


    private static SpreadBy unmarshal(com.zalberio.midev.service.common.json.mapping.layer.v1.SpreadBy curValue)
    {
        // A null value makes this switch throw NullPointerException before any case is reached.
        switch (curValue)
        {
            case SIZE:
                return SpreadBy.SIZE;

            case NONE:
                return SpreadBy.NONE;

            case COLOR:
                return SpreadBy.COLOR;

            default:
                throw new MappingRuntimeException("E033013", curValue.name());
        }
    }

    private static GraduationMethod unmarshal(SpreadBySizeMethod curValue)
    {
        // A null size method throws NullPointerException in the switch.
        switch (curValue)
        {
            case CONSTANT:
                return GraduationMethod.CONSTANT;

            case LOGARITHM:
                return GraduationMethod.LOGARITHM;

            case SQUARE_ROOT:
                return GraduationMethod.SQUARE_ROOT;

            default:
                throw new MappingRuntimeException("E033014", curValue.name());
        }
    }

    private static ApplyStylePart unmarshal(com.zalberio.midev.service.common.json.mapping.layer.v1.ApplyStylePart curValue)
    {
        // Only ALL, COLOR and SIZE are mapped; any other constant fails with E033015.
        switch (curValue)
        {
            case ALL:
                return ApplyStylePart.ALL;

            case COLOR:
                return ApplyStylePart.COLOR;

            case SIZE:
                return ApplyStylePart.SIZE;

            default:
                throw new MappingRuntimeException("E033015", curValue.name());
        }
    }

    /**
     * The caller guarantees a non-null list object. Constraints keep their input order.
     */
    private static List<IVisibilityConstraint> unmarshal(VisibilityConstraintList themeVCList)
    {
        List<IVisibilityConstraint> modifierVC = new ArrayList<IVisibilityConstraint>();
        List<VisibilityConstraint> themeVC = themeVCList.getVisibilityConstraint();
        IVisibilityConstraint ivc;
        for (VisibilityConstraint vc : themeVC)
        {
            ivc = GeoJsonMappingCommonUnmarshaller.unmarshal(vc);
            modifierVC.add(ivc);
        }
        return modifierVC;
    }

    private static IRangesBuilder createRangesBuilder(RangeThemeProperties theme, ITable table)
    {
        IRangesBuilder builder;

        // Only the bi-quantile builder uses the quantile expression, which validation requires for
        // that type alone.
        switch (theme.getRangeType())
        {
            case EQUAL_COUNT:
                builder = new EqualCountRangesBuilder(table, theme.getExpression(), theme.getNumRanges());
                break;

            case EQUAL_RANGE:
                builder = new EqualRangesBuilder(table, theme.getExpression(), theme.getNumRanges());
                break;

            case NATURAL_BREAK:
                builder = new NaturalBreakRangesBuilder(table, theme.getExpression(), theme.getNumRanges());
                break;

            case STANDARD_DEVIATION:
                builder = new StandardDeviationRangesBuilder(table, theme.getExpression(), theme.getNumRanges());
                break;

            case BI_QUANTILE:
                builder = new BiQuantileRangesBuilder(table, theme.getExpression(), theme.getNumRanges(),
                                                      theme.getQuantileExpression());
                break;

            default:
                throw new MappingRuntimeException("E032044", theme.getRangeType());
        }

        // Custom bounds are applied after construction and override the computed ends of the
        // range.
        if (theme.getCustomLowerBound() != null)
            builder.getCustomLowerBound().setValue(GeoJsonAttributeUnmarshaller.unmarshal(theme.getCustomLowerBound()), false);

        if (theme.getCustomUpperBound() != null)
            builder.getCustomUpperBound().setValue(GeoJsonAttributeUnmarshaller.unmarshal(theme.getCustomUpperBound()), false);

        if (theme.getRoundBy() != null)
            builder.setRoundBy(theme.getRoundBy());

        // The input says "no empty ranges" while the builder asks whether empty ranges are
        // allowed, so the flag is negated.
        builder.setAllowEmptyRanges(!theme.isNoEmptyRanges());

        return builder;
    }


    private static void validateThemeProperties(RangeThemeProperties rangeThemeProperties)
    {
        if (null == rangeThemeProperties)
            throw new MappingRuntimeException("E032062");

        if (null == rangeThemeProperties.getRangeType())
            throw new MappingRuntimeException("E032043");

        // Bi-quantile ranges need a second expression; every other range type ignores it.
        if (rangeThemeProperties.getRangeType() == RangeThemeType.BI_QUANTILE && rangeThemeProperties.getQuantileExpression() == null)
            throw new MappingRuntimeException("E032029");

        if (StringUtils.isEmpty(rangeThemeProperties.getExpression()))
            throw new MappingRuntimeException("E032028");

        // At least two ranges are required, since the spreader needs distinct start and end bins.
        if (rangeThemeProperties.getNumRanges() < 2)
            throw new MappingRuntimeException("E032036");
    }
}
