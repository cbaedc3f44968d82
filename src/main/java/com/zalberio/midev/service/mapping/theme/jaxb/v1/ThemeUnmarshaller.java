/*
 * Converts service-layer v1 theme requests into runtime style modifiers and label modifiers that
 * are evaluated against a table. The two public unmarshal methods dispatch on the concrete theme
 * subtype to a private builder, then append the request's visibility constraints to the built
 * modifier. Range themes validate their properties, choose a ranges builder by range type, and
 * build a spreader that interpolates colour and size between a start and an end style or label.
 * Custom-range and individual-value themes build explicit bins from the request instead. Small
 * helpers read colours and sizes from area, line, point and text styles and translate service
 * enums into mapping enums, and missing required input fails with a MappingRuntimeException that
 * carries an error code.
 */
package com.zalberio.midev.service.mapping.theme.jaxb.v1;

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
import com.zalberio.midev.feature.jaxb.v1.AttributeUnmarshaller;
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
import com.zalberio.midev.service.featurecollection.v1.AttributeValue;
import com.zalberio.midev.service.mapping.jaxb.v1.MappingCommonUnmarshaller;
import com.zalberio.midev.service.mapping.ws.v1.MappingRuntimeException;
import com.zalberio.midev.service.mappingcommon.v1.LabelProperties;
import com.zalberio.midev.service.mappingcommon.v1.VisibilityConstraint;
import com.zalberio.midev.service.mappingcommon.v1.VisibilityConstraintList;
import com.zalberio.midev.service.style.jaxb.v1.StyleUnmarshaller;
import com.zalberio.midev.service.style.v1.Style;
import com.zalberio.midev.service.theme.v1.Bin;
import com.zalberio.midev.service.theme.v1.BinList;
import com.zalberio.midev.service.theme.v1.CustomRangeTheme;
import com.zalberio.midev.service.theme.v1.DotDensityTheme;
import com.zalberio.midev.service.theme.v1.IndividualValueTheme;
import com.zalberio.midev.service.theme.v1.LabelBin;
import com.zalberio.midev.service.theme.v1.LabelBinList;
import com.zalberio.midev.service.theme.v1.LabelCustomRangeTheme;
import com.zalberio.midev.service.theme.v1.LabelIndividualValueTheme;
import com.zalberio.midev.service.theme.v1.LabelOverrideTheme;
import com.zalberio.midev.service.theme.v1.LabelRangeBin;
import com.zalberio.midev.service.theme.v1.LabelRangeTheme;
import com.zalberio.midev.service.theme.v1.LabelTheme;
import com.zalberio.midev.service.theme.v1.OverrideTheme;
import com.zalberio.midev.service.theme.v1.RangeTheme;
import com.zalberio.midev.service.theme.v1.RangeThemeProperties;
import com.zalberio.midev.service.theme.v1.RangeThemeType;
import com.zalberio.midev.service.theme.v1.SpreadBySizeMethod;
import com.zalberio.midev.service.theme.v1.Theme;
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
import com.zalberio.midev.unit.PaperLength;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static conversion methods and keeps no state, so calls from different threads share
 * nothing here.
 */
public final class ThemeUnmarshaller {

    private ThemeUnmarshaller() {}
    
	/**
	 * Builds a style modifier from a theme by testing its runtime type. Only the range,
	 * custom-range and individual-value builders receive theTable, and any unlisted subtype throws
	 * E033009 with its class name. A null theme fails every instanceof test and then raises a
	 * NullPointerException when its class name is read.
	 */
	public static IFeatureStyleModifier unmarshal(Theme theme, ITable theTable) throws Exception {
		IFeatureStyleModifier rtn;
		if (theme instanceof OverrideTheme)
			rtn = unmarshal((OverrideTheme)theme);
		else if (theme instanceof RangeTheme)
			rtn = unmarshal((RangeTheme)theme, theTable);
		else if (theme instanceof CustomRangeTheme)
			rtn = unmarshal((CustomRangeTheme)theme, theTable);
		else if (theme instanceof IndividualValueTheme)
			rtn = unmarshal((IndividualValueTheme)theme, theTable);
		else if (theme instanceof DotDensityTheme)
			rtn = unmarshal((DotDensityTheme)theme);
		else
			// A theme type that is not handled by the checks above.
			throw new MappingRuntimeException("E033009", theme.getClass().getName());
		
        // This runs after the subtype builder, so it adds the request's constraints to whatever
        // list the new modifier already holds.
        applyBaseThemeSettingsToModifier(theme.getVisibilityConstraintList(), rtn.getVisibilityConstraints());
		return rtn;
	}
	
