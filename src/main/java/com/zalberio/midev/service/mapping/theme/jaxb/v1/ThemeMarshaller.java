/*
 * Converts mapping-definition theme modifiers into the service-layer v1 theme objects, building
 * one list for style themes and one for label themes. Each public entry point walks its list,
 * picks a type-specific private marshal overload through instanceof checks and casts, then stamps
 * the modifier's visibility constraints onto the result. Nested values are handed to other
 * marshallers: styles to StyleMarshaller, label properties and visibility constraints to
 * MappingCommonMarshaller, and attribute values and bounds to AttributeMarshaller. Enum fields are
 * translated through small switch helpers that return null for null and throw
 * MappingRuntimeException for unmapped constants. The class holds no state, so its static methods
 * can be called in any order.
 */
package com.zalberio.midev.service.mapping.theme.jaxb.v1;

import com.zalberio.midev.data.range.RangeBin;
import com.zalberio.midev.data.range.RangeBinList;
import com.zalberio.midev.feature.IAttributeValue;
import com.zalberio.midev.feature.jaxb.v1.AttributeMarshaller;
import com.zalberio.midev.mapping.labeling.LabelProperties;
import com.zalberio.midev.mapping.labeling.TextLabelProperties;
import com.zalberio.midev.mapping.thematics.AllOthers;
import com.zalberio.midev.mapping.thematics.AttributeMap;
import com.zalberio.midev.mapping.thematics.GraduationMethod;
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
import com.zalberio.midev.service.mapping.jaxb.v1.MappingCommonMarshaller;
import com.zalberio.midev.service.mapping.ws.v1.MappingRuntimeException;
import com.zalberio.midev.service.style.jaxb.v1.StyleMarshaller;
import com.zalberio.midev.service.style.v1.MapBasicPointStyle;
import com.zalberio.midev.service.style.v1.NamedStyle;
import com.zalberio.midev.service.style.v1.Style;
import com.zalberio.midev.service.theme.v1.ApplyStylePart;
import com.zalberio.midev.service.theme.v1.Bin;
import com.zalberio.midev.service.theme.v1.BinList;
import com.zalberio.midev.service.theme.v1.LabelBin;
import com.zalberio.midev.service.theme.v1.LabelBinList;
import com.zalberio.midev.service.theme.v1.LabelCustomRangeTheme;
import com.zalberio.midev.service.theme.v1.LabelIndividualValueTheme;
import com.zalberio.midev.service.theme.v1.LabelOverrideTheme;
import com.zalberio.midev.service.theme.v1.LabelRangeBin;
import com.zalberio.midev.service.theme.v1.LabelRangeBinList;
import com.zalberio.midev.service.theme.v1.LabelRangeTheme;
import com.zalberio.midev.service.theme.v1.LabelTheme;
import com.zalberio.midev.service.theme.v1.LabelThemeList;
import com.zalberio.midev.service.theme.v1.OverrideTheme;
import com.zalberio.midev.service.theme.v1.RangeThemeProperties;
import com.zalberio.midev.service.theme.v1.RangeThemeType;
import com.zalberio.midev.service.theme.v1.SpreadBy;
import com.zalberio.midev.service.theme.v1.SpreadBySizeMethod;
import com.zalberio.midev.service.theme.v1.Theme;
import com.zalberio.midev.service.theme.v1.ThemeList;
import com.zalberio.midev.style.IStyle;

import java.util.List;
import java.util.Map;

