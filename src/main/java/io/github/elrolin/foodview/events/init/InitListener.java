/*
 * Listens for two events: at init it logs one line, and on each tooltip build it appends one line
 * about items whose type is class_554, if the config enables it. The line holds formatted number
 * text, blank padding, or both, following the display mode. The padding leaves room for the heart
 * icons that HandledScreenMixin draws on its own, so both must agree on the icon count, the text
 * and its spacing.
 */
package io.github.elrolin.foodview.events.init;

import io.github.elrolin.foodview.config.FoodViewConfig;

import net.mine_diver.unsafeevents.listener.EventListener;
import net.minecraft.class_554;
import net.modificationstation.stationapi.api.client.event.gui.screen.container.TooltipBuildEvent;
import net.modificationstation.stationapi.api.event.mod.InitEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class InitListener {
    public static final Logger LOGGER = LogManager.getLogger("foodview");

    @EventListener
    public static void init(InitEvent event) {
        LOGGER.info("foodview init");
    }

    @EventListener
    public static void onTooltipBuild(TooltipBuildEvent event) {
        if (!FoodViewConfig.isEnabled()) {
            return;
        }

        if (event.itemStack == null || !(event.itemStack.method_694() instanceof class_554)) {
            return;
        }

        class_554 foodItem = (class_554) event.itemStack.method_694();
        int healthRestored = foodItem.method_1835();

        // Non-positive values add no line; the value counts half hearts, so an odd value ends in a
        // half heart.
        if (healthRestored <= 0) {
            return;
        }

        // Example: 5 gives fullHearts 2, halfHeart true, iconCount 3 and the text "2.5"; 1 gives 0
        // full hearts, a half heart, one icon and "0.5".
        int fullHearts = healthRestored / 2;
        boolean halfHeart = healthRestored % 2 == 1;
        int iconCount = fullHearts + (halfHeart ? 1 : 0);
        boolean showText = FoodViewConfig.showText();
        // iconCount is at least 1 whenever healthRestored is positive.
        boolean showHearts = FoodViewConfig.showHearts() && iconCount > 0;

        if (!showText && !showHearts) {
            return;
        }

        StringBuilder line = new StringBuilder();
        if (showText) {
            // Formatting codes go before the number so they apply to it.
            line.append(getStyleCode(FoodViewConfig.getTextColorSetting(), FoodViewConfig.getTextStyleSetting()));
            line.append(formatHearts(fullHearts, halfHeart));
        }
        if (showHearts) {
            if (showText) {
                // Separates the number from the padding when both are shown.
                line.append(" ");
            }
            line.append(paddingForHearts(iconCount));
        }

        event.add(line.toString());
    }

    /**
     * Must produce the same string as HandledScreenMixin.formatHearts, because the mixin measures
     * that string to place its icons after the text.
     */
    private static String formatHearts(int fullHearts, boolean halfHeart) {
        if (halfHeart) {
            return fullHearts + ".5";
        }
        return Integer.toString(fullHearts);
    }

    // Blank space that widens the tooltip so the heart icons drawn by the screen overlay fit inside it
    private static String paddingForHearts(int iconCount) {
        // Three spaces per icon, e.g. 3 icons give 9 spaces; Math.max keeps at least one space.
        return " ".repeat(Math.max(1, iconCount * 3));
    }

    /**
     * Builds the section-sign color code first, then the bold code 'l' and italic code 'o' as
     * flagged; e.g. DARK_RED with BOLD_ITALIC gives "§4§l§o".
     */
    private static String getStyleCode(FoodViewConfig.TextColor color, FoodViewConfig.TextStyle style) {
        StringBuilder formatting = new StringBuilder();
        formatting.append('\u00A7').append(getColorCode(color));
        if (style.isBold()) {
            formatting.append('\u00A7').append('l');
        }
        if (style.isItalic()) {
            formatting.append('\u00A7').append('o');
        }
        return formatting.toString();
    }

    /**
     * Compares against each constant in turn; WHITE, and any value not listed, falls through to
     * 'f'.
     */
    private static char getColorCode(FoodViewConfig.TextColor color) {
        if (color == FoodViewConfig.TextColor.BLACK) return '0';
        if (color == FoodViewConfig.TextColor.DARK_BLUE) return '1';
        if (color == FoodViewConfig.TextColor.DARK_GREEN) return '2';
        if (color == FoodViewConfig.TextColor.DARK_AQUA) return '3';
        if (color == FoodViewConfig.TextColor.DARK_RED) return '4';
        if (color == FoodViewConfig.TextColor.DARK_PURPLE) return '5';
        if (color == FoodViewConfig.TextColor.GOLD) return '6';
        if (color == FoodViewConfig.TextColor.GRAY) return '7';
        if (color == FoodViewConfig.TextColor.DARK_GRAY) return '8';
        if (color == FoodViewConfig.TextColor.BLUE) return '9';
        if (color == FoodViewConfig.TextColor.GREEN) return 'a';
        if (color == FoodViewConfig.TextColor.AQUA) return 'b';
        if (color == FoodViewConfig.TextColor.RED) return 'c';
        if (color == FoodViewConfig.TextColor.LIGHT_PURPLE) return 'd';
        if (color == FoodViewConfig.TextColor.YELLOW) return 'e';
        return 'f';
    }
}