	/**
	 * Label counterpart of the style dispatcher. It has no dot density case, and an unknown label
	 * theme throws E033001.
	 */
	public static IFeatureLabelModifier unmarshal(LabelTheme theme, ITable theTable) throws Exception {
		IFeatureLabelModifier rtn;
		if (theme instanceof LabelOverrideTheme)
			rtn = unmarshal((LabelOverrideTheme)theme);
		else if (theme instanceof LabelRangeTheme)
			rtn = unmarshal((LabelRangeTheme)theme, theTable);
		else if (theme instanceof LabelCustomRangeTheme)
			rtn = unmarshal((LabelCustomRangeTheme)theme, theTable);
		else if (theme instanceof LabelIndividualValueTheme)
			rtn = unmarshal((LabelIndividualValueTheme)theme, theTable);
		else
			// A label theme type that is not handled by the checks above.
			throw new MappingRuntimeException("E033001", theme.getClass().getName());
		
        // Applies visibility constraints for labels in the same way as for style themes.
        applyBaseThemeSettingsToModifier(theme.getVisibilityConstraintList(), rtn.getVisibilityConstraints());
		return rtn;
	}
	
	/**
	 * Wraps one unmarshalled style in a FeatureStyleOverride with the fixed description
	 * "OverrideTheme". A missing style throws E032030 before any conversion is attempted.
	 */
	private static IFeatureStyleModifier unmarshal(OverrideTheme theme) throws Exception {
		Style style = theme.getStyle();
		if (style == null)
			throw new MappingRuntimeException("E032030");
		
		FeatureStyleOverride rtn = new FeatureStyleOverride("OverrideTheme", StyleUnmarshaller.unmarshal(style));
		return rtn;
	}
	
	/**
	 * Wraps the converted label properties in a LabelStyleOverride, and a missing LabelProperties
	 * throws E032059. The third constructor argument is passed as null.
	 */
	private static IFeatureLabelModifier unmarshal(LabelOverrideTheme theme) throws Exception {
		LabelProperties labelProperties = theme.getLabelProperties();
		if (labelProperties == null)
			throw new MappingRuntimeException("E032059");
		
		LabelStyleOverride rtn = new LabelStyleOverride("LabelOverrideTheme", MappingCommonUnmarshaller.unmarshal(labelProperties), null);
		return rtn;
	}
	
	/**
	 * Start and end styles are checked first because createMXTStyleSpreader unmarshals both
	 * without null checks. The steps then run in order: validate the properties, build the ranges
	 * builder, build the spreader, and construct the runtime theme with the requested range count.
	 */
	private static IFeatureStyleModifier unmarshal(RangeTheme theme, ITable theTable) throws Exception {
        if (theme.getStartStyle() == null) {
            throw new MappingRuntimeException("E032038");
        }
        if (theme.getEndStyle() == null) {
            throw new MappingRuntimeException("E032039");
        }
        
		// rtp is only read after validateThemeProperties has run, so a null properties object is
		// rejected with E032062 before it is dereferenced.
		RangeThemeProperties rtp = theme.getRangeThemeProperties();
		validateThemeProperties(theme.getRangeThemeProperties());
		IRangesBuilder builder = createRangesBuilder(rtp, theTable);
		MXTStyleSpreader styleSpreader = createMXTStyleSpreader(theme);

		// The fully qualified name is needed because the imported service type RangeTheme has the
		// same simple name.
		com.zalberio.midev.mapping.thematics.RangeTheme rtn = new com.zalberio.midev.mapping.thematics.RangeTheme("RangeTheme", builder, styleSpreader, rtp.getNumRanges());
		
		// The all-others style is optional. Without it no AllOthers is set on the theme.
		if (theme.getAllOthers() != null)
			rtn.setAllOthers(new AllOthers(StyleUnmarshaller.unmarshal(theme.getAllOthers()), null));
	
		// The numeric null value is written into the builder's ignored-value holder. The builder
		// must therefore already exist, which is why this step follows createRangesBuilder.
		if (rtp.getNumericNull() != null)
		{
			IAttributeValue av = AttributeUnmarshaller.unmarshal(rtp.getNumericNull());
			builder.getIgnoredValue().setValue(av, false);
		}

		// Only RangeThemeProperties supplies the style part for a range theme, and it is
		// translated by the enum switch further down.
		if (rtp.getApplyStylePart() != null)
			rtn.setThemeStylePart(unmarshal(rtp.getApplyStylePart()));
		
		return rtn;
	}
	
	/**
	 * Label version of the range theme. It checks the start and end label properties, then
	 * validates and builds exactly as the style version does.
	 */
	private static IFeatureLabelModifier unmarshal(LabelRangeTheme theme, ITable theTable) throws Exception {
		if (theme.getStartLabelProperties() == null) {
            throw new MappingRuntimeException("E032060");
        }
        if (theme.getEndLabelProperties() == null) {
            throw new MappingRuntimeException("E032061");
        }
        
		RangeThemeProperties rtp = theme.getRangeThemeProperties();
		validateThemeProperties(theme.getRangeThemeProperties());
		IRangesBuilder builder = createRangesBuilder(rtp, theTable);
		// The label spreader receives start and end text colours and sizes from the two label
		// property sets.
		MXTTextLabelPropertiesSpreader styleSpreader = createMXTTextLabelPropertiesSpreader(theme);

		// The constructor's argument order matches the style RangeTheme: description, builder,
		// spreader, range count.
		RangeLabelTheme rtn = new RangeLabelTheme("LabelRangeTheme", builder, styleSpreader, rtp.getNumRanges());
		
		if (theme.getAllOthers() != null)
			rtn.setAllOthersLabelProperties(MappingCommonUnmarshaller.unmarshal(theme.getAllOthers()));
	
		if (rtp.getNumericNull() != null)
		{
			IAttributeValue av = AttributeUnmarshaller.unmarshal(rtp.getNumericNull());
			builder.getIgnoredValue().setValue(av, false);
		}

		if (rtp.getApplyStylePart() != null)
			rtn.setThemeStylePart(unmarshal(rtp.getApplyStylePart()));
		
		return rtn;
	}
	