public final class ThemeMarshaller
{
    /**
     * Private so the class serves only as a namespace for its static conversions.
     */
    private ThemeMarshaller(){}
    
    
    /**
     * Returns null instead of an empty ThemeList when the input is null or empty, or when every
     * modifier was dropped, so callers must treat null as no themes. Output order follows input
     * order, minus dropped entries.
     */
    public static ThemeList marshalStyleTheme(List<FeatureStyleModifier> modifiers)
    {
        ThemeList themeList = new ThemeList();
        
        if(modifiers != null){
            for(FeatureStyleModifier modifier : modifiers){
                // Stays null only when an override's style is not a NamedStyle; every other branch
                // builds a new object.
                Theme theme = null;
                // Checks run top to bottom and the first match wins; each cast selects the
                // matching private marshal overload at compile time, which a call on the
                // FeatureStyleModifier type alone could not do.
                if(modifier instanceof FeatureStyleOverride){
                    theme = marshal((FeatureStyleOverride)modifier);
                }
                else if(modifier instanceof IndividualValueTheme){
                    theme = marshal((IndividualValueTheme)modifier);
                }
                else if(modifier instanceof DotDensityTheme){
                    theme = marshal((DotDensityTheme)modifier);
                }
                else if(modifier instanceof RangeTheme ){
                    theme = marshal((RangeTheme)modifier);
                }
                else if(modifier instanceof CustomRangeTheme){
                    theme = marshal((CustomRangeTheme)modifier);
                }
                else{
                    // A modifier type without a branch here aborts the whole list, with its class
                    // name as the message.
                    throw new UnsupportedOperationException(modifier.getClass().getName());
                }
                // Visibility constraints are applied here, after the type-specific conversion, so
                // none of the per-type methods has to handle them.
                if(theme != null){
                    theme.setVisibilityConstraintList(MappingCommonMarshaller.marshal(modifier.getVisibilityConstraintList()));
                    themeList.getTheme().add(theme);
                }
            }
        }     
        // For example, a list holding only one override whose style marshals to a non-named style
        // yields null, not a list of zero themes.
        return themeList.getTheme().isEmpty()? null: themeList;
    }

    /**
     * Copies the scalar settings directly and converts the point style.
     */
    private static com.zalberio.midev.service.theme.v1.DotDensityTheme marshal(DotDensityTheme modifier)
    {
        com.zalberio.midev.service.theme.v1.DotDensityTheme dotDensityTheme = new com.zalberio.midev.service.theme.v1.DotDensityTheme();
        dotDensityTheme.setDescription(modifier.getDescription());
        dotDensityTheme.setExpression(modifier.getExpression());
        dotDensityTheme.setLegendText(modifier.getLegendText());
        dotDensityTheme.setValuePerDot(modifier.getValuePerDot());
        
        Style style = StyleMarshaller.marshal(modifier.getPointStyle());
        // The cast requires StyleMarshaller to produce a MapBasicPointStyle for the dot-density
        // point style; any other Style subtype would raise ClassCastException.
        dotDensityTheme.setPointStyle((MapBasicPointStyle)style);
        
        return dotDensityTheme;
    }
    
    
    /**
     * Mirrors marshalStyleTheme for labels, with the same dispatch and the same null-for-empty
     * result, but it reads constraints through getVisibilityConstraints and collects into
     * getLabelTheme.
     */
    public static LabelThemeList marshalLabelTheme(List<FeatureLabelModifier> featureLabelModifiers)
    {
        LabelThemeList themeList = new LabelThemeList();
        
        if(featureLabelModifiers != null){
            for(FeatureLabelModifier modifier : featureLabelModifiers){
                LabelTheme theme = null;
                if(modifier instanceof LabelStyleOverride){
                    theme = marshal((LabelStyleOverride)modifier);
                }
                else if(modifier instanceof IndividualValueLabelTheme){
                    theme = marshal((IndividualValueLabelTheme)modifier);
                }
                else if(modifier instanceof RangeLabelTheme){
                    theme = marshal((RangeLabelTheme)modifier);
                }
                else if(modifier instanceof CustomRangeLabelTheme){
                    theme = marshal((CustomRangeLabelTheme)modifier);
                }
                else{
                    // Unknown label modifier types abort with their class name, as for style
                    // themes.
                    throw new UnsupportedOperationException(modifier.getClass().getName());
                }
                if(theme != null){
                    theme.setVisibilityConstraintList(MappingCommonMarshaller.marshal(modifier.getVisibilityConstraints()));
                    themeList.getLabelTheme().add(theme);
                }
            } 
        }       
        return themeList.getLabelTheme().isEmpty()? null: themeList;
    }

