/*
 * Builds engine-side fixtures for the mapping tests: a three-row in-memory table of countries,
 * that table wrapped under a path, factories for styles and labels, one factory for each layer
 * kind, and one map that stacks them all. Most factories build new objects on every call, so a
 * test can change what it gets without touching other tests. TABLE and NAMED_TABLE, in contrast,
 * are static and shared by every layer and theme. storeNamedResources registers suppliers under
 * repository paths, so a test that looks those paths up needs it called first.
 */
package com.zalberio.midev.service.mapping;

import com.zalberio.midev.coordsys.factory.CoordSysFactory;
import com.zalberio.midev.data.ITable;
import com.zalberio.midev.data.range.EqualRangesBuilder;
import com.zalberio.midev.data.range.Range;
import com.zalberio.midev.data.range.RangeBin;
import com.zalberio.midev.data.range.RangeBinList;
import com.zalberio.midev.data.range.SimpleRangesBuilder;
import com.zalberio.midev.dp.memory.MemoryDataProvider;
import com.zalberio.midev.feature.IAttributeDefinition;
import com.zalberio.midev.feature.IAttributeValue;
import com.zalberio.midev.feature.impl.AttributeFactory;
import com.zalberio.midev.feature.impl.Feature;
import com.zalberio.midev.feature.impl.FeatureCollection;
import com.zalberio.midev.feature.impl.FeatureMetadata;
import com.zalberio.midev.feature.MapView;
import com.zalberio.midev.geometry.Point;
import com.zalberio.midev.mapping.FeatureLayer;
import com.zalberio.midev.mapping.GraduatedSymbolLayer;
import com.zalberio.midev.mapping.GroupLayer;
import com.zalberio.midev.mapping.IMap;
import com.zalberio.midev.mapping.Map;
import com.zalberio.midev.mapping.MapAndView;
import com.zalberio.midev.mapping.ScaleVisibilityConstraint;
import com.zalberio.midev.mapping.ZoomVisibilityConstraint;
import com.zalberio.midev.mapping.labeling.FeatureLabelInfoBuilder;
import com.zalberio.midev.mapping.labeling.FeatureLabelSource;
import com.zalberio.midev.mapping.labeling.LabelLayer;
import com.zalberio.midev.mapping.labeling.LabelProperties;
import com.zalberio.midev.mapping.labeling.TextLabelProperties;
import com.zalberio.midev.mapping.labeling.TextStylesProvider;
import com.zalberio.midev.mapping.labeling.thematics.IndividualValueLabelTheme;
import com.zalberio.midev.mapping.labeling.thematics.LabelStyleOverride;
import com.zalberio.midev.mapping.labeling.thematics.MXTTextLabelPropertiesSpreader;
import com.zalberio.midev.mapping.labeling.thematics.RangeLabelTheme;
import com.zalberio.midev.mapping.layers.bar.BarChartType;
import com.zalberio.midev.mapping.layers.bar.BarLayer;
import com.zalberio.midev.mapping.layers.linechart.ChartAxis;
import com.zalberio.midev.mapping.layers.linechart.DataPoint;
import com.zalberio.midev.mapping.layers.linechart.Grid;
import com.zalberio.midev.mapping.layers.linechart.LineChartLayer;
import com.zalberio.midev.mapping.layers.linelinkage.LineLinkageLayer;
import com.zalberio.midev.mapping.layers.pie.PieChartType;
import com.zalberio.midev.mapping.layers.pie.PieLayer;
import com.zalberio.midev.mapping.resource.NamedFeatureLabelSource;
import com.zalberio.midev.mapping.resource.NamedFeatureLayer;
import com.zalberio.midev.mapping.resource.NamedMapAndView;
import com.zalberio.midev.mapping.thematics.AllOthers;
import com.zalberio.midev.mapping.thematics.ApplyStylePart;
import com.zalberio.midev.mapping.thematics.AttributeMap;
import com.zalberio.midev.mapping.thematics.BinMapFactory;
import com.zalberio.midev.mapping.thematics.Category;
import com.zalberio.midev.mapping.thematics.ChartEffectType;
import com.zalberio.midev.mapping.thematics.DefaultIndividualStyleProvider;
import com.zalberio.midev.mapping.thematics.DotDensityTheme;
import com.zalberio.midev.mapping.thematics.FeatureStyleOverride;
import com.zalberio.midev.mapping.thematics.GraduationMethod;
import com.zalberio.midev.mapping.thematics.IndividualValueTheme;
import com.zalberio.midev.mapping.thematics.MXTStyleSpreader;
import com.zalberio.midev.mapping.thematics.RangeTheme;
import com.zalberio.midev.repository.Repository;
import com.zalberio.midev.style.AreaStyle;
import com.zalberio.midev.style.CompositeStyle;
import com.zalberio.midev.style.IAreaStyle;
import com.zalberio.midev.style.ILineStyle;
import com.zalberio.midev.style.Font;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.style.ISymbol;
import com.zalberio.midev.style.PointStyle;
import com.zalberio.midev.style.SimpleStyleFactory;
import com.zalberio.midev.style.TextStyle;
import com.zalberio.midev.style.VerticalAlignment;
import com.zalberio.midev.style.resource.NamedAreaStyle;
import com.zalberio.midev.style.resource.NamedCompositeStyle;
import com.zalberio.midev.style.resource.NamedLineStyle;
import com.zalberio.midev.style.resource.NamedPointStyle;
import com.zalberio.midev.table.Table;
import com.zalberio.midev.table.resource.NamedTable;
import com.zalberio.midev.unit.Length;
import com.zalberio.midev.unit.LinearUnit;
import com.zalberio.midev.unit.PaperDimension;
import com.zalberio.midev.unit.PaperLength;
import com.zalberio.midev.unit.PaperUnit;
import java.awt.Color;
import java.util.Arrays;
import java.util.function.Supplier;