	/**
	 * Builds a range theme from explicit bins. The expression check uses length(), not trim(), so
	 * an expression made only of spaces passes here, unlike in the individual-value and dot
	 * density builders.
	 */
	private static IFeatureStyleModifier unmarshal(CustomRangeTheme theme, ITable theTable) throws Exception {
		String expression = theme.getExpression();
		if (expression == null || expression.length() == 0)
			throw new MappingRuntimeException("E032028");
		
		// A null bin list becomes an empty RangeBinList, which leads to a builder with zero ranges
		// rather than an exception.
		RangeBinList<IStyle> rangeStyles = unmarshal(theme.getRangeBinList() == null ? null : theme.getRangeBinList().getRangeBin());
		List<Range> ranges = new ArrayList<Range>(rangeStyles.size());
		// Only the bounds are copied into Range objects for SimpleRangesBuilder. The per-bin
		// styles stay in rangeStyles, which is handed to the theme below.
		for (Iterator it = rangeStyles.iterator(); it.hasNext();) {
			RangeBin<IStyle> rsb = (RangeBin<IStyle>)it.next();
			ranges.add(new Range(rsb.getLowerBound(), rsb.getUpperBound()));
		}
		
		SimpleRangesBuilder builder = new SimpleRangesBuilder(theTable, expression, ranges);
		// The spreader is only sized to the bin count. No start or end colours are set here
		// because each bin carries its own style.
		MXTStyleSpreader styleSpreader = new MXTStyleSpreader(rangeStyles.size());
		
		// This constructor takes the bin list in place of a range count, so the theme uses the
		// bins' styles directly.
		com.zalberio.midev.mapping.thematics.RangeTheme rtn = new com.zalberio.midev.mapping.thematics.RangeTheme("RangeTheme", builder, styleSpreader, rangeStyles);
		
		if (theme.getAllOthers() != null)
			rtn.setAllOthers(new AllOthers(StyleUnmarshaller.unmarshal(theme.getAllOthers()), null));
		
		// Unlike computed range themes, the style part comes from the theme itself and not from
		// RangeThemeProperties.
		if (theme.getApplyStylePart() != null)
			rtn.setThemeStylePart(unmarshal(theme.getApplyStylePart()));
		
		return rtn;

	}
	
	/**
	 * Label counterpart of the custom range theme. It uses the same length-based expression check
	 * and error code E032028.
	 */
	private static IFeatureLabelModifier unmarshal(LabelCustomRangeTheme theme, ITable theTable) throws Exception {
		String expression = theme.getExpression();
		if (expression == null || expression.length() == 0)
			throw new MappingRuntimeException("E032028");
		
		// As with style bins, a null list yields an empty bin list and no ranges.
		RangeBinList<TextLabelProperties> rangeLabels = unmarshalLabelRangebin(theme.getLabelRangeBinList() == null ? null : theme.getLabelRangeBinList().getLabelRangeBin());
		List<Range> ranges = new ArrayList<Range>(rangeLabels.size());
		for (Iterator it = rangeLabels.iterator(); it.hasNext();) {
			RangeBin<TextLabelProperties> rlb = (RangeBin<TextLabelProperties>)it.next();
			ranges.add(new Range(rlb.getLowerBound(), rlb.getUpperBound()));
		}
		
		SimpleRangesBuilder builder = new SimpleRangesBuilder(theTable, expression, ranges);
		// The label spreader is built directly from the bins, not from a count and start
		// properties.
		MXTTextLabelPropertiesSpreader styleSpreader = new MXTTextLabelPropertiesSpreader(rangeLabels);
		
		// This RangeLabelTheme constructor takes the bins first, unlike the one used for computed
		// label ranges.
		RangeLabelTheme rtn = new RangeLabelTheme("RangeTheme", rangeLabels, builder, styleSpreader);
		
		if (theme.getAllOthers() != null)
			rtn.setAllOthersLabelProperties(MappingCommonUnmarshaller.unmarshal(theme.getAllOthers()));
		
		if (theme.getApplyStylePart() != null)
			rtn.setThemeStylePart(unmarshal(theme.getApplyStylePart()));
		
		return rtn;

	}
	
