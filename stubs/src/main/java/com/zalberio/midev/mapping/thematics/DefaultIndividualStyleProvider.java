/** Stand-in for the SDK default individual value styles: an area style whose hue steps with the bin index. */
package com.zalberio.midev.mapping.thematics;

import com.zalberio.midev.style.AreaStyle;
import com.zalberio.midev.style.IStyle;
import com.zalberio.midev.style.SimpleStyleFactory;
import com.zalberio.midev.unit.PaperLength;
import com.zalberio.midev.unit.PaperUnit;
import java.awt.Color;

public class DefaultIndividualStyleProvider implements BinMapFactory.StyleProvider<IStyle> {
    @Override
    public IStyle getStyle(int index) {
        Color color = Color.getHSBColor((index * 0.17f) % 1f, 0.6f, 0.9f);
        return new AreaStyle(SimpleStyleFactory.createPen(2, new PaperLength(1, PaperUnit.PIXEL), Color.BLACK),
                SimpleStyleFactory.createBrush(2, color, Color.WHITE, false));
    }
}
