// Stand-in for GCAPI's entry handler; the plain one is a Boolean's, toggled by its button. The
// screen shows `shown` until ScreenBuilder.saveToEntries moves it into value.
package net.glasslauncher.mods.gcapi3.impl.object;

import java.lang.reflect.Field;

import net.glasslauncher.mods.gcapi3.api.ConfigEntry;
import net.glasslauncher.mods.gcapi3.api.ConfigEntryWithButton;

public class ConfigEntryHandler<T> implements ConfigEntryWithButton {
    public final String id;
    public final ConfigEntry configEntry;
    public final Field parentField;
    public final Object parentObject;
    public T value;
    public T shown;

    public ConfigEntryHandler(String id, ConfigEntry configEntry, Field parentField, Object parentObject, boolean multiplayerSynced, T value, T defaultValue) {
        this.id = id;
        this.configEntry = configEntry;
        this.parentField = parentField;
        this.parentObject = parentObject;
        this.value = value;
        this.shown = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick() {
        shown = (T) (Boolean) !(Boolean) shown;
    }

    /** The value as the config field holds it. */
    public Object toField(T value) {
        return value;
    }
}