	/**
	 * Maps distinct attribute values to styles. The expression check trims first, so a blank
	 * expression such as "  " throws E032028.
	 */
	private static IFeatureStyleModifier unmarshal(IndividualValueTheme theme, ITable theTable) throws Exception {
		String expression = theme.getExpression();
		if (expression == null || expression.trim().length() == 0)
			throw new MappingRuntimeException("E032028");
		
		AttributeMap<IStyle> bins = null;
		
		BinList binList = theme.getBinList();
		
		com.zalberio.midev.mapping.thematics.IndividualValueTheme rtn = null;
		
		// Explicit bins are built only when the list exists and is non-empty. Otherwise the theme
		// gets just a BinMapFactory with the default style provider.
		if (binList != null && !binList.getBin().isEmpty()) {
			bins = new AttributeMap<IStyle>();
			// Every bin needs a value, and a bin without one throws E032031 as soon as it is
			// reached, even if earlier bins were already converted.
			for (Bin bin : binList.getBin()) {
				AttributeValue av = bin.getValue();
				if (av == null)
					throw new MappingRuntimeException("E032031");
				IAttributeValue binValue = AttributeUnmarshaller.unmarshal(av);
				bins.put(binValue, StyleUnmarshaller.unmarshal(bin.getStyle()));
			}
			BinMapFactory<IStyle> binMapFactory = new BinMapFactory<IStyle>(theTable, expression, new DefaultIndividualStyleProvider());
			
			rtn = new com.zalberio.midev.mapping.thematics.IndividualValueTheme("IndividualValueTheme", binMapFactory, bins);
		} else
			rtn = new com.zalberio.midev.mapping.thematics.IndividualValueTheme("IndividualValueTheme", new BinMapFactory<IStyle>(theTable, expression, new DefaultIndividualStyleProvider()));
			
		// Numeric null here goes through AttributeFactory.createAttribute and becomes the theme's
		// null value, whereas range themes route it to the builder's ignored value.
		if (theme.getNumericNull() != null) {
			rtn.setNullValue(AttributeFactory.createAttribute(theme.getNumericNull()));
		}
		
		// The flag is copied as given, whether or not explicit bins were supplied.
		rtn.setAllowEmptyString(theme.isAllowEmptyString());
		
		if (theme.getAllOthers() != null)
			rtn.setAllOthers(new AllOthers(StyleUnmarshaller.unmarshal(theme.getAllOthers()), null));
		
		if (theme.getApplyStylePart() != null)
			rtn.setThemeStylePart(unmarshal(theme.getApplyStylePart()));
		
		return rtn;
	}
	
	/**
	 * Label version of the individual-value theme. It uses TextStylesProvider as the bin provider
	 * and the same E032031 check for bins without a value.
	 */
	private static IFeatureLabelModifier unmarshal(LabelIndividualValueTheme theme, ITable theTable) throws Exception {
		String expression = theme.getExpression();
		if (expression == null || expression.trim().length() == 0)
			throw new MappingRuntimeException("E032028");
		
		AttributeMap<com.zalberio.midev.mapping.labeling.LabelProperties> bins = null;
		
		LabelBinList binList = theme.getLabelBinList();
		
		IndividualValueLabelTheme rtn = null;
		
		if (binList != null && !binList.getLabelBin().isEmpty()) {
			bins = new AttributeMap<com.zalberio.midev.mapping.labeling.LabelProperties>();
			for (LabelBin labelBin : binList.getLabelBin()) {
				AttributeValue av = labelBin.getValue();
				if (av == null)
					throw new MappingRuntimeException("E032031");
				// Each bin's value and label properties are converted and stored together in the
				// AttributeMap.
				bins.put(AttributeUnmarshaller.unmarshal(av), MappingCommonUnmarshaller.unmarshal(labelBin.getLabelProperties()));
			}
			BinMapFactory<TextLabelProperties> binMapFactory = new BinMapFactory<TextLabelProperties>(theTable, expression, new TextStylesProvider());
			
			// The fourth constructor argument is passed as null.
			rtn = new IndividualValueLabelTheme("LabelIndividualValueTheme", binMapFactory, bins, null);
		} else
			rtn = new IndividualValueLabelTheme("LabelIndividualValueTheme", new BinMapFactory<TextLabelProperties>(theTable, expression, new TextStylesProvider()));
		
		if (theme.getAllOthers() != null)
			rtn.setAllOthersLabelProperties(MappingCommonUnmarshaller.unmarshal(theme.getAllOthers()));
		
		if (theme.getApplyStylePart() != null)
			rtn.setThemeStylePart(unmarshal(theme.getApplyStylePart()));
		
		return rtn;
	}
	
	/**
	 * Builds a dot density theme, which needs no table. The description falls back to
	 * "DotDensityTheme" when absent, and valuePerDot is passed as given, including null.
	 */
	private static IFeatureStyleModifier<IStyle> unmarshal(DotDensityTheme theme) throws Exception {
		String expression = theme.getExpression();
		if (expression == null || expression.trim().length() == 0)
			throw new MappingRuntimeException("E032028");
		
		String description = theme.getDescription() != null ? theme.getDescription() : "DotDensityTheme";
		Double valuePerDot = theme.getValuePerDot();
		com.zalberio.midev.mapping.thematics.DotDensityTheme rtn = new com.zalberio.midev.mapping.thematics.DotDensityTheme(description, expression, valuePerDot, null);
		
		IPointStyle pointStyle;
		// The unmarshalled style is cast to IPointStyle. A style of another kind raises
		// ClassCastException here.
		if (theme.getPointStyle() != null) {
			pointStyle = (IPointStyle)StyleUnmarshaller.unmarshal(theme.getPointStyle());
			rtn.setPointStyle(pointStyle);
		}
		
		// The override row is looked up by the theme's current point style, which is the one just
		// set or else whatever the constructor assigned. With a row, the legend text becomes that
		// row's description; without one, it replaces the theme's description.
		if (theme.getLegendText() != null) {
			LegendRowOverride overrideRow = rtn.getLegendRowOverride().get(rtn.getPointStyle());
			if (overrideRow != null) {
				overrideRow.setDescription(theme.getLegendText());
			} else {
				rtn.setDescription(theme.getLegendText());
			}
		}

		return rtn;
	}
	