/** Engine maps for the tests: one layer of every kind, each with its themes, over a named table. */
public final class EngineMaps {
    /**
     * Built once at class load from countries() and shared by every layer, range builder and bin
     * map below, so a test that alters it alters them all.
     */
    public static final ITable TABLE = new Table(MemoryDataProvider.getInstance().createTable(countries()));
    /**
     * Same path as the repository key in storeNamedResources; MapMarshallerTest expects this path
     * back as the feature layer's table path.
     */
    public static final NamedTable NAMED_TABLE = new NamedTable("/tables/World", TABLE);

    private EngineMaps() {
    }

    /** Stores what makes the table, a layer, a label source, the map and styles (red area, blue line, green dot, their composite) in the repository. */
    public static void storeNamedResources() {
        // Each value is passed as a lambda, so nothing is built at this line; each run of this
        // supplier makes a new NamedTable around the same TABLE.
        Repository.store("/tables/World", () -> new NamedTable("/tables/World", TABLE));
        Repository.store("/layers/World", () -> new NamedFeatureLayer("/layers/World", new FeatureLayer(NAMED_TABLE)));
        Repository.store("/labels/Countries", () -> new NamedFeatureLabelSource("/labels/Countries", labelSource()));
        // Running this supplier calls map() and view(), and map() itself builds a named label
        // source and a named layer, so each run rebuilds the whole fixture.
        Repository.store("/maps/World", () -> new NamedMapAndView("/maps/World", new MapAndView(map(), view())));
        // Kept as local suppliers so the composite below can reuse them; the casts narrow the
        // IStyle that area and line return, and would throw ClassCastException when the supplier
        // runs if the value were of another kind.
        Supplier<NamedAreaStyle> red = () -> new NamedAreaStyle("/styles/Red", (IAreaStyle) area(Color.RED));
        Supplier<NamedLineStyle> blue = () -> new NamedLineStyle("/styles/Blue", (ILineStyle) line(Color.BLUE));
        Supplier<NamedPointStyle> dot = () -> new NamedPointStyle("/styles/Dot", point(Color.GREEN));
        Repository.store("/styles/Red", red);
        Repository.store("/styles/Blue", blue);
        Repository.store("/styles/Dot", dot);
        // The composite's supplier calls red, blue and dot again, so it holds its own new
        // instances, not the ones made for the single-style paths.
        Repository.store("/styles/Composite", () -> new NamedCompositeStyle("/styles/Composite", new CompositeStyle(red.get(), blue.get(), dot.get())));
    }

