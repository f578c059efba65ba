/*
 * Checks the mod's food tooltip and its settings inside a running game. Each rendering test sets
 * fields of the shared static FoodViewConfig.ROOT, hovers one stack through render, and compares
 * the exact list of text and icon records against the format that class_34.draw and
 * class_584.method_1936 write. The settings tests write or inspect config/foodview/config.json
 * around calls to Minecraft.start and Minecraft.click. Because the root, the file and the cursor
 * stack outlive a test, reset runs after each test and restores them.
 */
package io.github.elrolin.foodview;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.google.gson.Gson;

import io.github.elrolin.foodview.config.FoodViewConfig;
import io.github.elrolin.foodview.config.FoodViewConfig.DisplayMode;
import io.github.elrolin.foodview.config.FoodViewConfig.TextColor;
import io.github.elrolin.foodview.config.FoodViewConfig.TextStyle;
import io.github.elrolin.foodview.events.init.InitListener;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.ModContainer;
import net.glasslauncher.mods.gcapi3.impl.GCCore;
import net.glasslauncher.mods.gcapi3.impl.object.ConfigCategoryHandler;
import net.glasslauncher.mods.gcapi3.impl.screen.ScreenBuilder;
import net.minecraft.Item;
import net.minecraft.class_293;
import net.minecraft.class_31;
import net.minecraft.class_554;
import net.minecraft.client.Minecraft;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Runs the mod in the stand-in game, as its fabric.mod.json and mixin config join it. */
class FoodViewTest {
    /**
     * Started once for the whole class. startLogsInit and the settings test call Minecraft.start
     * again, to catch the init log and to reread the config file.
     */
    private static final Minecraft MINECRAFT = Minecraft.start();
    private static final FoodViewConfig.Root ROOT = FoodViewConfig.ROOT;
    /**
     * GCCore.file builds this path from the mod id foodview and the root named config, relative to
     * the working directory.
     */
    private static final Path FILE = Path.of("config/foodview/config.json");
    /**
     * The name line as class_293.method_118 draws it: x + 12 = 28 and y - 12 = 14. Each further
     * tooltip line sits 10 lower, which is why the healing line is at y=24.
     */
    private static final String NAME = "text x=28 y=14 \"Food\"";

    @AfterEach
    void reset() throws Exception {
        // A file left by the settings test would otherwise be read by a later Minecraft.start and
        // change that test's starting values.
        Files.deleteIfExists(FILE);
        ROOT.enabled = true;
        ROOT.displayMode = DisplayMode.TEXT_AND_HEARTS;
        ROOT.color = TextColor.RED;
        ROOT.style = TextStyle.NORMAL;
        // noHealingLineOrHearts leaves a stack on the cursor. If it stayed, every later render
        // would draw nothing, because class_293 skips the tooltip while the cursor carries a
        // stack.
        MINECRAFT.field_2806.field_519.cursorStack = null;
    }

    /**
     * Opens a container holding just this stack and returns what renderOver records for the
     * screen's first slot.
     */
    private static List<String> render(Item item) {
        class_293 screen = MINECRAFT.openContainer(List.of(new class_31(item)));
        return MINECRAFT.renderOver(screen, screen.field_1154.field_2734.get(0));
    }

    @Test
    void foodTooltipShowsHealingLineWithHeartsAfterIt() {
        // Healing 5 shows as 5 / 2 = 2.5 after §c, the code for the default RED color. The icons
        // sit 9 pixels apart: two with u=52, one per whole pair of points, then one with u=61 for
        // the odd point. class_34 counts each trailing space as 6 pixels toward the box width.
        assertEquals(List.of(NAME, "text x=28 y=24 \"\u00A7c2.5          \"",
                "icon x=48 y=24 u=52 v=0", "icon x=57 y=24 u=52 v=0", "icon x=66 y=24 u=61 v=0"), render(new class_554("Food", 5)));
    }

    @Test
    void displayModeAndStyleShapeTheLine() {
        ROOT.displayMode = DisplayMode.TEXT_ONLY;
        // Text only: 4 gives "2" with no decimal, no padding and no icons.
        assertEquals(List.of(NAME, "text x=28 y=24 \"\u00A7c2\""), render(new class_554("Food", 4)));
        ROOT.displayMode = DisplayMode.HEARTS_ONLY;
        // Hearts only: the number is replaced by spaces, and the single u=61 icon for 1 point
        // starts at the line's own x.
        assertEquals(List.of(NAME, "text x=28 y=24 \"   \"", "icon x=28 y=24 u=61 v=0"), render(new class_554("Food", 1)));
        ROOT.displayMode = DisplayMode.TEXT_AND_HEARTS;
        ROOT.style = TextStyle.BOLD_ITALIC;
        // Bold italic adds §l§o after the color code, and 2 points give "1" plus one u=52 icon.
        assertEquals(List.of(NAME, "text x=28 y=24 \"\u00A7c\u00A7l\u00A7o1    \"",
                "icon x=39 y=24 u=52 v=0"), render(new class_554("Food", 2)));
    }

