/*
 * Tests that the marshallers turn engine map objects into service definitions. MapMarshaller is
 * run over the full EngineMaps map, with each of the nine layers and their themes checked in
 * order; LayerMarshaller is run on single layers. Other cases cover how visibility constraints are
 * filtered, what a named layer keeps, and how label layers are handled: an empty one gives null
 * and an unknown source kind is refused. Expected values are either set in EngineMaps or filled in
 * elsewhere, such as the bar's y offset 2 and the pie's depth factor 0.12.
 */
package com.zalberio.midev.service.mapping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalberio.midev.mapping.FeatureLayer;
import com.zalberio.midev.mapping.MapAndView;
import com.zalberio.midev.mapping.ScaleVisibilityConstraint;
import com.zalberio.midev.mapping.VisibilityConstraintList;
import com.zalberio.midev.mapping.ZoomVisibilityConstraint;
import com.zalberio.midev.mapping.labeling.ILabelSource;
import com.zalberio.midev.mapping.labeling.LabelLayer;
import com.zalberio.midev.mapping.layers.bar.BarChartType;
import com.zalberio.midev.mapping.layers.pie.WedgeRenderDirection;
import com.zalberio.midev.mapping.resource.NamedFeatureLayer;
import com.zalberio.midev.mapping.thematics.ApplyStylePart;
import com.zalberio.midev.mapping.thematics.ChartEffectType;
import com.zalberio.midev.mapping.thematics.GraduationMethod;
import com.zalberio.midev.mapping.thematics.SpreadBy;
import com.zalberio.midev.service.mapping.definition.layer.BarLayer;
import com.zalberio.midev.service.mapping.definition.layer.FeatureLabelSource;
import com.zalberio.midev.service.mapping.definition.layer.GraduatedSymbolLayer;
import com.zalberio.midev.service.mapping.definition.layer.GroupLayer;
import com.zalberio.midev.service.mapping.definition.layer.Layer;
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
import com.zalberio.midev.service.mapping.definition.layer.theme.RangeThemeType;
import com.zalberio.midev.service.mapping.definition.layer.theme.label.CustomRangeLabelTheme;
import com.zalberio.midev.service.mapping.definition.layer.theme.label.FeatureLabelModifier;
import com.zalberio.midev.service.mapping.definition.layer.theme.label.IndividualValueLabelTheme;
import com.zalberio.midev.service.mapping.definition.layer.theme.label.LabelStyleOverride;
import com.zalberio.midev.service.mapping.definition.layer.theme.label.RangeLabelTheme;
import com.zalberio.midev.service.mapping.definition.map.Map;
import com.zalberio.midev.style.Font;
import com.zalberio.midev.style.HorizontalAlignment;
import com.zalberio.midev.style.IAreaStyle;
import com.zalberio.midev.style.IFillRendition;
import java.awt.Color;
import java.util.List;
import org.junit.jupiter.api.Test;

class MapMarshallerTest {