    /** France, Spain and Italy: their names, populations in millions and capitals as longitude/latitude points. */
    private static FeatureCollection countries() {
        // Built with an empty definition array; the attributes come only from the setAttribute
        // calls in the loop.
        FeatureMetadata metadata = new FeatureMetadata(new IAttributeDefinition[0]);
        FeatureCollection countries = new FeatureCollection("World", metadata);
        // Each row is name, population, longitude, latitude. Every number is a double literal
        // (67d, 2.35), which the (Double) casts below need: an int literal would box to Integer,
        // and the cast would throw ClassCastException.
        Object[][] rows = {{"France", 67d, 2.35, 48.86}, {"Spain", 47d, -3.7, 40.42}, {"Italy", 59d, 12.5, 41.9}};
        for (Object[] row : rows) {
            Feature feature = new Feature(metadata);
            feature.setAttribute("Name", row[0]);
            feature.setAttribute("Pop", row[1]);
            // Longitude comes before latitude, so France gets (2.35, 48.86).
            feature.setFeatureGeometry("geometry", new Point(CoordSysFactory.getDefaultCoordSysFactory().getCoordSys("epsg:4326"), (Double) row[2], (Double) row[3]));
            countries.add(feature);
        }
        return countries;
    }

    /** A spherical mercator view centred on (500, 250), 1000 m across, on 800 by 400 pixels at 96 dpi. */
    public static MapView view() {
        // The center is in EPSG:3857, while the country points are in EPSG:4326. If the 1000 m
        // spans the 800-pixel width, one pixel covers 1000 / 800 = 1.25 m.
        return new MapView(new Point(CoordSysFactory.getDefaultCoordSysFactory().getCoordSys("epsg:3857"), 500, 250),
                new Length(1000, LinearUnit.METER), new PaperDimension(800, 400, PaperUnit.PIXEL), 96);
    }

    /**
     * The outline is always a one-pixel black pen, so calls differ only in the brush colour.
     */
    public static IStyle area(Color color) {
        return new AreaStyle(SimpleStyleFactory.createPen(2, new PaperLength(1, PaperUnit.PIXEL), Color.BLACK),
                SimpleStyleFactory.createBrush(2, color, Color.WHITE, false));
    }

    /**
     * Three pixels wide in the given colour; the area outline above uses the same pen factory with
     * one pixel and black.
     */
    public static IStyle line(Color color) {
        return SimpleStyleFactory.createPen(2, new PaperLength(3, PaperUnit.PIXEL), color);
    }

    /**
     * A point style holding a single symbol, 12 points in size, in the given colour.
     */
    public static PointStyle point(Color color) {
        return new PointStyle(new ISymbol[] {SimpleStyleFactory.create30CompatibleSymbol(35, color, new PaperLength(12, PaperUnit.POINT))});
    }

    /**
     * Returns a new TextLabelProperties on each call: a 10-point font in the given colour, aligned
     * to the top, showing the Name attribute. Because each call gives a separate object, themes
     * can change their copy without affecting the others.
     */
    public static TextLabelProperties label(Color color) {
        TextLabelProperties properties = new TextLabelProperties();
        properties.setStyle(new TextStyle(new Font("Arial", new PaperLength(10, PaperUnit.POINT), color)));
        properties.setVerticalAlignment(VerticalAlignment.TOP);
        properties.setExpression("Name");
        return properties;
    }

    /**
     * MapMarshallerTest looks up value("France") as a bin map key, so two calls with equal input
     * must give equal attribute values for that check to hold.
     */
    public static IAttributeValue value(Object value) {
        return AttributeFactory.createAttribute(value);
    }

