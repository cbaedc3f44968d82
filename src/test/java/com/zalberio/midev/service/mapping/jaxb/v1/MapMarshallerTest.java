/*
 * Checks that the JAXB MapMarshaller and LayerMarshaller turn the library's map definition into
 * the v1 service map, with one set of assertions for every layer kind and theme kind. The
 * definition comes from the library marshaller applied to EngineMaps.map(). Named label sources
 * are swapped for their stored form through resolve, which reads the repository, so
 * EngineMaps.storeNamedResources() must run before marshalling. The package-visible helpers
 * definition and resolve are reused by MapUnmarshallerTest. A second test covers a named label
 * source that does not resolve, an empty label layer and label properties with no concrete kind.
 */
package com.zalberio.midev.service.mapping.jaxb.v1;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalberio.midev.mapping.MapAndView;
import com.zalberio.midev.mapping.labeling.LabelProperties;
import com.zalberio.midev.repository.Repository;
import com.zalberio.midev.repository.Session;
import com.zalberio.midev.service.mapping.EngineMaps;
import com.zalberio.midev.service.mapping.IdentityLabelSourceResolver;
import com.zalberio.midev.service.mapping.NamedLabelSourceDescriber;
import com.zalberio.midev.service.mapping.definition.layer.NamedLabelSource;
import com.zalberio.midev.service.mapping.v1.BarLayer;
import com.zalberio.midev.service.mapping.v1.ChartEffectType;
import com.zalberio.midev.service.mapping.v1.FeatureLayer;
import com.zalberio.midev.service.mapping.v1.GraduatedSymbolLayer;
import com.zalberio.midev.service.mapping.v1.GroupLayer;
import com.zalberio.midev.service.mapping.v1.LabelLayer;
import com.zalberio.midev.service.mapping.v1.LabelSource;
import com.zalberio.midev.service.mapping.v1.Layer;
import com.zalberio.midev.service.mapping.v1.LineChartLayer;
import com.zalberio.midev.service.mapping.v1.LineLinkageLayer;
import com.zalberio.midev.service.mapping.v1.Map;
import com.zalberio.midev.service.mapping.v1.NamedLayer;
import com.zalberio.midev.service.mapping.v1.PieChartType;
import com.zalberio.midev.service.mapping.v1.PieLayer;
import com.zalberio.midev.service.mapping.ws.v1.MappingRuntimeException;
import com.zalberio.midev.service.mappingcommon.v1.GraduationMethod;
import com.zalberio.midev.service.mappingcommon.v1.VerticalAlignmentType;
import com.zalberio.midev.service.mappingcommon.v1.ZoomVisibilityConstraint;
import com.zalberio.midev.service.style.v1.MapBasicAreaStyle;
import com.zalberio.midev.service.style.v1.MapBasicLineStyle;
import com.zalberio.midev.service.style.v1.MapBasicPointStyle;
import com.zalberio.midev.service.style.v1.NamedStyle;
import com.zalberio.midev.service.table.v1.NamedTable;
import com.zalberio.midev.service.theme.v1.CustomRangeTheme;
import com.zalberio.midev.service.theme.v1.DotDensityTheme;
import com.zalberio.midev.service.theme.v1.IndividualValueTheme;
import com.zalberio.midev.service.theme.v1.LabelCustomRangeTheme;
import com.zalberio.midev.service.theme.v1.LabelIndividualValueTheme;
import com.zalberio.midev.service.theme.v1.LabelOverrideTheme;
import com.zalberio.midev.service.theme.v1.LabelRangeTheme;
import com.zalberio.midev.service.theme.v1.LabelTheme;
import com.zalberio.midev.service.theme.v1.OverrideTheme;
import com.zalberio.midev.service.theme.v1.RangeTheme;
import com.zalberio.midev.service.theme.v1.RangeThemeType;
import com.zalberio.midev.service.theme.v1.SpreadBySizeMethod;
import com.zalberio.midev.service.theme.v1.Theme;
import java.util.List;
import org.junit.jupiter.api.Test;

class MapMarshallerTest {

    /** The definition of the engine map with every layer kind, as the library's own marshaller gives it. */
    static com.zalberio.midev.service.mapping.definition.map.Map definition() {
        // The view is passed as null, so only the map itself is marshalled.
        return com.zalberio.midev.service.mapping.MapMarshaller.marshal(new MapAndView(EngineMaps.map(), null));
    }

