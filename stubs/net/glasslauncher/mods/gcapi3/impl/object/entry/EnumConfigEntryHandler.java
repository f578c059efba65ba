// Stand-in for GCAPI's enum entry: an ordinal, stepped by its button.
package net.glasslauncher.mods.gcapi3.impl.object.entry;

import java.lang.reflect.Field;

import net.glasslauncher.mods.gcapi3.api.ConfigEntry;
import net.glasslauncher.mods.gcapi3.impl.object.ConfigEntryHandler;

public class EnumConfigEntryHandler<T extends Enum<T>> extends ConfigEntryHandler<Integer> {
    private final Class<T> enumClass;

    public EnumConfigEntryHandler(String id, ConfigEntry configEntry, Field parentField, Object parentObject, boolean multiplayerSynced, Integer value, Integer defaultValue, Class<T> enumClass) {
        super(id, configEntry, parentField, parentObject, multiplayerSynced, value, defaultValue);
        this.enumClass = enumClass;
    }

    @Override
    public Object toField(Integer ordinal) {
        return enumClass.getEnumConstants()[ordinal];
    }

    @Override
    public void onClick() {
        shown = (shown + 1) % enumClass.getEnumConstants().length;
    }
}
