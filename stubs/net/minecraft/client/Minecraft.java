// Stand-in for the game client: main loads the mods, clicks the settings rows that --click names,
// and renders a frame per argument's slot, printing what it drew.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.ModContainer;
import net.glasslauncher.mods.gcapi3.impl.GCCore;
import net.glasslauncher.mods.gcapi3.impl.screen.ScreenBuilder;
import net.minecraft.Item;
import net.minecraft.class_133;
import net.minecraft.class_293;
import net.minecraft.class_31;
import net.minecraft.class_34;
import net.minecraft.class_554;
import net.minecraft.class_584;
import net.minecraft.class_71;
import net.modificationstation.stationapi.api.StationAPI;

public class Minecraft {
    public final Player field_2806 = new Player();
    public final Textures field_2814 = new Textures();

    public static Minecraft start() {
        GCCore.loadConfigs(ModContainer.all());
        StationAPI.init(ModContainer.all());
        return new Minecraft();
    }

    /** A 427 by 240 container screen with a slot per stack, in rows of nine. */
    public class_293 openContainer(List<class_31> stacks) {
        class_71 container = new class_71();
        for (int i = 0; i < stacks.size(); i++) {
            container.field_2734.add(new class_133(8 + i % 9 * 18, 18 + i / 9 * 18, stacks.get(i)));
        }
        class_293 screen = new class_293(container);
        screen.field_151 = this;
        screen.field_156 = new class_34();
        screen.field_152 = 427;
        screen.field_153 = 240;
        return screen;
    }

    /** Renders a frame with the mouse over the middle of the slot; returns what it drew. */
    public List<String> renderOver(class_293 screen, class_133 slot) {
        class_584.DRAWN.clear();
        screen.method_118((screen.field_152 - 176) / 2 + slot.field_500 + 8, (screen.field_153 - 166) / 2 + slot.field_501 + 8, 0);
        return new ArrayList<>(class_584.DRAWN);
    }

    /** Clicks the button of the row-th entry, from 1. */
    public static void click(ScreenBuilder settings, int row) {
        settings.method_120(200, ScreenBuilder.TOP + (row - 1) * ScreenBuilder.ROW_HEIGHT, 0);
    }

    public static void main(String[] args) {
        Minecraft minecraft = start();
        int arg = 0;
        if (args.length > 1 && args[0].equals("--click")) {
            ScreenBuilder settings = GCCore.ROOTS.entrySet().stream().filter(root -> root.getValue().getMetadata().getId().equals("foodview"))
                    .map(root -> new ScreenBuilder(root.getValue(), root.getKey())).findFirst().orElseThrow();
            for (; arg + 1 < args.length && args[arg].equals("--click"); arg += 2) {
                click(settings, Integer.parseInt(args[arg + 1]));
            }
            settings.getText().forEach(System.out::println);
        }
        List<class_31> stacks = new ArrayList<>();
        for (String name : List.of(args).subList(arg, args.length)) {
            stacks.add(new class_31(name.matches("-?\\d+") ? new class_554("Food " + name, Integer.parseInt(name)) : new Item(name)));
        }
        class_293 screen = minecraft.openContainer(stacks);
        for (class_133 slot : screen.field_1154.field_2734) {
            System.out.println(slot.method_472().method_694().name + ":");
            minecraft.renderOver(screen, slot).forEach(drawn -> System.out.println("  " + drawn));
        }
    }

    public static class Player {
        public final Inventory field_519 = new Inventory();
    }

    public static class Inventory {
        public class_31 cursorStack;

        public class_31 method_689() {
            return cursorStack;
        }
    }

    /** Gives each texture path its own id. */
    public static class Textures {
        private final Map<String, Integer> ids = new HashMap<>();

        public int method_1100(String path) {
            // Each new path gets the next id from 1 and nothing is loaded, unlike the game, whose
            // texture manager loads the image and returns an OpenGL texture id.
            return ids.computeIfAbsent(path, p -> ids.size() + 1);
        }
    }
}