    /** A feature layer over the named table with an override, an individual value, a range, a custom range and a dot density theme. */
    public static FeatureLayer featureLayer() {
        // Built on NAMED_TABLE so that the marshalled layer reports the path /tables/World.
        FeatureLayer layer = new FeatureLayer(NAMED_TABLE);
        layer.setDescription("Countries");
        // Modifiers go in under keys, in the order override, individual, range, custom, dots;
        // MapMarshallerTest reads them back at indices 0 to 4 in that order.
        layer.getFeatureStyleModifierList().add("override", new FeatureStyleOverride("Override", new NamedAreaStyle("/styles/Red", (IAreaStyle) area(Color.RED))));
        AttributeMap<IStyle> bins = new AttributeMap<>();
        bins.put(value("France"), area(Color.BLUE));
        // Only France gets a bin (blue). The other names fall to the white all-others style, and
        // the null value is set to -1, which the test expects back as the numeric null.
        IndividualValueTheme individual = new IndividualValueTheme("Individual",
                new BinMapFactory<>(TABLE, "Name", new DefaultIndividualStyleProvider()), bins);
        individual.setAllOthers(new AllOthers(area(Color.WHITE), null));
        individual.setNullValue(value(-1d));
        layer.getFeatureStyleModifierList().add("individual", individual);
        // Spreads area colour from yellow to red over 3 steps, matching the 3 ranges; the test
        // reads these colours back as the range theme's start and end styles.
        MXTStyleSpreader spreader = new MXTStyleSpreader(3);
        spreader.setAreaStartColor(Color.YELLOW);
        spreader.setAreaEndColor(Color.RED);
        // In the fixture, Pop runs from 47 to 67, a span of 20 split into three ranges; the
        // round-by of 10 is what the test reads back.
        EqualRangesBuilder equalRanges = new EqualRangesBuilder(TABLE, "Pop", 3);
        equalRanges.setRoundBy(10);
        RangeTheme range = new RangeTheme("Range", equalRanges, spreader, 3);
        // Only the colour part is themed. The individual theme never sets this, so the test
        // expects ALL there.
        range.setThemeStylePart(ApplyStylePart.COLOR);
        layer.getFeatureStyleModifierList().add("range", range);
        RangeBinList<IStyle> rangeBins = new RangeBinList<>();
        // No fixture population lies between 0 and 20. The first bin uses a named style and keeps
        // the default visibility; the second passes false, and the test expects that bin to be
        // invisible.
        rangeBins.add(new RangeBin<>(value(0d), value(10d), new NamedAreaStyle("/styles/Red", (IAreaStyle) area(Color.RED))));
        rangeBins.add(new RangeBin<>(value(10d), value(20d), area(Color.ORANGE), false));
        // toArray(new Range[0]) copies the bins into a Range array for the builder, which works
        // only because each RangeBin is a Range; otherwise it throws ArrayStoreException. Two
        // spreader steps match the two bins.
        RangeTheme custom = new RangeTheme("Custom", new SimpleRangesBuilder(TABLE, "Pop", Arrays.<Range>asList(rangeBins.toArray(new Range[0]))),
                new MXTStyleSpreader(2), rangeBins);
        custom.setAllOthers(new AllOthers(area(Color.WHITE), null));
        layer.getFeatureStyleModifierList().add("custom", custom);
        // Sets a value of 1000 per dot, and the theme name doubles as legend text; the test reads
        // both back.
        layer.getFeatureStyleModifierList().add("dots", new DotDensityTheme("Dots", "Pop", 1000, point(Color.RED)));
        // The layer shows only from 0 to 5000 m of zoom; the test checks that the first constraint
        // is a ZoomVisibilityConstraint.
        layer.getVisibilityConstraints().add(new ZoomVisibilityConstraint(new Length(0, LinearUnit.METER), new Length(5000, LinearUnit.METER)));
        return layer;
    }

