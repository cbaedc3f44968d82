/** Stand-in for the SDK colour utilities: reads CSS colours (#rgb, #rrggbb, #rrggbbaa, rgb(r,g,b)) and writes them in hexadecimal. */
package com.zalberio.midev.util;

import java.awt.Color;
import java.util.Locale;

public final class ColorUtilities {
    private ColorUtilities() {
    }

    /** The CSS notations a colour is written in. */
    public enum CSSColorType {
        HEXADECIMAL
    }

    public static Color createColor(String css) {
        String text = css.trim().toLowerCase(Locale.ROOT);
        if (text.startsWith("rgb(") && text.endsWith(")")) {
            String[] parts = text.substring(4, text.length() - 1).split(",");
            return new Color(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
        }
        if (!text.startsWith("#")) {
            throw new IllegalArgumentException("Not a CSS colour: " + css);
        }
        String hex = text.substring(1);
        if (hex.length() == 3) {
            hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2);
        }
        if (hex.length() == 6) {
            return new Color(Integer.parseInt(hex, 16));
        }
        if (hex.length() == 8) {
            return new Color((int) Long.parseLong(hex.substring(6) + hex.substring(0, 6), 16), true);
        }
        throw new IllegalArgumentException("Not a CSS colour: " + css);
    }

    /** The colour a fraction of the way from start to end. */
    public static Color blend(Color start, Color end, double fraction) {
        return new Color((int) Math.round(start.getRed() + (end.getRed() - start.getRed()) * fraction),
                (int) Math.round(start.getGreen() + (end.getGreen() - start.getGreen()) * fraction),
                (int) Math.round(start.getBlue() + (end.getBlue() - start.getBlue()) * fraction));
    }

    public static String createCssColor(Color color, CSSColorType type, boolean includeAlpha) {
        String hex = String.format("#%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue());
        return includeAlpha ? hex + String.format("%02x", color.getAlpha()) : hex;
    }
}