	/**
	 * The start style is merged into the spreader's model style and written back. Start and end
	 * colours and sizes are then read from the two styles, and finally the spread mode and size
	 * graduation are translated; a null value for either makes its enum switch throw
	 * NullPointerException.
	 */
	private static MXTStyleSpreader createMXTStyleSpreader(RangeTheme theme) {
		RangeThemeProperties themeProperties = theme.getRangeThemeProperties();
		MXTStyleSpreader styleSpreader = new MXTStyleSpreader(themeProperties.getNumRanges());
		
		IStyle realStartStyle = StyleUnmarshaller.unmarshal(theme.getStartStyle());
		ICompositeStyle modelStyle = styleSpreader.getModelStyle();
		StyleMergeUtilities.merge(modelStyle, realStartStyle);
		// The merged model is written back explicitly, so the spreader holds it whether or not
		// getModelStyle returned a live reference.
		styleSpreader.setModelStyle(modelStyle);
		
		applyStartStyleSettingsToSpreader(realStartStyle, styleSpreader);
		
		IStyle realEndStyle = StyleUnmarshaller.unmarshal(theme.getEndStyle());
		applyEndStyleSettingsToSpreader(realEndStyle, styleSpreader);
		
		styleSpreader.setSpreadBy(unmarshal(themeProperties.getSpreadBy()));

		styleSpreader.setSizeSpreadBy(unmarshal(themeProperties.getSpreadBySizeMethod()));
		
		return styleSpreader;
	}
	
	
	/**
	 * The start label properties serve both as the spreader's constructor template and as the
	 * source of start colour and size. The end properties only supply end values.
	 */
	private static MXTTextLabelPropertiesSpreader createMXTTextLabelPropertiesSpreader(LabelRangeTheme theme) {
		RangeThemeProperties themeProperties = theme.getRangeThemeProperties();
		TextLabelProperties startTlp = MappingCommonUnmarshaller.unmarshal(theme.getStartLabelProperties());
		MXTTextLabelPropertiesSpreader styleSpreader = new MXTTextLabelPropertiesSpreader(themeProperties.getNumRanges(), startTlp);
		
		applyStartLabelPropertiesToSpreader(startTlp, styleSpreader);
		
		TextLabelProperties endTlp = MappingCommonUnmarshaller.unmarshal(theme.getEndLabelProperties());
		applyEndLabelPropertiesToSpreader(endTlp, styleSpreader);
		
		styleSpreader.setSpreadBy(unmarshal(themeProperties.getSpreadBy()));

		styleSpreader.setSizeSpreadBy(unmarshal(themeProperties.getSpreadBySizeMethod()));
		
		return styleSpreader;
	}
	

	/**
	 * Area, line and point parts are read independently, and a setter is called only when its
	 * value was found. For example, a composite style with a red area fill and no line or point
	 * sets only the area start colour, leaving the line and point start values as the spreader
	 * already had them.
	 */
	private static void applyStartStyleSettingsToSpreader(IStyle startStyle, MXTStyleSpreader styleSpreader) {
		
		//Get the color from the area style if possible
		Color areaColor = getAreaStyleColor(startStyle);
		if (areaColor != null) {
			styleSpreader.setAreaStartColor(areaColor);
		}
		
		//Get the color and size from the line style if possible
		ColorAndSize lineColorAndSize = getLineStyleColorAndSize(startStyle);
		// A non-null ColorAndSize can still hold a null colour or size, so each is checked
		// separately.
		if (lineColorAndSize != null) {
			Color color = lineColorAndSize.getColor();
			if (color != null) {
				styleSpreader.setLineStartColor(color);
			}
			Integer lineWidth = lineColorAndSize.getSize();
			if (lineWidth != null) {
				styleSpreader.setLineStartSize(lineWidth);
			}
		}

		//Get the color and size from the point symbol if possible
		ColorAndSize pointColorAndSize = getPointStyleColorAndSize(startStyle);
		if (pointColorAndSize != null) {
			Color color = pointColorAndSize.getColor();
			if (color != null) {
				styleSpreader.setPointStartColor(color);
			}
			Integer symbolSize = pointColorAndSize.getSize();
			if (symbolSize != null) {
				styleSpreader.setPointStartSize(symbolSize);
			}
		}
	}

	
	/**
	 * Mirror of the start method that fills the spreader's end values. Any part the end style
	 * lacks keeps the spreader's existing end setting.
	 */
	private static void applyEndStyleSettingsToSpreader(IStyle endStyle, MXTStyleSpreader styleSpreader) {
		
		//Get the color from the area style if possible
		Color areaColor = getAreaStyleColor(endStyle);
		if (areaColor != null) {
			styleSpreader.setAreaEndColor(areaColor);
		}

		//Get the color and size from the line style if possible
		ColorAndSize lineColorAndSize = getLineStyleColorAndSize(endStyle);
		if (lineColorAndSize != null) {
			Color color = lineColorAndSize.getColor();
			if (color != null) {
				styleSpreader.setLineEndColor(color);
			}
			Integer lineWidth = lineColorAndSize.getSize();
			if (lineWidth != null) {
				styleSpreader.setLineEndSize(lineWidth);
			}
		}

		//Get the color and size from the point symbol if possible
		ColorAndSize pointColorAndSize = getPointStyleColorAndSize(endStyle);
		if (pointColorAndSize != null) {
			Color color = pointColorAndSize.getColor();
			if (color != null) {
				styleSpreader.setPointEndColor(color);
			}
			Integer symbolSize = pointColorAndSize.getSize();
			if (symbolSize != null) {
				styleSpreader.setPointEndSize(symbolSize);
			}
		}
	}
	