    @Test
    void marshalsEveryLayerAndThemeKind() {
        // The view is null, so only the map is marshalled here.
        Map map = MapMarshaller.marshal(new MapAndView(EngineMaps.map(), null));
        List<Layer> layers = map.getLayers();
        // One layer per add call in EngineMaps.map, kept in the same order.
        assertEquals(9, layers.size());

        // Fully qualified because the engine FeatureLayer is imported under the same simple name.
        com.zalberio.midev.service.mapping.definition.layer.FeatureLayer feature =
                (com.zalberio.midev.service.mapping.definition.layer.FeatureLayer) layers.get(0);
        assertEquals("Countries", feature.getDescription());
        assertEquals("/tables/World", feature.getTable().getPath());
        assertInstanceOf(ZoomVisibilityConstraint.class, feature.getVisibilityConstraints().get(0));
        List<FeatureStyleModifier> themes = feature.getFeatureStyleModifiers();
        // Five modifiers in insertion order: override, individual, range, custom, dots.
        assertEquals(5, themes.size());
        assertEquals("Override", ((FeatureStyleOverride) themes.get(0)).getDescription());
        IndividualValueTheme individual = (IndividualValueTheme) themes.get(1);
        assertEquals("Name", individual.getExpression());
        assertEquals(1, individual.getBinMap().size());
        // Depends on a separately made value("France") being equal to the stored key, since
        // containsKey compares keys by equality.
        assertTrue(individual.getBinMap().containsKey(EngineMaps.value("France")));
        assertEquals(-1d, individual.getNumericNull());
        // Never set on the individual theme, so ALL is the expected default.
        assertEquals(ApplyStylePart.ALL, individual.getApplyStylePart());
        RangeTheme range = (RangeTheme) themes.get(2);
        // The EqualRangesBuilder shows up as an EQUAL_RANGE type with 3 ranges.
        assertEquals(RangeThemeType.EQUAL_RANGE, range.getRangeThemeProperties().getRangeType());
        assertEquals(3, range.getRangeThemeProperties().getNumRanges());
        // isRoundBy gives back the round-by of 10 set on the builder, compared as a double.
        assertEquals(10d, range.getRangeThemeProperties().isRoundBy());
        // Both SpreadBy and the applied part are expected to be COLOR, though EngineMaps sets only
        // the applied part.
        assertEquals(SpreadBy.COLOR, range.getRangeThemeProperties().getSpreadBy());
        assertEquals(ApplyStylePart.COLOR, range.getRangeThemeProperties().getApplyStylePart());
        // The start and end styles are read as area styles whose first interior rendition is a
        // fill; yellow and red are the spreader's colours.
        assertEquals(Color.YELLOW, ((IFillRendition) ((IAreaStyle) range.getStartStyle()).getInterior().get(0)).getFill());
        assertEquals(Color.RED, ((IFillRendition) ((IAreaStyle) range.getEndStyle()).getInterior().get(0)).getFill());
        // The second RangeTheme, built with explicit bins, marshals to a CustomRangeTheme instead
        // of a RangeTheme.
        CustomRangeTheme custom = (CustomRangeTheme) themes.get(3);
        assertEquals("Pop", custom.getExpression());
        assertEquals(2, custom.getRangeBinList().size());
        // Bin 1 is the one built with false.
        assertFalse(custom.getRangeBinList().get(1).isVisible());
        // Bin 0 ends at 10.
        assertEquals(10d, custom.getRangeBinList().get(0).getUpperBound().getDouble());
        DotDensityTheme dots = (DotDensityTheme) themes.get(4);
        assertEquals(1000d, dots.getValuePerDot());
        assertEquals("Dots", dots.getLegendText());

        List<com.zalberio.midev.service.mapping.definition.layer.LabelSource> sources =
                ((com.zalberio.midev.service.mapping.definition.layer.LabelLayer) layers.get(1)).getLabelSources();
        FeatureLabelSource labelSource = (FeatureLabelSource) sources.get(0);
        assertEquals("Name", labelSource.getExpression());
        assertEquals("Countries", labelSource.getName());
        List<FeatureLabelModifier> labelThemes = labelSource.getFeatureLabelModifiers();
        assertInstanceOf(LabelStyleOverride.class, labelThemes.get(0));
        assertEquals("Name", ((IndividualValueLabelTheme) labelThemes.get(1)).getExpression());
        RangeLabelTheme labelRange = (RangeLabelTheme) labelThemes.get(2);
        // Red is the text spreader's end colour, read through the end label properties' font.
        assertEquals(Color.RED, ((Font) ((com.zalberio.midev.mapping.labeling.TextLabelProperties) labelRange.getEndLabelProperties())
                .getStyle().getFont()).getPaint());
        // Two custom label bins, green and orange.
        assertEquals(2, ((CustomRangeLabelTheme) labelThemes.get(3)).getLabelRangeBinList().size());
        // The second source was wrapped as named, so the test checks only its path.
        assertEquals("/labels/Countries", ((NamedLabelSource) sources.get(1)).getPath());

        BarLayer bar = (BarLayer) layers.get(2);
        assertEquals(BarChartType.STACKED, bar.getChartType());
        assertEquals(ChartEffectType.AS3D, bar.getChartEffectType());
        assertEquals(GraduationMethod.LOGARITHM, bar.getGraduationMethod());
        assertEquals(2, bar.getCategoryList().size());
        // Neither CENTER nor the y offset 2 is set by barLayer, which sets only the x offset of 4.
        assertEquals(HorizontalAlignment.CENTER, bar.getHorizontalAlignment());
        assertEquals(4d, bar.getxOffset());
        assertEquals(2d, bar.getyOffset());
        PieLayer pie = (PieLayer) layers.get(3);
        // The start angle of 90 comes from pieLayer; CLOCKWISE and 0.12 are not set there.
        assertEquals(90d, pie.getStartAngle());
        assertEquals(WedgeRenderDirection.CLOCKWISE, pie.getWedgeRenderDirection());
        assertEquals(0.12d, pie.getDepthFactor());
        assertEquals("obj", pie.getSpatialExpression());
        LineChartLayer lineChart = (LineChartLayer) layers.get(4);
        assertFalse(lineChart.getDomainAxis().isLabelVisible());
        assertTrue(lineChart.getChartPlot().getDomainGrid().isGridVisible());
        assertNull(lineChart.getChartPlot().getRangeGrid());
        // The category was built from a DataPoint with no fill given, so the fill is null.
        assertNull(lineChart.getCategoryList().get(0).getFill());
        LineLinkageLayer lineLinkage = (LineLinkageLayer) layers.get(5);
        assertEquals("flow", lineLinkage.getMetricExpression());
        assertTrue(lineLinkage.isDirectionArrowOn());
        GraduatedSymbolLayer graduated = (GraduatedSymbolLayer) layers.get(6);
        assertEquals(1000, graduated.getValueAtSize());
        // SQUARE_ROOT is not set by graduatedSymbolLayer, which leaves the graduation alone.
        assertEquals(GraduationMethod.SQUARE_ROOT, graduated.getGraduationMethod());
        assertTrue(graduated.isReferenceScaleEnabled());
        GroupLayer group = (GroupLayer) layers.get(7);
        assertEquals(1, group.getLayers().size());
        assertInstanceOf(ScaleVisibilityConstraint.class, group.getVisibilityConstraints().get(0));
        NamedLayer named = (NamedLayer) layers.get(8);
        // Only the path and the table reference are checked for the named layer.
        assertEquals("/layers/World", named.getPath());
        assertEquals("/tables/World", named.getNamedTableRef());

        // A null MapAndView still gives a Map, with an empty layer list rather than null.
        assertTrue(MapMarshaller.marshal(null).getLayers().isEmpty());
    }

