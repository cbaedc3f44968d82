/*
 * Checks that the GeoJSON theme and grid-setting unmarshallers reject incomplete input, each with
 * its own error key. Each test builds one object and fills in one missing piece between
 * assertions. Every assertion therefore sees only the next check that still fails, so the order of
 * the assertions matches the order in which the unmarshaller checks its input. The helper key runs
 * a call, requires a MappingRuntimeException and returns the key it carries. The theme and
 * labelTheme helpers send their argument to GeoJsonThemeUnmarshaller.unmarshal against
 * EngineMaps.TABLE.
 */
package com.zalberio.midev.service.mapping.geojson.v1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zalberio.midev.grid.Grid;
import com.zalberio.midev.mapping.util.Histogram;
import com.zalberio.midev.persistence.json.jackson.style.MapBasicAreaStyle;
import com.zalberio.midev.persistence.json.jackson.style.NamedStyle;
import com.zalberio.midev.service.common.json.datatypes.v1.AttributeValue;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Bin;
import com.zalberio.midev.service.common.json.mapping.layer.v1.BinList;
import com.zalberio.midev.service.common.json.mapping.layer.v1.ComputedInflectionCollection;
import com.zalberio.midev.service.common.json.mapping.layer.v1.CustomInflectionCollection;
import com.zalberio.midev.service.common.json.mapping.layer.v1.CustomRangeTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.IndividualValueTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.InflectionCollection;
import com.zalberio.midev.service.common.json.mapping.layer.v1.InflectionMethod;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelCustomRangeTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelOverrideTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelProperties;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelRangeBin;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelRangeBinList;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelRangeTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.LabelTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.OverrideTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.RangeBin;
import com.zalberio.midev.service.common.json.mapping.layer.v1.RangeBinList;
import com.zalberio.midev.service.common.json.mapping.layer.v1.RangeTheme;
import com.zalberio.midev.service.common.json.mapping.layer.v1.RangeThemeProperties;
import com.zalberio.midev.service.common.json.mapping.layer.v1.RangeThemeType;
import com.zalberio.midev.service.common.json.mapping.layer.v1.Theme;
import com.zalberio.midev.service.mapping.EngineMaps;
import com.zalberio.midev.service.mapping.ws.v1.MappingRuntimeException;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class GeoJsonThemeUnmarshallerTest {

    /**
     * assertThrows fails the test when nothing is thrown or the exception is of another type;
     * otherwise the wrapped exception, obtained with a null argument, supplies the key compared
     * below.
     */
    private static String key(Executable executable) {
        return assertThrows(MappingRuntimeException.class, executable).getEnvinsaException(null).getKey();
    }

    /**
     * Two helpers are needed because a Theme and a LabelTheme go to different unmarshal overloads,
     * which are chosen at compile time by the static type.
     */
    private static String theme(Theme theme) {
        return key(() -> GeoJsonThemeUnmarshaller.unmarshal(theme, EngineMaps.TABLE));
    }

    private static String labelTheme(LabelTheme theme) {
        return key(() -> GeoJsonThemeUnmarshaller.unmarshal(theme, EngineMaps.TABLE));
    }

    @Test
    void refusesThemesWithoutWhatTheyNeed() {
        assertEquals("E032030", theme(new OverrideTheme()));
        // An anonymous Theme subclass is none of the concrete kinds, so it gets the separate key
        // E033009 and never reaches any kind-specific check.
        assertEquals("E033009", theme(new Theme() { }));
        // The bare range theme fails on its start style first; once the start style is set it
        // fails on the end style (E032039), then on missing properties (E032062), then on a
        // missing range type (E032043).
        RangeTheme range = new RangeTheme();
        assertEquals("E032038", theme(range));
        range.setStartStyle(new MapBasicAreaStyle());
        assertEquals("E032039", theme(range));
        range.setEndStyle(new MapBasicAreaStyle());
        assertEquals("E032062", theme(range));
        RangeThemeProperties properties = new RangeThemeProperties();
        range.setRangeThemeProperties(properties);
        assertEquals("E032043", theme(range));
        // BI_QUANTILE asks first for a quantile expression (E032029) and then for the plain
        // expression, whose key E032028 is shared with the individual value and custom theme
        // checks.
        properties.setRangeType(RangeThemeType.BI_QUANTILE);
        assertEquals("E032029", theme(range));
        properties.setQuantileExpression("Area");
        assertEquals("E032028", theme(range));
        properties.setExpression("Pop");
        // With every field present, a count of one range is still refused (E032036); the JAXB
        // unmarshaller test expects the same key for the same value.
        properties.setNumRanges(1);
        assertEquals("E032036", theme(range));

        IndividualValueTheme individual = new IndividualValueTheme();
        assertEquals("E032028", theme(individual));
        individual.setExpression("Name");
        individual.setBinList(new BinList());
        // The added bin has neither value nor style, which gives E032031 once the expression check
        // has passed.
        individual.getBinList().getBin().add(new Bin());
        assertEquals("E032031", theme(individual));

        CustomRangeTheme custom = new CustomRangeTheme();
        custom.setExpression("Pop");
        custom.setRangeBinList(new RangeBinList());
        RangeBin bin = new RangeBin();
        custom.getRangeBinList().getRangeBin().add(bin);
        // The bounds go through four states: neither bound (E032032), upper only (E032033), lower
        // only (E032034), and both set but no style (E032035).
        assertEquals("E032032", theme(custom));
        bin.setUpperBound(new AttributeValue());
        assertEquals("E032033", theme(custom));
        bin.setLowerBound(new AttributeValue());
        bin.setUpperBound(null);
        assertEquals("E032034", theme(custom));
        bin.setUpperBound(new AttributeValue());
        assertEquals("E032035", theme(custom));
        // A named style whose path was never stored fails with a plain IllegalArgumentException
        // instead of a keyed MappingRuntimeException, so it is asserted directly rather than
        // through key.
        NamedStyle missing = new NamedStyle();
        missing.setName("/styles/None");
        bin.setStyle(missing);
        assertThrows(IllegalArgumentException.class, () -> GeoJsonThemeUnmarshaller.unmarshal(custom, EngineMaps.TABLE));
    }

    @Test
    void refusesLabelThemesWithoutWhatTheyNeed() {
        assertEquals("E032059", labelTheme(new LabelOverrideTheme()));
        // As with Theme, an anonymous LabelTheme matches no known kind and gets its own key,
        // E033001.
        assertEquals("E033001", labelTheme(new LabelTheme() { }));
        LabelRangeTheme range = new LabelRangeTheme();
        assertEquals("E032060", labelTheme(range));
        range.setStartLabelProperties(new LabelProperties());
        assertEquals("E032061", labelTheme(range));
        LabelCustomRangeTheme custom = new LabelCustomRangeTheme();
        assertEquals("E032028", labelTheme(custom));
        custom.setExpression("Pop");
        custom.setLabelRangeBinList(new LabelRangeBinList());
        LabelRangeBin bin = new LabelRangeBin();
        custom.getLabelRangeBinList().getLabelRangeBin().add(bin);
        // The label bin bounds follow the same four-state sequence as the custom range theme, with
        // keys E032063 to E032066.
        assertEquals("E032063", labelTheme(custom));
        bin.setUpperBound(new AttributeValue());
        assertEquals("E032064", labelTheme(custom));
        bin.setLowerBound(new AttributeValue());
        bin.setUpperBound(null);
        assertEquals("E032065", labelTheme(custom));
        bin.setUpperBound(new AttributeValue());
        assertEquals("E032066", labelTheme(custom));
        // Label properties whose style is an area style are refused with E032042 even though every
        // bound is set.
        LabelProperties notText = new LabelProperties();
        notText.setStyle(new MapBasicAreaStyle());
        bin.setLabelProperties(notText);
        assertEquals("E032042", labelTheme(custom));
    }

    @Test
    void refusesGridSettingsItCannotUse() {
        // The histogram holds just the values 1 and 2, which is enough for the inflection checks
        // below to run against a grid.
        Grid grid = new Grid(null, new Histogram(List.of(1d, 2d)));
        assertEquals("E032047", key(() -> GeoJsonMappingCommonUnmarshaller.unmarshalAggregatorFactory(null)));
        // The cast picks the AggregationMethod overload, because a bare null would match more than
        // one unmarshal signature; both null inputs give E032047.
        assertEquals("E032047", key(() -> GeoJsonMappingCommonUnmarshaller.unmarshal((com.zalberio.midev.service.common.json.mapping.layer.v1.AggregationMethod) null)));
        // A computed collection with no inflection method set is refused (E032053) before its size
        // is looked at.
        assertEquals("E032053", key(() -> GeoJsonMappingCommonUnmarshaller.unmarshal(new ComputedInflectionCollection(), grid)));
        // An anonymous InflectionCollection is neither computed nor custom, so E032052 applies
        // even though it has a valid method.
        InflectionCollection unknown = new InflectionCollection() { };
        unknown.setInflectionMethod(InflectionMethod.EQUAL_RANGE);
        assertEquals("E032052", key(() -> GeoJsonMappingCommonUnmarshaller.unmarshal(unknown, grid)));
        ComputedInflectionCollection computed = new ComputedInflectionCollection();
        computed.setInflectionMethod(InflectionMethod.EQUAL_RANGE);
        // A size of 256 is refused with E032057; the JAXB grid test gets the same key for a size
        // of 1 and accepts 3.
        computed.setInflectionSize(256);
        assertEquals("E032057", key(() -> GeoJsonMappingCommonUnmarshaller.unmarshal(computed, grid)));
        CustomInflectionCollection custom = new CustomInflectionCollection();
        // A custom collection with EQUAL_COUNT gives E032056.
        custom.setInflectionMethod(InflectionMethod.EQUAL_COUNT);
        assertEquals("E032056", key(() -> GeoJsonMappingCommonUnmarshaller.unmarshal(custom, grid)));
    }
}