    /**
     * Returns null unless the marshalled style is a NamedStyle; marshalStyleTheme then drops the
     * override entirely rather than emitting an OverrideTheme without a style.
     */
    private static OverrideTheme marshal(FeatureStyleOverride theme)
    {
        OverrideTheme overrideTheme = null;
        Style newStyle =  StyleMarshaller.marshal(theme.getStyle());
        if(newStyle instanceof NamedStyle){
            overrideTheme  = new OverrideTheme();
            overrideTheme.setStyle(newStyle);
        }
        return overrideTheme;
    }
    
    
    private static LabelTheme marshal(LabelStyleOverride modifier)
    {
        LabelOverrideTheme theme = new LabelOverrideTheme();
        
        // The cast requires the override's label properties to be TextLabelProperties; another
        // LabelProperties subtype would raise ClassCastException.
        theme.setLabelProperties(MappingCommonMarshaller.marshal((TextLabelProperties)modifier.getLabelProperties()));
        return theme;
    }
    
    /**
     * Builds one Bin per attribute value whose style converts to a non-null Style, plus an
     * optional all-others style and the scalar settings.
     */
    private static com.zalberio.midev.service.theme.v1.IndividualValueTheme marshal(IndividualValueTheme theme)
    {
        com.zalberio.midev.service.theme.v1.IndividualValueTheme newTheme = new com.zalberio.midev.service.theme.v1.IndividualValueTheme();
        BinList binList = new BinList();

        AttributeMap<IStyle> attributeMap = theme.getBinMap();
        // A null bin map still yields an empty BinList, so the result always carries a bin list.
        if(attributeMap!=null){
            for(Map.Entry<IAttributeValue, IStyle> entry : attributeMap.entrySet()){
                Bin bin = new Bin();
                Style style = StyleMarshaller.marshal(entry.getValue());
                // Entries whose style marshals to null are skipped, so the output may hold fewer
                // bins than the map has entries; for example, three entries with one unconvertible
                // style give two bins.
                if(style != null){
                    bin.setStyle(style);
                    IAttributeValue attributeValue = entry.getKey();
                    bin.setValue(AttributeMarshaller.marshal(attributeValue));
                    binList.getBin().add(bin);
                }
            }
        }
        newTheme.setBinList(binList);
        
        // AllOthers may be null; getAllOthersStyle then gives a null IStyle, and the all-others
        // field is set only when StyleMarshaller returns a non-null result.
        AllOthers allOthers = theme.getAllOthers();
        IStyle style = getAllOthersStyle(allOthers);
        Style newStyle = StyleMarshaller.marshal(style);
        if(newStyle != null){
            newTheme.setAllOthers(newStyle);
        }
        newTheme.setExpression(theme.getExpression());
        newTheme.setAllowEmptyString(theme.isAllowEmptyString());
        newTheme.setNumericNull(theme.getNumericNull());
        // Uses the ApplyStylePart overload, which maps null to null.
        newTheme.setApplyStylePart(marshal(theme.getApplyStylePart()));
        
        return newTheme;
    }
    
    /**
     * Null-safe accessor, so a theme without an all-others entry passes null on instead of
     * failing.
     */
    private static IStyle getAllOthersStyle(AllOthers allOthers)
    {
        return allOthers!=null?allOthers.getStyle(): null;
    }
    