    /** A feature label source with an override, an individual value, a range and a custom range label theme. */
    public static FeatureLabelSource labelSource() {
        // Labels come from the Name expression on NAMED_TABLE, and the test reads Name back as the
        // source's expression.
        FeatureLabelSource source = new FeatureLabelSource(NAMED_TABLE, new FeatureLabelInfoBuilder("Name", null));
        source.setName("Countries");
        // The base is black, while the override that follows is blue.
        source.setBaseProperties(label(Color.BLACK));
        source.getFeatureLabelModifierList().add("override", new LabelStyleOverride("LabelOverride", label(Color.BLUE), null));
        AttributeMap<LabelProperties> bins = new AttributeMap<>();
        bins.put(value("France"), label(Color.RED));
        // Only France gets a bin, in red; the last argument is passed as null.
        source.getFeatureLabelModifierList().add("individual",
                new IndividualValueLabelTheme("LabelIndividual", new BinMapFactory<>(TABLE, "Name", new TextStylesProvider()), bins, null));
        // Text colour goes from black to red and size from 8 to 16 over 3 steps; the test reads
        // red back as the end label colour.
        MXTTextLabelPropertiesSpreader spreader = new MXTTextLabelPropertiesSpreader(3, label(Color.BLACK));
        spreader.setTextStartColor(Color.BLACK);
        spreader.setTextEndColor(Color.RED);
        spreader.setTextStartSize(8);
        spreader.setTextEndSize(16);
        source.getFeatureLabelModifierList().add("range", new RangeLabelTheme("LabelRange", new EqualRangesBuilder(TABLE, "Pop", 3), spreader, 3));
        // Two label bins, green for 0 to 10 and orange for 10 to 20, built the same way as the
        // feature bins above.
        RangeBinList<TextLabelProperties> labelBins = new RangeBinList<>();
        labelBins.add(new RangeBin<>(value(0d), value(10d), label(Color.GREEN)));
        labelBins.add(new RangeBin<>(value(10d), value(20d), label(Color.ORANGE)));
        // Unlike the feature RangeTheme, this constructor takes the bins first and the builder
        // second; the spreader is built straight from the bins.
        RangeLabelTheme customLabels = new RangeLabelTheme("LabelCustom", labelBins,
                new SimpleRangesBuilder(TABLE, "Pop", Arrays.<Range>asList(labelBins.toArray(new Range[0]))), new MXTTextLabelPropertiesSpreader(labelBins));
        // Only the size part is themed, unlike the colour-only feature range theme.
        customLabels.setThemeStylePart(ApplyStylePart.SIZE);
        source.getFeatureLabelModifierList().add("custom", customLabels);
        return source;
    }

    public static BarLayer barLayer() {
        // The pie below is built with the same arguments, and the test reads obj back from it as
        // the spatial expression.
        BarLayer bar = new BarLayer(NAMED_TABLE, null, "obj");
        bar.getCategoryList().add(new Category("Pop", area(Color.RED)));
        // Two categories, so the test expects a category list of size 2.
        bar.getCategoryList().add(new Category("Area", area(Color.BLUE)));
        bar.setChartType(BarChartType.STACKED);
        bar.setChartEffectType(ChartEffectType.AS3D);
        bar.setChartWidth(new PaperLength(20, PaperUnit.POINT));
        bar.setChartHeight(new PaperLength(40, PaperUnit.POINT));
        bar.setGraduationMethod(GraduationMethod.LOGARITHM);
        bar.setSumForSize(500);
        bar.setOpacity(0.5);
        // Only the x offset is set here. The test still expects a y offset of 2 and centred
        // alignment, values that come from outside this fixture.
        bar.setXOffset(4);
        return bar;
    }

    public static PieLayer pieLayer() {
        // A half pie with a 3D effect, 30 points across, with start angle 90 and constant
        // graduation. Wedge direction and depth factor are left unset, yet the test expects
        // CLOCKWISE and 0.12 for them.
        PieLayer pie = new PieLayer(NAMED_TABLE, null, "obj");
        pie.getCategoryList().add(new Category("Pop", area(Color.RED)));
        pie.setChartType(PieChartType.HALF);
        pie.setChartEffectType(ChartEffectType.AS3D);
        pie.setDiameter(new PaperLength(30, PaperUnit.POINT));
        pie.setStartAngle(90);
        pie.setGraduationMethod(GraduationMethod.CONSTANT);
        return pie;
    }

