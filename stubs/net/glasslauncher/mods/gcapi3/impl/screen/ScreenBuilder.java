// Stand-in for GCAPI's settings screen: from TOP down, a full-width button row per entry.
package net.glasslauncher.mods.gcapi3.impl.screen;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.ModContainer;
import net.glasslauncher.mods.gcapi3.api.ConfigEntryWithButton;
import net.glasslauncher.mods.gcapi3.impl.object.ConfigCategoryHandler;
import net.glasslauncher.mods.gcapi3.impl.object.ConfigEntryHandler;

public class ScreenBuilder {
    public static final int TOP = 40;
    public static final int ROW_HEIGHT = 24;
    protected ConfigCategoryHandler baseCategory;
    protected ModContainer mod;

    public ScreenBuilder(ModContainer mod, ConfigCategoryHandler baseCategory) {
        this.mod = mod;
        this.baseCategory = baseCategory;
    }

    /** The title, then the rows. */
    public List<String> getText() {
        List<String> text = new ArrayList<>(List.of(baseCategory.name));
        baseCategory.entries.forEach(entry -> text.add(entry.configEntry.name() + ": " + row(entry)));
        return text;
    }

    public void method_120(int mouseX, int mouseY, int button) {
        int row = Math.floorDiv(mouseY - TOP, ROW_HEIGHT);
        if (button == 0 && row >= 0 && row < baseCategory.entries.size()) {
            ConfigEntryWithButton entry = baseCategory.entries.get(row);
            entry.onClick();
        }
    }

    public void saveToEntries() {
        baseCategory.entries.forEach(ScreenBuilder::saveToEntry);
    }

    private static <T> Object row(ConfigEntryHandler<T> entry) {
        return entry.toField(entry.shown);
    }

    private static <T> void saveToEntry(ConfigEntryHandler<T> entry) {
        entry.value = entry.shown;
    }
}
