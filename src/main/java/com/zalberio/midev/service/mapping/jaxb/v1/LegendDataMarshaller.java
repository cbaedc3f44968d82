/*
 * Converts a mapping-library legend into the service Legend. It copies the title, layer name and
 * type, and encodes every row image as bytes in the one MIME type fixed at construction, which is
 * also recorded on the legend. toLegend walks the rows in iteration order and hands type
 * translation to getType.
 */
package com.zalberio.midev.service.mapping.jaxb.v1;

import com.zalberio.midev.image.ImageUtilities;
import com.zalberio.midev.mapping.legend.LegendData;
import com.zalberio.midev.mapping.legend.LegendRow;
import com.zalberio.midev.service.mapping.v1.Legend;
import com.zalberio.midev.service.mapping.v1.LegendType;
import com.zalberio.midev.service.mapping.ws.v1.MappingRuntimeException;
import com.zalberio.midev.util.ArgumentValidator;

import java.awt.image.RenderedImage;

/**
 * Turn LegendData into a Legend.
 */
public final class LegendDataMarshaller {
	/**
	 * Used both to encode each row image and as the legend's declared image type, so the two
	 * always agree.
	 */
	private final String m_mimeType;

	public LegendDataMarshaller(String mimeType) {
		ArgumentValidator.assertNotNullReference("mimeType", mimeType);
		m_mimeType = mimeType;
	}
	
	public Legend toLegend(LegendData legendData) {
		Legend legend = new Legend();
		legend.setTitle(legendData.getTitle());
		legend.setLegendType(getType(legendData.getType()));	
		legend.setImageMimeType(m_mimeType);
		legend.setLayerName(legendData.getLayerName());

		// LegendData is iterated directly; each row becomes one service row appended in the same
		// order, so an empty LegendData yields a legend with no rows.
		for (LegendRow legendRow : legendData) {
			com.zalberio.midev.service.mapping.v1.LegendRow serviceLegendRow = new com.zalberio.midev.service.mapping.v1.LegendRow();
			serviceLegendRow.setDescription(legendRow.getDescription());
				
			RenderedImage image = legendRow.getImage();

			serviceLegendRow.setImage(ImageUtilities.toByteArray(image, m_mimeType));

			legend.getLegendRow().add(serviceLegendRow);
		}

		return legend;	
	}
	
	/**
	 * Maps each library legend type to the service constant of the same meaning, with LINELINKAGE
	 * becoming LINE_LINKAGE. A constant without a case throws E033006 carrying the type, and a
	 * null type fails with NullPointerException at the switch.
	 */
	private LegendType getType(com.zalberio.midev.mapping.legend.LegendType type) {
		switch (type) {
			case CARTOGRAPHIC:
				return LegendType.CARTOGRAPHIC;
			case FEATURE_STYLE_OVERRIDE:
				return LegendType.FEATURE_STYLE_OVERRIDE;
			case INDIVIDUAL_VALUE_THEME:
				return LegendType.INDIVIDUAL_VALUE_THEME;
			case RANGED_THEME:
				return LegendType.RANGED_THEME;
			case BAR_THEME:
				return LegendType.BAR_THEME;
			case LINE_CHART_THEME:
				return LegendType.LINE_CHART_THEME;
			case PIE_THEME:
				return LegendType.PIE_THEME;
			case GRADUATED_SYMBOL_THEME:
				return LegendType.GRADUATED_SYMBOL_THEME;
			case GRID:
				return LegendType.GRID;
			case RASTER:
				return LegendType.RASTER;
			case LINELINKAGE:
				return LegendType.LINE_LINKAGE;
			case DOT_DENSITY_THEME:
				return LegendType.DOT_DENSITY_THEME;
			default:
				throw new MappingRuntimeException("E033006", type);
		}
	}
}