    public static LineChartLayer lineChartLayer() {
        LineChartLayer lineChart = new LineChartLayer(NAMED_TABLE, null, "obj");
        // The single category is a red data point for Pop with no fill given, and the test finds a
        // null fill on it.
        DataPoint dataPoint = new DataPoint();
        dataPoint.setDataPointStyle(point(Color.RED));
        lineChart.getCategoryList().add(new Category(dataPoint, "Pop"));
        lineChart.setLineStyle(line(Color.BLUE));
        // The domain axis hides its labels, which the test checks; the range axis only gets a grey
        // line.
        ChartAxis domainAxis = new ChartAxis();
        domainAxis.setAxisStyle(line(Color.BLACK));
        domainAxis.setLabelVisible(false);
        lineChart.setDomainAxis(domainAxis);
        ChartAxis rangeAxis = new ChartAxis();
        rangeAxis.setAxisStyle(line(Color.GRAY));
        lineChart.setRangeAxis(rangeAxis);
        // Only a domain grid is set and made visible; the range grid stays unset, and the test
        // expects null for it.
        Grid grid = new Grid();
        grid.setGridStyle(line(Color.LIGHT_GRAY));
        grid.setVisible(true);
        lineChart.getPlot().setDomainGrid(grid);
        lineChart.getPlot().setPlotStyle(area(Color.WHITE));
        lineChart.setChartWidth(new PaperLength(50, PaperUnit.POINT));
        return lineChart;
    }

    public static GraduatedSymbolLayer graduatedSymbolLayer() {
        // Sizes symbols by Pop, with 1000 as the value at size, which the test reads back. The
        // test also expects SQUARE_ROOT graduation, which is never set here.
        GraduatedSymbolLayer graduated = new GraduatedSymbolLayer(NAMED_TABLE, null, "Pop", 1000, "obj");
        graduated.setPositiveSymbol(point(Color.GREEN));
        graduated.setNegativeSymbol(point(Color.RED));
        graduated.setNegativeSymbolVisible(true);
        // A reference scale of 25000 is set and enabled; the test checks only that it is enabled.
        graduated.setReferenceScale(25000);
        graduated.setReferenceScaleEnabled(true);
        return graduated;
    }

    /** A map with every layer kind: feature, label, bar, pie, line chart, line linkage, graduated symbol, group and named. */
    public static IMap map() {
        // The order of the add calls fixes the indices the test checks: feature 0, label 1, bar 2,
        // pie 3, line chart 4, line linkage 5, graduated 6, group 7, named 8.
        Map map = new Map();
        map.getLayers().add(featureLayer());
        LabelLayer labelLayer = new LabelLayer();
        labelLayer.getLabelSources().add(labelSource());
        // Adds the same source twice, plain and then under /labels/Countries, so the label layer
        // marshals to a feature source followed by a named one.
        labelLayer.getLabelSources().add(new NamedFeatureLabelSource("/labels/Countries", labelSource()));
        map.getLayers().add(labelLayer);
        map.getLayers().add(barLayer());
        map.getLayers().add(pieLayer());
        map.getLayers().add(lineChartLayer());
        // Links the table to itself; the test reads flow back as the metric expression and true as
        // direction arrows switched on.
        map.getLayers().add(new LineLinkageLayer(NAMED_TABLE, NAMED_TABLE, new NamedPointStyle("/styles/Dot", point(Color.GREEN)), point(Color.RED),
                "from = to", "from", "to", "flow", true, null));
        map.getLayers().add(graduatedSymbolLayer());
        GroupLayer group = new GroupLayer();
        // The group holds one plain feature layer with a scale constraint from 0 to 100000; the
        // test expects one child and that constraint kind.
        group.getGroupLayerList().add(new FeatureLayer(NAMED_TABLE));
        group.getVisibilityConstraints().add(new ScaleVisibilityConstraint(0, 100000));
        map.getLayers().add(group);
        // Wraps a plain layer on NAMED_TABLE, so it marshals to its path and the reference
        // /tables/World.
        map.getLayers().add(new NamedFeatureLayer("/layers/World", new FeatureLayer(NAMED_TABLE)));
        return map;
    }
}