    /**
     * Unlike the style variant, this turns every bin-map entry into a LabelBin, with no filtering
     * on the converted label properties.
     */
    private static LabelTheme marshal(IndividualValueLabelTheme modifier)
    {
        LabelIndividualValueTheme theme = new LabelIndividualValueTheme();
        
        theme.setAllOthers(MappingCommonMarshaller.marshal(modifier.getAllOthers()));
        theme.setApplyStylePart(marshal(modifier.getThemeStylePart()));
        theme.setExpression(modifier.getExpression());
        
        LabelBinList binList = new LabelBinList();
        AttributeMap<LabelProperties> attributeMap = modifier.getBinMap();
        if(attributeMap!=null){
            for(Map.Entry<IAttributeValue, LabelProperties> entry : attributeMap.entrySet()){
                LabelBin bin = new LabelBin();
                // Each map value must be TextLabelProperties for this cast to succeed.
                bin.setLabelProperties(MappingCommonMarshaller.marshal((TextLabelProperties)entry.getValue()));
                IAttributeValue attributeValue = entry.getKey();
                bin.setValue(AttributeMarshaller.marshal(attributeValue));
                binList.getLabelBin().add(bin);
            }
        }
        theme.setLabelBinList(binList);
        
        return theme;
    }
    
    /**
     * Converts the start, end and all-others styles; range settings go to the RangeThemeProperties
     * overload, which returns null for null properties.
     */
    private static com.zalberio.midev.service.theme.v1.RangeTheme marshal(RangeTheme rangeTheme)
    {
        com.zalberio.midev.service.theme.v1.RangeTheme newTheme = new com.zalberio.midev.service.theme.v1.RangeTheme();
        newTheme.setStartStyle(StyleMarshaller.marshal(rangeTheme.getStartStyle()));
        newTheme.setEndStyle(StyleMarshaller.marshal(rangeTheme.getEndStyle()));
        
        newTheme.setRangeThemeProperties(marshal(rangeTheme.getRangeThemeProperties()));
        
        newTheme.setAllOthers(StyleMarshaller.marshal(rangeTheme.getAllOthers()));
       
        return newTheme;
    }
    
    
    /**
     * All three label property values are cast to TextLabelProperties, so each must be of that
     * type.
     */
    private static LabelRangeTheme marshal(RangeLabelTheme modifier)
    {
        LabelRangeTheme theme = new LabelRangeTheme();
        
        theme.setAllOthers(MappingCommonMarshaller.marshal((TextLabelProperties)modifier.getAllOthers()));
        theme.setRangeThemeProperties(marshal(modifier.getRangeThemeProperties()));
        theme.setStartLabelProperties(MappingCommonMarshaller.marshal((TextLabelProperties)modifier.getStartLabelProperties()));
        theme.setEndLabelProperties(MappingCommonMarshaller.marshal((TextLabelProperties)modifier.getEndLabelProperties()));
        return theme;
    }
    
    /**
     * Copies the expression and the all-others style, then rebuilds the range bins, keeping only
     * bins whose style converts to a NamedStyle.
     */
    private static com.zalberio.midev.service.theme.v1.CustomRangeTheme marshal(CustomRangeTheme rangeTheme)
    {
        com.zalberio.midev.service.theme.v1.CustomRangeTheme customTheme = new com.zalberio.midev.service.theme.v1.CustomRangeTheme();
        customTheme.setExpression(rangeTheme.getExpression());
        customTheme.setAllOthers(StyleMarshaller.marshal(rangeTheme.getAllOthersStyle()));
        
        
        RangeBinList<IStyle> rangeBinList = rangeTheme.getRangeBinList();

        
        com.zalberio.midev.service.theme.v1.RangeBinList newBinList = new com.zalberio.midev.service.theme.v1.RangeBinList();
        // A null source list leaves the new bin list empty, but it is still attached below.
        if(rangeBinList != null){
            
            for(com.zalberio.midev.data.range.RangeBin<IStyle> rangeBin : rangeBinList){
                
                Style newStyle = StyleMarshaller.marshal(rangeBin.getStyle());
                // instanceof also rejects a null result, so a bin without a convertible style is
                // dropped along with its bounds; for example, a 0-10 bin with a named style and a
                // 10-20 bin with another style type produce a single 0-10 bin.
                if(newStyle instanceof NamedStyle){
                    com.zalberio.midev.service.theme.v1.RangeBin bin = new com.zalberio.midev.service.theme.v1.RangeBin();
                    bin.setLowerBound(AttributeMarshaller.marshal(rangeBin.getLowerBound()));
                    bin.setUpperBound(AttributeMarshaller.marshal(rangeBin.getUpperBound()));
                    bin.setStyle((NamedStyle)newStyle);
                    newBinList.getRangeBin().add(bin);
                }
            }
        }
        customTheme.setRangeBinList(newBinList);
        customTheme.setApplyStylePart(marshal(rangeTheme.getApplyStylePart()));
        return customTheme;
    }
    
