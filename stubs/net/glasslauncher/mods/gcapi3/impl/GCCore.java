// Stand-in for GCAPI's core: loads the mods' config roots from config/<mod id>/<root>.json and saves them.
package net.glasslauncher.mods.gcapi3.impl;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.loader.api.ModContainer;
import net.glasslauncher.mods.gcapi3.api.ConfigEntry;
import net.glasslauncher.mods.gcapi3.api.ConfigFactoryProvider;
import net.glasslauncher.mods.gcapi3.api.ConfigRoot;
import net.glasslauncher.mods.gcapi3.impl.object.ConfigCategoryHandler;
import net.glasslauncher.mods.gcapi3.impl.object.ConfigEntryHandler;

public class GCCore {
    /** Each root category, with its mod. */
    public static final Map<ConfigCategoryHandler, ModContainer> ROOTS = new LinkedHashMap<>();
    private static final Gson GSON = new Gson();
    private static Map<Type, SeptFunction<String, ConfigEntry, Field, Object, Boolean, Object, Object, ConfigEntryHandler<?>>> loadFactories;
    private static Map<Type, Function<Object, Object>> saveFactories;

    public static void loadConfigs(List<ModContainer> mods) {
        ImmutableMap.Builder<Type, SeptFunction<String, ConfigEntry, Field, Object, Boolean, Object, Object, ConfigEntryHandler<?>>> loadBuilder = ImmutableMap.builder();
        ImmutableMap.Builder<Type, Function<Object, Object>> saveBuilder = ImmutableMap.builder();
        // Only Boolean gets a built-in load factory in this stub. GCAPI's own defaults also cover
        // other types, such as String and Integer.
        loadBuilder.put(Boolean.class, ConfigEntryHandler::new);
        ROOTS.clear();
        try {
            for (ModContainer mod : mods) {
                for (Class<?> provider : mod.getEntrypoints("gcapi3:factory_provider")) {
                    ConfigFactoryProvider factoryProvider = (ConfigFactoryProvider) provider.getDeclaredConstructor().newInstance();
                    factoryProvider.provideLoadFactories(loadBuilder);
                    factoryProvider.provideSaveFactories(saveBuilder);
                }
            }
            loadFactories = loadBuilder.build();
            saveFactories = saveBuilder.build();
            for (ModContainer mod : mods) {
                for (Class<?> config : mod.getEntrypoints("gcapi3")) {
                    for (Field rootField : config.getFields()) {
                        ConfigRoot root = rootField.getAnnotation(ConfigRoot.class);
                        if (root != null) {
                            ROOTS.put(loadRoot(mod, root, rootField.get(null)), mod);
                        }
                    }
                }
            }
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("Could not load the configs", e);
        }
    }

    private static ConfigCategoryHandler loadRoot(ModContainer mod, ConfigRoot root, Object rootObject) throws ReflectiveOperationException, IOException {
        Path file = file(mod, root.value());
        Map<?, ?> saved = Files.exists(file) ? GSON.fromJson(Files.readString(file), Map.class) : Map.of();
        ConfigCategoryHandler category = new ConfigCategoryHandler(root.value(), root.visibleName(), true);
        for (Field field : rootObject.getClass().getFields()) {
            ConfigEntry entry = field.getAnnotation(ConfigEntry.class);
            if (entry != null) {
                Object own = field.get(rootObject);
                Object value = saved.containsKey(field.getName()) ? saved.get(field.getName()) : own;
                ConfigEntryHandler<?> handler = loadFactories.get(field.getType()).apply(field.getName(), entry, field, rootObject, false, value, own);
                field.set(rootObject, fieldValue(handler));
                category.entries.add(handler);
            }
        }
        return category;
    }

    /**
     * This stub ignores source and posts no event before saving. GCAPI passes the source on to its
     * config save listeners.
     */
    public static void saveConfig(ModContainer mod, ConfigCategoryHandler category, int source) {
        Map<String, Object> saved = new LinkedHashMap<>();
        try {
            for (ConfigEntryHandler<?> entry : category.entries) {
                Object value = fieldValue(entry);
                entry.parentField.set(entry.parentObject, value);
                saved.put(entry.id, saveFactories.getOrDefault(entry.parentField.getType(), Function.identity()).apply(value));
            }
            Path file = file(mod, category.id);
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(saved));
        } catch (IllegalAccessException | IOException e) {
            throw new IllegalStateException("Could not save " + category.id, e);
        }
    }

    private static <T> Object fieldValue(ConfigEntryHandler<T> entry) {
        return entry.toField(entry.value);
    }

    private static Path file(ModContainer mod, String root) {
        return Path.of("config", mod.getMetadata().getId(), root + ".json");
    }
}