    @Test
    void keepsOnlyEnabledConstraintsOfAnEnabledList() {
        // Built on the raw TABLE rather than a named table.
        FeatureLayer layer = new FeatureLayer(EngineMaps.TABLE);
        VisibilityConstraintList constraints = layer.getVisibilityConstraints();
        // This constraint is disabled, so only the one added next should come through.
        ScaleVisibilityConstraint off = new ScaleVisibilityConstraint(0, 10);
        off.setEnabled(false);
        constraints.add(off);
        ScaleVisibilityConstraint on = new ScaleVisibilityConstraint(10, 20);
        constraints.add(on);
        // List.of compares by equals and size, so the result must hold exactly the enabled
        // constraint and nothing else.
        assertEquals(List.of(on), LayerMarshaller.marshal(layer).getVisibilityConstraints());

        // Disabling the whole list gives null, not an empty list, even though one constraint
        // inside is enabled.
        constraints.setEnabled(false);
        assertNull(LayerMarshaller.marshal(layer).getVisibilityConstraints());
        constraints.setEnabled(true);
        // With only the disabled constraint left, the result is null too, again not an empty list.
        constraints.remove(on);
        assertNull(LayerMarshaller.marshal(layer).getVisibilityConstraints());
    }

    @Test
    void namedLayerGivesOnlyItsPathAndTableReference() {
        FeatureLayer underlying = EngineMaps.featureLayer();
        // The wrapped layer carries themes and a zoom constraint, yet the result keeps only the
        // path and the table reference.
        Layer layer = LayerMarshaller.marshal(new NamedFeatureLayer("/layers/Countries", underlying));
        NamedLayer named = assertInstanceOf(NamedLayer.class, layer);
        assertEquals("/layers/Countries", named.getPath());
        assertEquals("/tables/World", named.getNamedTableRef());
        // Wrapping a layer built on the raw TABLE gives null constraints, and the next line shows
        // that the table reference is null as well.
        assertNull(LayerMarshaller.marshal(new NamedFeatureLayer("/layers/Plain", new FeatureLayer(EngineMaps.TABLE))).getVisibilityConstraints());
        assertNull(((NamedLayer) LayerMarshaller.marshal(new NamedFeatureLayer("/layers/Plain", new FeatureLayer(EngineMaps.TABLE)))).getNamedTableRef());
    }

    @Test
    void leavesOutEmptyLabelLayersAndRefusesUnknownLabelSources() {
        // A label layer with no sources marshals to null rather than an empty layer.
        assertNull(LayerMarshaller.marshal(new LabelLayer()));
        LabelLayer labelLayer = new LabelLayer();
        // An anonymous source that is neither a feature label source nor a named one.
        labelLayer.getLabelSources().add(new ILabelSource() {
            @Override
            public String getName() {
                return "unknown";
            }

            @Override
            public boolean isRenderable() {
                return true;
            }

            @Override
            public VisibilityConstraintList getVisibilityConstraints() {
                return new VisibilityConstraintList();
            }
        });
        // An unknown source kind is refused with IllegalArgumentException rather than skipped.
        assertThrows(IllegalArgumentException.class, () -> LayerMarshaller.marshal(labelLayer));
    }
}
