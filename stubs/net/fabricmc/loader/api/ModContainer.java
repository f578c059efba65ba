// Stand-in for the mod loader: all() reads every fabric.mod.json on the class path, one mod each.
package net.fabricmc.loader.api;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ModContainer {
    private static List<ModContainer> mods;
    private final Metadata metadata;

    public ModContainer(Metadata metadata) {
        this.metadata = metadata;
    }

    /**
     * all() exists only in this stub. Fabric Loader lists mods through
     * FabricLoader.getInstance().getAllMods(), not a static method on ModContainer.
     */
    public static synchronized List<ModContainer> all() {
        if (mods == null) {
            mods = new ArrayList<>();
            try {
                for (URL url : Collections.list(ModContainer.class.getClassLoader().getResources("fabric.mod.json"))) {
                    try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        mods.add(new ModContainer(new Gson().fromJson(reader, Metadata.class)));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Could not read the mods' fabric.mod.json", e);
            }
        }
        return mods;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    /** The classes named under the key, loaded by the game's class loader. */
    public List<Class<?>> getEntrypoints(String key) {
        List<Class<?>> classes = new ArrayList<>();
        for (String name : metadata.entrypoints.getOrDefault(key, List.of())) {
            try {
                classes.add(Class.forName(name, true, ClassLoader.getSystemClassLoader()));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Entrypoint " + key + " of " + metadata.id + " not found", e);
            }
        }
        return classes;
    }

    public static class Metadata {
        private String id;
        private Map<String, List<String>> entrypoints = Map.of();
        private List<String> mixins = List.of();

        public String getId() {
            return id;
        }

        public List<String> getMixinConfigs() {
            return mixins;
        }
    }
}