    /**
     * Keeps every range bin, with no filtering on the converted label properties.
     */
    private static LabelCustomRangeTheme marshal(CustomRangeLabelTheme modifier)
    {
        LabelCustomRangeTheme theme = new LabelCustomRangeTheme();
        
        theme.setAllOthers(MappingCommonMarshaller.marshal((TextLabelProperties)modifier.getAllOthers()));
        theme.setApplyStylePart(marshal(modifier.getThemeStylePart()));
        theme.setExpression(modifier.getExpression());
        
        RangeBinList<TextLabelProperties> binList = modifier.getLabelRangeBinList();

        LabelRangeBinList result = new LabelRangeBinList();
        // The loop reads the bin list directly, so getLabelRangeBinList must not return null here.
        for(com.zalberio.midev.data.range.RangeBin<TextLabelProperties> rangeBin : binList){
            LabelRangeBin labelRangeBin = new LabelRangeBin();
            // In this bin list the style slot holds the label properties for the range.
            labelRangeBin.setLabelProperties(MappingCommonMarshaller.marshal((LabelProperties)rangeBin.getStyle()));
            labelRangeBin.setLowerBound(AttributeMarshaller.marshal(rangeBin.getLowerBound()));
            labelRangeBin.setUpperBound(AttributeMarshaller.marshal(rangeBin.getUpperBound()));
            result.getLabelRangeBin().add(labelRangeBin);
        }
        theme.setLabelRangeBinList(result);
        
        return theme;
    }
    
    
    
    /*
     * Marshalling utility methods
     */
    private static SpreadBySizeMethod marshal(GraduationMethod sizeSpreadBy)
    {
        // Maps each GraduationMethod constant to the same-named SpreadBySizeMethod, for example
        // LOGARITHM to SpreadBySizeMethod.LOGARITHM; null passes through as null.
        if(sizeSpreadBy == null){
            return null;
        }
        
        SpreadBySizeMethod spreadBySizeMethod = null;
        switch (sizeSpreadBy){
        case CONSTANT: spreadBySizeMethod = SpreadBySizeMethod.CONSTANT;
        break;
        case LOGARITHM: spreadBySizeMethod = SpreadBySizeMethod.LOGARITHM;
        break;
        case SQUARE_ROOT: spreadBySizeMethod = SpreadBySizeMethod.SQUARE_ROOT;
        break;
        // Any GraduationMethod constant beyond these three ends in a MappingRuntimeException with
        // an empty message.
        default:
            throw new MappingRuntimeException("");
        }
        return spreadBySizeMethod;
    }
    
    /**
     * Translates the thematics SpreadBy to the service SpreadBy by name, covering only COLOR, SIZE
     * and NONE; the fully qualified parameter type keeps the two same-named enums apart.
     */
    private static SpreadBy marshal(com.zalberio.midev.mapping.thematics.SpreadBy spreadBy)
    {
        if(spreadBy == null){
            return null;
        }
        
        SpreadBy serviceSpreadBy = null;
        switch (spreadBy){
        case COLOR: serviceSpreadBy = SpreadBy.COLOR;
        break;
        case SIZE: serviceSpreadBy = SpreadBy.SIZE;
        break;
        case NONE: serviceSpreadBy = SpreadBy.NONE;
        break;
        // Other constants throw, as in the size-method mapping.
        default:
            throw new MappingRuntimeException("");
        }
        
        return serviceSpreadBy;
    }
    