    /** Resolves a named label source to the one stored at its path, as the service does. */
    static com.zalberio.midev.service.mapping.definition.layer.LabelSource resolve(com.zalberio.midev.service.mapping.definition.layer.LabelSource source) {
        // Sources that are not named are returned unchanged; only a NamedLabelSource needs a
        // repository lookup.
        if (!(source instanceof NamedLabelSource)) {
            return source;
        }
        // The session opened by try-with-resources is closed after the lookup whether or not it
        // succeeds. Any exception, checked or not, is rethrown as an IllegalStateException, so
        // callers only ever see an unchecked failure.
        try (Session session = Repository.login()) {
            NamedLabelSourceDescriber describer = new NamedLabelSourceDescriber(session);
            // The describer loads the stored feature label source at the named path, and the
            // library LayerMarshaller turns it back into a definition label source.
            return com.zalberio.midev.service.mapping.LayerMarshaller.marshal(describer.getFeatureLabelSource(((NamedLabelSource) source).getPath()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    void marshalsEveryLayerKindWithItsThemes() {
        // Stored resources must exist before marshal runs, because resolve and the named layer
        // both read them from the repository.
        EngineMaps.storeNamedResources();
        Map map = new MapMarshaller(new LayerMarshaller(MapMarshallerTest::resolve)).marshal(definition());
        List<Layer> layers = map.getLayer();
        // The nine layers come in a fixed order (feature, label, bar, pie, line chart, line
        // linkage, graduated symbol, group, named), and each cast below depends on that order.
        assertEquals(9, layers.size());

        FeatureLayer feature = (FeatureLayer) layers.get(0);
        assertEquals("/tables/World", ((NamedTable) feature.getTable()).getName());
        assertEquals("Countries", feature.getDescription());
        assertInstanceOf(ZoomVisibilityConstraint.class, feature.getVisibilityConstraintList().getVisibilityConstraint().get(0));
        List<Theme> themes = feature.getThemeList().getTheme();
        // The five themes keep their order: override, individual value, range, custom range and
        // dot density.
        assertEquals(5, themes.size());
        assertEquals("/styles/Red", ((NamedStyle) ((OverrideTheme) themes.get(0)).getStyle()).getName());
        IndividualValueTheme individual = (IndividualValueTheme) themes.get(1);
        assertEquals("France", individual.getBinList().getBin().get(0).getValue().getValue());
        assertEquals("#0000ff", ((MapBasicAreaStyle) individual.getBinList().getBin().get(0).getStyle()).getForegroundColor());
        assertEquals(-1d, individual.getNumericNull());
        RangeTheme range = (RangeTheme) themes.get(2);
        assertEquals(RangeThemeType.EQUAL_RANGE, range.getRangeThemeProperties().getRangeType());
        assertEquals(SpreadBySizeMethod.SQUARE_ROOT, range.getRangeThemeProperties().getSpreadBySizeMethod());
        assertEquals("#ffff00", ((MapBasicAreaStyle) range.getStartStyle()).getForegroundColor());
        CustomRangeTheme custom = (CustomRangeTheme) themes.get(3);
        assertEquals(1, custom.getRangeBinList().getRangeBin().size(), "only bins with a named style are kept");
        // The one kept bin keeps its upper bound of 10.
        assertEquals(10d, custom.getRangeBinList().getRangeBin().get(0).getUpperBound().getValue());
        DotDensityTheme dots = (DotDensityTheme) themes.get(4);
        assertEquals("#ff0000", ((MapBasicPointStyle) dots.getPointStyle()).getColor());

        List<LabelSource> sources = ((LabelLayer) layers.get(1)).getLabelSource();
        assertEquals(2, sources.size());
        // Both label sources must carry the same expression, the same alignment and the same four
        // label themes in the same order. That includes any source that reached the marshaller by
        // name and was swapped for its stored form.
        for (LabelSource source : sources) {
            assertEquals("Name", source.getLabelProperties().getExpression());
            assertEquals(VerticalAlignmentType.TOP, source.getLabelProperties().getVerticalAlignment());
            List<LabelTheme> labelThemes = source.getThemeList().getLabelTheme();
            assertInstanceOf(LabelOverrideTheme.class, labelThemes.get(0));
            assertEquals(1, ((LabelIndividualValueTheme) labelThemes.get(1)).getLabelBinList().getLabelBin().size());
            // The end label properties of the range label theme keep a text style of size 16;
            // MapUnmarshallerTest expects that size on the last spread label.
            assertEquals(16d, ((com.zalberio.midev.service.style.v1.MapBasicTextStyle) ((LabelRangeTheme) labelThemes.get(2))
                    .getEndLabelProperties().getStyle()).getSize().getValue());
            assertEquals(2, ((LabelCustomRangeTheme) labelThemes.get(3)).getLabelRangeBinList().getLabelRangeBin().size());
        }

        BarLayer bar = (BarLayer) layers.get(2);
        // Both chart layers map the 3D effect to AS_3_D, and the bar graduation keeps its
        // logarithm method and its value of 500 at size.
        assertEquals(ChartEffectType.AS_3_D, bar.getChartEffectType());
        assertEquals(GraduationMethod.LOGARITHM, bar.getGraduation().getGraduationMethod());
        assertEquals(500d, bar.getGraduation().getValueAtSize());
        assertEquals(2, bar.getCategoryList().getCategory().size());
        assertEquals(0.5d, bar.getOpacity());
        PieLayer pie = (PieLayer) layers.get(3);
        assertEquals(ChartEffectType.AS_3_D, pie.getChartEffectType());
        assertEquals(PieChartType.HALF, pie.getChartType());
        assertEquals(30d, pie.getDiameter().getValue());
        LineChartLayer lineChart = (LineChartLayer) layers.get(4);
        assertEquals("#000000", ((MapBasicLineStyle) lineChart.getDomainAxis().getStyle()).getColor());
        // The domain axis keeps its black line style but has its label switched off, while the
        // range axis is grey.
        assertFalse(lineChart.getDomainAxis().isLabel());
        assertEquals("#808080", ((MapBasicLineStyle) lineChart.getRangeAxis().getStyle()).getColor());
        assertTrue(lineChart.getChart().getDomainGrid().isVisible());
        // Only the domain grid is present; the range grid is expected to stay null rather than
        // turn into an empty element.
        assertNull(lineChart.getChart().getRangeGrid());
        assertEquals("#0000ff", ((MapBasicLineStyle) lineChart.getLine()).getColor());
        LineLinkageLayer lineLinkage = (LineLinkageLayer) layers.get(5);
        assertEquals("from = to", lineLinkage.getRelationshipExpression());
        assertTrue(lineLinkage.isDirectionArrowEnabled());
        GraduatedSymbolLayer graduated = (GraduatedSymbolLayer) layers.get(6);
        assertEquals(1000d, graduated.getValueAtSize());
        // The graduated symbol layer keeps its value of 1000 at size and a base size tied to a map
        // scale of 25000.
        assertEquals(25000d, graduated.getSymbolBaseSize().getMapScale());
        assertEquals(1, ((GroupLayer) layers.get(7)).getLayer().size());
        NamedLayer named = (NamedLayer) layers.get(8);
        assertEquals("/layers/World", named.getName());
        // The named layer keeps both its own path and the path of the table it points to.
        assertEquals("/tables/World", named.getNamedTableRef());

        // A null map marshals to null; the identity resolver is enough here because no label
        // source is ever looked at.
        assertNull(new MapMarshaller(new LayerMarshaller(new IdentityLabelSourceResolver())).marshal(null));
    }

    @Test
    void refusesANamedLabelSourceThatDoesNotResolve() {
        com.zalberio.midev.service.mapping.definition.layer.LabelLayer labelLayer = new com.zalberio.midev.service.mapping.definition.layer.LabelLayer();
        // With the identity resolver the named source stays unresolved, so marshalling the label
        // layer throws a MappingRuntimeException instead of returning a partial result.
        labelLayer.setLabelSources(List.of(new NamedLabelSource("/labels/Countries")));
        LayerMarshaller marshaller = new LayerMarshaller(new IdentityLabelSourceResolver());
        assertThrows(MappingRuntimeException.class, () -> marshaller.marshal(labelLayer));
        // An empty source list gives an empty result rather than an exception.
        labelLayer.setLabelSources(List.of());
        assertTrue(marshaller.marshal(labelLayer).isEmpty());
        // The library's base LabelProperties is no concrete kind the marshaller handles, so it
        // throws UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> MappingCommonMarshaller.marshal(new LabelProperties()));
    }
}