	/**
	 * When a text style exists its font is read without a null check. Only a Color paint sets the
	 * colour, and the size is truncated to int, so a 10.8 size becomes 10.
	 */
	private static void applyStartLabelPropertiesToSpreader(TextLabelProperties props, MXTTextLabelPropertiesSpreader labelSpreader) {
		//Get the color and the size from the text style
		ITextStyle tstyle = props.getStyle();
		if (tstyle != null) {
			IFont font = tstyle.getFont();
			Object paint = font.getPaint();
			if (paint instanceof Color) {
				labelSpreader.setTextStartColor((Color) paint);
			}
			labelSpreader.setTextStartSize((int)font.getSize().getValue());
		}
	}
	
	/**
	 * Same extraction as the start method, writing the end text colour and size.
	 */
	private static void applyEndLabelPropertiesToSpreader(TextLabelProperties props, MXTTextLabelPropertiesSpreader labelSpreader) {
		//Get the color and the size from the text style
		ITextStyle tstyle = props.getStyle();
		if (tstyle != null) {
			IFont font = tstyle.getFont();
			Object paint = font.getPaint();
			if (paint instanceof Color) {
				labelSpreader.setTextEndColor((Color) paint);
			}
			labelSpreader.setTextEndSize((int)font.getSize().getValue());
		}
	}
	
	/**
	 * Takes the area part of a composite style, or the style itself when it is an area style. It
	 * returns the colour of the first fill rendition of the normalized interior, or null when any
	 * step is missing.
	 */
	private static Color getAreaStyleColor(IStyle style) {
		Color areaColor = null;
		IAreaStyle areaStyle = null;
		
		if (style instanceof ICompositeStyle) {
			ICompositeStyle compositeStyle = (ICompositeStyle)style;
			areaStyle = compositeStyle.getAreaStyle();
		} else if (style instanceof IAreaStyle) {
			areaStyle = (IAreaStyle)style;
		}
		
		if (areaStyle != null) {
			IInterior interior = areaStyle.getInterior();
			if (interior != null) {
				// The interior is replaced by its updated form before it is inspected, so the
				// emptiness test and first element refer to that result.
				interior = StyleUtilities.updateInterior(interior);
				if (!interior.isEmpty()) {
					// Only the first rendition decides the colour, and it is cast to
					// IFillRendition.
					IFillRendition fillRendition =  (IFillRendition)interior.get(0);
					
					if (fillRendition != null) {
						Object fillPaint = fillRendition.getFill();
						// A fill that is neither a Color nor an ImagePaint yields a null colour.
						areaColor = getColor(fillPaint);
					}
				}
			}
		}
		
		return areaColor;
	}
	
	/**
	 * Returns null when there is no line style or it is the ILineStyle.NONE constant, which is
	 * compared by reference. Otherwise it returns a holder whose colour or size may still be null.
	 */
	private static ColorAndSize getLineStyleColorAndSize(IStyle style) {
		ColorAndSize colorAndSize = null;
		ILineStyle lineStyle = null;
		
		if (style instanceof ICompositeStyle) {
			ICompositeStyle compositeStyle = (ICompositeStyle)style;
			lineStyle = compositeStyle.getLineStyle();
		} else if (style instanceof ILineStyle) {
			lineStyle = (ILineStyle)style;
		}
		
		if (lineStyle != null && lineStyle != ILineStyle.NONE) {
			colorAndSize = new ColorAndSize();
			colorAndSize.setColor(getColor(lineStyle.getColor()));
			colorAndSize.setSize(getSize(lineStyle.getWidth()));
		}
		
		return colorAndSize;
	}
	