    /**
     * Copies the range settings field by field: enum fields go through the switch helpers, and the
     * custom bounds and numeric null go through AttributeMarshaller. A null input returns null,
     * which the callers then store as the theme's properties.
     */
    private static RangeThemeProperties marshal(com.zalberio.midev.service.mapping.definition.layer.theme.RangeThemeProperties props)
    {
        if(props == null){
            return null;
        }
        
        RangeThemeProperties themeProperties = new RangeThemeProperties();
        themeProperties.setRangeType(marshalRangeThemeType(props.getRangeType()));
        themeProperties.setCustomLowerBound(AttributeMarshaller.marshal(props.getCustomLowerBound()));
        themeProperties.setCustomUpperBound(AttributeMarshaller.marshal(props.getCustomUpperBound()));
        themeProperties.setRoundBy(props.isRoundBy());
        themeProperties.setNoEmptyRanges(props.isNoEmptyRanges());
        themeProperties.setExpression(props.getExpression());
        themeProperties.setNumRanges(props.getNumRanges());
        themeProperties.setNumericNull(AttributeMarshaller.marshal(props.getNumericNull()));
        themeProperties.setQuantileExpression(props.getQuantileExpression());
        themeProperties.setSpreadBy(marshal(props.getSpreadBy()));
        themeProperties.setSpreadBySizeMethod(marshal(props.getSpreadBySizeMethod()));
        themeProperties.setApplyStylePart(marshal(props.getApplyStylePart()));
        
        return themeProperties;
    }
    
    /**
     * Maps the five range types to their same-named service constants; null yields null.
     */
    private static RangeThemeType marshalRangeThemeType(com.zalberio.midev.service.mapping.definition.layer.theme.RangeThemeType type)
    {
        
        if(type == null){
            return null;
        }
        
        RangeThemeType rangeThemeType = null;
        switch (type){
        case EQUAL_COUNT: 
            rangeThemeType = RangeThemeType.EQUAL_COUNT;
        break;
        case EQUAL_RANGE: 
            rangeThemeType = RangeThemeType.EQUAL_RANGE;
        break;
        case NATURAL_BREAK: 
            rangeThemeType = RangeThemeType.NATURAL_BREAK;
        break;
        case STANDARD_DEVIATION: 
            rangeThemeType = RangeThemeType.STANDARD_DEVIATION;
        break;
        case BI_QUANTILE:
            rangeThemeType = RangeThemeType.BI_QUANTILE;
        break;
        // Any further range type throws a MappingRuntimeException carrying an error code.
        default:
            throw new MappingRuntimeException("E032044");
        }
        return rangeThemeType;
    }
    
    /**
     * Shared by the individual-value, custom-range and range-properties conversions, for both
     * styles and labels, to map ALL, COLOR and SIZE by name.
     */
    private static ApplyStylePart marshal(com.zalberio.midev.mapping.thematics.ApplyStylePart themeStylePart)
    {
        if(themeStylePart == null){
            return null;
        }
        
        ApplyStylePart applyStylePart = null;
        switch (themeStylePart){
        case ALL: applyStylePart = ApplyStylePart.ALL;
        break;
        case COLOR: applyStylePart = ApplyStylePart.COLOR;
        break;
        case SIZE: applyStylePart = ApplyStylePart.SIZE;
        break;
        default:
            // The exception carries a message key plus the constant's name, so the failing value
            // is reported.
            throw new MappingRuntimeException("ComEx_InvalidEnumValue", themeStylePart.name());
        }
        return applyStylePart;
    } 
}