    @Test
    void noHealingLineOrHearts() {
        assertEquals(List.of("text x=28 y=14 \"stick\""), render(new Item("stick")));
        assertEquals(List.of(NAME), render(new class_554("Food", 0)));
        ROOT.enabled = false;
        assertEquals(List.of(NAME), render(new class_554("Food", 5)));
        ROOT.enabled = true;
        // With a stack on the cursor, class_293 draws no tooltip at all, so even the name line is
        // missing.
        MINECRAFT.field_2806.field_519.cursorStack = new class_31(new Item("stick"));
        assertEquals(List.of(), render(new class_554("Food", 5)));
    }

    @Test
    void startLogsInit() {
        List<String> logged = new ArrayList<>();
        AbstractAppender appender = new AbstractAppender("test", null, null, true, null) {
            @Override
            public void append(LogEvent event) {
                logged.add(event.getMessage().getFormattedMessage());
            }
        };
        // Log4j ignores an appender that has not been started. The cast on the next line requires
        // log4j-core as the logging backend.
        appender.start();
        ((Logger) InitListener.LOGGER).addAppender(appender);
        Minecraft.start();
        ((Logger) InitListener.LOGGER).removeAppender(appender);
        // Exactly one message is expected, so this start must log "foodview init" once and nothing
        // else through that logger.
        assertEquals(List.of("foodview init"), logged);
    }

    @Test
    void settingsLoadFromOrdinalsOrConstantsAndAClickSavesOrdinals() throws Exception {
        Files.createDirectories(FILE.getParent());
        // The displayMode and style are stored as ordinals, and the color key is missing.
        Files.writeString(FILE, "{\"enabled\": false, \"displayMode\": 2, \"style\": 1}");
        // Because the file has no color key, GCCore.loadRoot passes the field's own constant as
        // the value. That is why AQUA survives the load, and why both constants and numbers must
        // be turned into ordinals.
        ROOT.color = TextColor.AQUA;
        Minecraft.start();
        assertEquals(List.of(false, DisplayMode.HEARTS_ONLY, TextColor.AQUA, TextStyle.BOLD),
                List.of(FoodViewConfig.isEnabled(), ROOT.displayMode, FoodViewConfig.getTextColorSetting(), FoodViewConfig.getTextStyle()));
        Map.Entry<ConfigCategoryHandler, ModContainer> root = GCCore.ROOTS.entrySet().iterator().next();
        // The expected JSON shows the click stepping the display mode's ordinal from 2 to 0, as
        // EnumConfigEntryHandler.onClick computes (2 + 1) % 3. It also shows AQUA saved as its
        // ordinal 4.
        Minecraft.click(new ScreenBuilder(root.getValue(), root.getKey()), 2);
        assertEquals("{\"enabled\":false,\"displayMode\":0,\"color\":4,\"style\":1}", Files.readString(FILE));
        // GCCore.saveConfig also sets each entry's field from its value, so the static root sees
        // the new mode without a reload.
        assertEquals(DisplayMode.TEXT_AND_HEARTS, ROOT.displayMode);
    }

    @Test
    void clickSavesNothingForAnotherModOrANonRootCategory() {
        Map.Entry<ConfigCategoryHandler, ModContainer> root = GCCore.ROOTS.entrySet().iterator().next();
        // A category with the same entries but isRoot false.
        ConfigCategoryHandler child = new ConfigCategoryHandler("config", "Child", false);
        child.entries.addAll(root.getKey().entries);
        Minecraft.click(new ScreenBuilder(new ModContainer(new Gson().fromJson("{\"id\": \"other\"}", ModContainer.Metadata.class)), root.getKey()), 2);
        Minecraft.click(new ScreenBuilder(root.getValue(), child), 2);
        // Neither a foreign mod id nor a non-root category may lead to a file being written.
        assertFalse(Files.exists(FILE) || Files.exists(Path.of("config/other")));
    }
}