	/**
	 * Only the first symbol is examined. A symbol that is neither a font nor a bitmap symbol
	 * yields a non-null holder with both fields null.
	 */
	private static ColorAndSize getPointStyleColorAndSize(IStyle style) {
		ColorAndSize colorAndSize = null;
		IPointStyle pointStyle = null;
		
		if (style instanceof ICompositeStyle) {
			ICompositeStyle compositeStyle = (ICompositeStyle)style;
			pointStyle = compositeStyle.getPointStyle();
		} else if (style instanceof IPointStyle) {
			pointStyle = (IPointStyle)style;
		}
		
		// Try to get the color and size from the first symbol from the pointStyle.
		if (pointStyle != null && pointStyle.size() > 0) {
			colorAndSize = new ColorAndSize();
			ISymbol symbol = pointStyle.get(0);
			if (symbol instanceof IFontSymbol) {
				IFontSymbol fontSymbol = (IFontSymbol)symbol;
				IFont font = fontSymbol.getFont();
				if (font != null) {
					colorAndSize.setColor(getColor(font.getPaint()));
					colorAndSize.setSize(getSize(font.getSize()));
				}
			} else if (symbol instanceof IBitmapSymbol) {
				IBitmapSymbol bitmapSymbol = (IBitmapSymbol)symbol;
				// The bitmap height is truncated to int, so a 12.9 height gives size 12, and the
				// colour comes from the non-white adjustment when one is present.
				colorAndSize.setSize((int)bitmapSymbol.getHeight().getLength());
				
				ColorAdjustmentSet cas = bitmapSymbol.getColorAdjustments();
				if (cas != null) {					
					colorAndSize.setColor(cas.getNonWhite());
				}
			}
		}
		
		return colorAndSize;
	}
	
	/**
	 * A Color is returned as is, and an ImagePaint yields the non-white colour of its adjustment
	 * set. Null or any other paint type gives null.
	 */
	private static Color getColor(Object colorOrPaint) {
		Color color = null;
		
		if (colorOrPaint != null) {
			if (colorOrPaint instanceof Color) {
				color = (Color)colorOrPaint;
			} else if (colorOrPaint instanceof ImagePaint) {
				ImagePaint ip = (ImagePaint)colorOrPaint;
				color = ip.getColorAdjustmentSet().getNonWhite();
			}
		}
		
		return color;
	}

	/**
	 * Truncates the paper length value toward zero, for example 3.7 becomes 3, and returns null
	 * for a null length.
	 */
	private static Integer getSize(PaperLength length) {
		Integer size = null;
		if (length != null) {
			size = (int)length.getValue();
		}
		return size;
	}
	
	/**
	 * Converts style bins in order, checking that all three parts are present. A bin with
	 * everything missing gives E032032; otherwise the first missing part decides, so a bin with
	 * only a style throws E032033 for its lower bound. A null list returns an empty RangeBinList.
	 */
	private static RangeBinList<IStyle> unmarshal(List<com.zalberio.midev.service.theme.v1.RangeBin> rangeBinList) throws Exception {
		RangeBinList<IStyle> rangeBins = new RangeBinList<IStyle>();
		
		if (rangeBinList != null) {
			for (com.zalberio.midev.service.theme.v1.RangeBin rb : rangeBinList) {
			    if (rb.getLowerBound() == null && rb.getStyle() == null && rb.getUpperBound() == null) {
			        throw new MappingRuntimeException("E032032");
			    }
			    if (rb.getLowerBound() == null) {
			        throw new MappingRuntimeException("E032033");
			    }
			    if (rb.getUpperBound() == null) {
			        throw new MappingRuntimeException("E032034");
			    }
			    if (rb.getStyle() == null) {
			        throw new MappingRuntimeException("E032035");
			    }
				IAttributeValue lowerBound = AttributeUnmarshaller.unmarshal(rb.getLowerBound());
				IAttributeValue upperBound = AttributeUnmarshaller.unmarshal(rb.getUpperBound());
				
				rangeBins.add(new RangeBin(lowerBound, upperBound, StyleUnmarshaller.unmarshal(rb.getStyle())));
			}
		}
		
		return rangeBins;
	}
	
	/**
	 * Same validation order as the style bins, using the label error codes E032063 to E032066 and
	 * label properties in place of a style.
	 */
	private static RangeBinList<TextLabelProperties> unmarshalLabelRangebin(List<LabelRangeBin> labelRangeBinList) throws Exception {
		RangeBinList<TextLabelProperties> rangeBins = new RangeBinList<TextLabelProperties>();
		
		if (labelRangeBinList != null) {
			for (LabelRangeBin lrb : labelRangeBinList) {
			    if (lrb.getLowerBound() == null && lrb.getLabelProperties() == null && lrb.getUpperBound() == null) {
			        throw new MappingRuntimeException("E032063");
			    }
			    if (lrb.getLowerBound() == null) {
			        throw new MappingRuntimeException("E032064");
			    }
			    if (lrb.getUpperBound() == null) {
			        throw new MappingRuntimeException("E032065");
			    }
			    if (lrb.getLabelProperties() == null) {
			        throw new MappingRuntimeException("E032066");
			    }
				IAttributeValue lowerBound = AttributeUnmarshaller.unmarshal(lrb.getLowerBound());
				IAttributeValue upperBound = AttributeUnmarshaller.unmarshal(lrb.getUpperBound());
				
				rangeBins.add(new RangeBin(lowerBound, upperBound, MappingCommonUnmarshaller.unmarshal(lrb.getLabelProperties())));
			}
		}
		
		return rangeBins;
	}
	
