/*
 * Registers load and save conversions for the three enum types in FoodViewConfig with the config
 * library. On load, each type gets an EnumConfigEntryHandler bound to its own enum class, with the
 * current and default values passed through DefaultFactoryProvider.enumOrOrdinalToOrdinal. On
 * save, the same conversion is applied to the value. Because both directions use that conversion,
 * a stored setting follows the constant's ordinal, so reordering or inserting enum constants
 * changes which choice an existing saved value maps to.
 */
package io.github.elrolin.foodview.config;

import com.google.common.collect.ImmutableMap;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.function.Function;

import net.glasslauncher.mods.gcapi3.api.ConfigEntry;
import net.glasslauncher.mods.gcapi3.api.ConfigFactoryProvider;
import net.glasslauncher.mods.gcapi3.impl.SeptFunction;
import net.glasslauncher.mods.gcapi3.impl.factory.DefaultFactoryProvider;
import net.glasslauncher.mods.gcapi3.impl.object.ConfigEntryHandler;
import net.glasslauncher.mods.gcapi3.impl.object.entry.EnumConfigEntryHandler;

public class FoodViewConfigFactoryProvider implements ConfigFactoryProvider {
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void provideLoadFactories(ImmutableMap.Builder<Type, SeptFunction<String, ConfigEntry, Field, Object, Boolean, Object, Object, ConfigEntryHandler<?>>> builder) {
        // The lambda receives the entry id, annotation, field, owning object, sync flag, value and
        // default in that order and forwards them unchanged, except that value and default become
        // ordinals.
        builder.put(FoodViewConfig.DisplayMode.class, (id, configEntry, parentField, parentObject, multiplayerSynced, value, defaultValue) -> new EnumConfigEntryHandler(
                id,
                configEntry,
                parentField,
                parentObject,
                multiplayerSynced,
                DefaultFactoryProvider.enumOrOrdinalToOrdinal(value),
                DefaultFactoryProvider.enumOrOrdinalToOrdinal(defaultValue),
                FoodViewConfig.DisplayMode.class
        ));

        // Same construction as for DisplayMode; only the enum class passed last differs, and it
        // tells the handler which constants to offer.
        builder.put(FoodViewConfig.TextColor.class, (id, configEntry, parentField, parentObject, multiplayerSynced, value, defaultValue) -> new EnumConfigEntryHandler(
                id,
                configEntry,
                parentField,
                parentObject,
                multiplayerSynced,
                DefaultFactoryProvider.enumOrOrdinalToOrdinal(value),
                DefaultFactoryProvider.enumOrOrdinalToOrdinal(defaultValue),
                FoodViewConfig.TextColor.class
        ));

        // Same construction again for TextStyle.
        builder.put(FoodViewConfig.TextStyle.class, (id, configEntry, parentField, parentObject, multiplayerSynced, value, defaultValue) -> new EnumConfigEntryHandler(
                id,
                configEntry,
                parentField,
                parentObject,
                multiplayerSynced,
                DefaultFactoryProvider.enumOrOrdinalToOrdinal(value),
                DefaultFactoryProvider.enumOrOrdinalToOrdinal(defaultValue),
                FoodViewConfig.TextStyle.class
        ));
    }

    @Override
    public void provideSaveFactories(ImmutableMap.Builder<Type, Function<Object, Object>> builder) {
        // Each enum type needs an entry here as well as in provideLoadFactories, so values are
        // written in the same form they are read back.
        builder.put(FoodViewConfig.DisplayMode.class, DefaultFactoryProvider::enumOrOrdinalToOrdinal);
        builder.put(FoodViewConfig.TextColor.class, DefaultFactoryProvider::enumOrOrdinalToOrdinal);
        builder.put(FoodViewConfig.TextStyle.class, DefaultFactoryProvider::enumOrOrdinalToOrdinal);
    }
}
