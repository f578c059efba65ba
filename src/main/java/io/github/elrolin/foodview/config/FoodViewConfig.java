/*
 * Holds the mod's settings in one static Root instance registered with the config library through
 * @ConfigRoot, and exposes static getters that the tooltip listener and the screen mixin call each
 * time they run. Three enums supply the choices: DisplayMode decides whether text, heart icons or
 * both appear, TextColor pairs a label with an RGB value, and TextStyle pairs a label with bold
 * and italic flags. Each enum's toString returns its label rather than the constant name.
 */
package io.github.elrolin.foodview.config;

import net.glasslauncher.mods.gcapi3.api.ConfigEntry;
import net.glasslauncher.mods.gcapi3.api.ConfigRoot;

public class FoodViewConfig {
    @ConfigRoot(value = "config", visibleName = "FoodView Settings", index = 0)
    public static final Root ROOT = new Root();

    public static boolean isEnabled() {
        return ROOT.enabled;
    }

    /**
     * Returns the RGB value of the chosen color; the tooltip text instead gets its color from a
     * formatting character chosen in InitListener.getColorCode.
     */
    public static int getTextColor() {
        return ROOT.color.rgb;
    }

    public static TextColor getTextColorSetting() {
        return ROOT.color;
    }

    public static TextStyle getTextStyle() {
        return ROOT.style;
    }

    /**
     * Returns the same ROOT.style as getTextStyle.
     */
    public static TextStyle getTextStyleSetting() {
        return ROOT.style;
    }

    public static boolean showText() {
        return ROOT.displayMode.showsText();
    }

    public static boolean showHearts() {
        return ROOT.displayMode.showsHearts();
    }

    public static class Root {
        @ConfigEntry(name = "Enable food tooltip", description = "Show healing info in item tooltips")
        public Boolean enabled = true;

        @ConfigEntry(name = "Display mode", description = "Choose text, hearts, or both")
        public DisplayMode displayMode = DisplayMode.TEXT_AND_HEARTS;

        @ConfigEntry(name = "Text color", description = "Used when text is shown")
        public TextColor color = TextColor.RED;

        @ConfigEntry(name = "Text style", description = "Used when text is shown")
        public TextStyle style = TextStyle.NORMAL;
    }

    /**
     * No constant has both flags false, so whichever mode is chosen, at least one of text and
     * hearts is shown.
     */
    public enum DisplayMode {
        TEXT_AND_HEARTS("Text + Hearts", true, true),
        TEXT_ONLY("Text Only", true, false),
        HEARTS_ONLY("Hearts Only", false, true);

        private final String label;
        private final boolean showText;
        private final boolean showHearts;

        DisplayMode(String label, boolean showText, boolean showHearts) {
            this.label = label;
            this.showText = showText;
            this.showHearts = showHearts;
        }

        @Override
        public String toString() {
            return label;
        }

        public boolean showsText() {
            return showText;
        }

        public boolean showsHearts() {
            return showHearts;
        }
    }

    /**
     * Each constant carries a label for toString and a public rgb value; the tooltip maps the
     * constant itself, not rgb, to a formatting character.
     */
    public enum TextColor {
        RED("Red", 0xFF5555),
        GOLD("Gold", 0xFFAA00),
        YELLOW("Yellow", 0xFFFF55),
        GREEN("Green", 0x55FF55),
        AQUA("Aqua", 0x55FFFF),
        BLUE("Blue", 0x5555FF),
        LIGHT_PURPLE("Light Purple", 0xFF55FF),
        WHITE("White", 0xFFFFFF),
        GRAY("Gray", 0xAAAAAA),
        DARK_GRAY("Dark Gray", 0x555555),
        DARK_BLUE("Dark Blue", 0x0000AA),
        DARK_GREEN("Dark Green", 0x00AA00),
        DARK_AQUA("Dark Aqua", 0x00AAAA),
        DARK_RED("Dark Red", 0xAA0000),
        DARK_PURPLE("Dark Purple", 0xAA00AA),
        BLACK("Black", 0x000000);

        private final String label;
        public final int rgb;

        TextColor(String label, int rgb) {
            this.label = label;
            this.rgb = rgb;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    /**
     * The four constants cover every combination of the bold and italic flags.
     */
    public enum TextStyle {
        NORMAL("Normal", false, false),
        BOLD("Bold", true, false),
        ITALIC("Italic", false, true),
        BOLD_ITALIC("Bold Italic", true, true);

        private final String label;
        private final boolean bold;
        private final boolean italic;

        TextStyle(String label, boolean bold, boolean italic) {
            this.label = label;
            this.bold = bold;
            this.italic = italic;
        }

        /**
         * Read by InitListener to append a bold formatting code and by HandledScreenMixin to widen
         * the measured text by one pixel.
         */
        public boolean isBold() {
            return bold;
        }

        /**
         * Read by InitListener to append an italic formatting code and by HandledScreenMixin to
         * widen the measured text by two pixels.
         */
        public boolean isItalic() {
            return italic;
        }

        @Override
        public String toString() {
            return label;
        }
    }
}