	/**
	 * Maps each service spread mode to the mapping enum of the same name. A constant with no case
	 * throws E033013 with its name, and a null argument throws NullPointerException at the switch.
	 */
	private static SpreadBy unmarshal(com.zalberio.midev.service.theme.v1.SpreadBy spreadBy) {
		switch(spreadBy) {
			case SIZE : return SpreadBy.SIZE;
			case NONE : return SpreadBy.NONE;
			case COLOR : return SpreadBy.COLOR;
			default : throw new MappingRuntimeException("E033013", spreadBy.name());
		}
	}
	
	/**
	 * Maps the size graduation method in the same way, throwing E033014 for a constant with no
	 * case.
	 */
	private static GraduationMethod unmarshal(SpreadBySizeMethod spreadSizeMethod) {
		switch (spreadSizeMethod) {
			case CONSTANT : return GraduationMethod.CONSTANT;
			case LOGARITHM : return GraduationMethod.LOGARITHM;
			case SQUARE_ROOT : return GraduationMethod.SQUARE_ROOT;
			default : throw new MappingRuntimeException("E033014", spreadSizeMethod.name());
		}
	}
	
	/**
	 * Maps which part of a style a theme applies, throwing E033015 for a constant with no case.
	 */
	private static ApplyStylePart unmarshal(com.zalberio.midev.service.theme.v1.ApplyStylePart applyStylePart) {
		switch (applyStylePart) {
			case ALL : return ApplyStylePart.ALL;
			case COLOR : return ApplyStylePart.COLOR;
			case SIZE : return ApplyStylePart.SIZE;
			default : throw new MappingRuntimeException("E033015", applyStylePart.name());
		}
	}
	
    /**
     * A null constraint list leaves the modifier unchanged. Otherwise each constraint is converted
     * and added in request order, after any constraints the modifier already had.
     */
    private static void applyBaseThemeSettingsToModifier(VisibilityConstraintList themeVCList, com.zalberio.midev.mapping.VisibilityConstraintList modifierVC) {
        if (themeVCList != null) {
            List<VisibilityConstraint> themeVC = themeVCList.getVisibilityConstraint();
            for (VisibilityConstraint vc : themeVC) {
                IVisibilityConstraint ivc = MappingCommonUnmarshaller.unmarshal(vc);
                modifierVC.add(ivc);
            }
        }
    }
    
    /**
     * Picks the builder class from the range type. Every type uses the expression and range count,
     * and bi-quantile also receives the quantile expression. Custom bounds and rounding are then
     * applied only when supplied.
     */
    private static IRangesBuilder createRangesBuilder(RangeThemeProperties rtp, ITable theTable) {
        IRangesBuilder builder = null;
        
        switch (rtp.getRangeType()) {
            case EQUAL_COUNT : builder = new EqualCountRangesBuilder(theTable, rtp.getExpression(), rtp.getNumRanges()); break;
            case EQUAL_RANGE : builder = new EqualRangesBuilder(theTable, rtp.getExpression(), rtp.getNumRanges()); break;
            case NATURAL_BREAK : builder = new NaturalBreakRangesBuilder(theTable, rtp.getExpression(), rtp.getNumRanges()); break;
            case STANDARD_DEVIATION : builder = new StandardDeviationRangesBuilder(theTable, rtp.getExpression(), rtp.getNumRanges()); break;
            case BI_QUANTILE : builder = new BiQuantileRangesBuilder(theTable, rtp.getExpression(), rtp.getNumRanges(), rtp.getQuantileExpression()); break;
            // A null range type never reaches this point because validateThemeProperties rejects
            // it first with E032043.
            default : throw new MappingRuntimeException("E032044", rtp.getRangeType());
        }
        
        if (rtp.getCustomLowerBound() != null) {
            IAttributeValue av = AttributeUnmarshaller.unmarshal(rtp.getCustomLowerBound());
            builder.getCustomLowerBound().setValue(av, false);
        }
        
        if (rtp.getCustomUpperBound() != null) {
            IAttributeValue av = AttributeUnmarshaller.unmarshal(rtp.getCustomUpperBound());
            builder.getCustomUpperBound().setValue(av, false);
        }
        
        if (rtp.getRoundBy() != null) {
            builder.setRoundBy(rtp.getRoundBy());
        }
        
        // The request flag is negated, so noEmptyRanges=true gives allowEmptyRanges=false.
        builder.setAllowEmptyRanges(!rtp.isNoEmptyRanges());
        return builder;
    }
    
    /**
     * Checks run in a fixed order, so the first failure decides the error code. A range count of 1
     * throws E032036, and an expression of only spaces passes the length test.
     */
    private static void validateThemeProperties(RangeThemeProperties rtp) {
        if (rtp == null) {
            throw new MappingRuntimeException("E032062");
        }
        if (rtp.getRangeType() == null) {
            throw new MappingRuntimeException("E032043");
        }
        // A bi-quantile theme with no quantile expression throws E032029, checked before the main
        // expression.
        if (rtp.getRangeType() == RangeThemeType.BI_QUANTILE && rtp.getQuantileExpression() == null) {
            throw new MappingRuntimeException("E032029");
        }
        if (rtp.getExpression() == null || rtp.getExpression().length() == 0) {
            throw new MappingRuntimeException("E032028");
        }
        if (rtp.getNumRanges() < 2) {
            throw new MappingRuntimeException("E032036");
        }
    }
}
