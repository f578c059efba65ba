// Stand-in for StationAPI's event bus.
package net.modificationstation.stationapi.api;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.ModContainer;
import net.mine_diver.unsafeevents.listener.EventListener;
import net.modificationstation.stationapi.api.event.mod.InitEvent;

public class StationAPI {
    private static final Map<Class<?>, List<Method>> LISTENERS = new HashMap<>();

    /** Registers the mods' listeners, then posts InitEvent. */
    public static void init(List<ModContainer> mods) {
        LISTENERS.clear();
        for (ModContainer mod : mods) {
            for (Class<?> listeners : mod.getEntrypoints("stationapi:event_bus")) {
                for (Method method : listeners.getMethods()) {
                    if (method.isAnnotationPresent(EventListener.class)) {
                        LISTENERS.computeIfAbsent(method.getParameterTypes()[0], type -> new ArrayList<>()).add(method);
                    }
                }
            }
        }
        post(new InitEvent());
    }

    public static void post(Object event) {
        // This stub invokes listeners without an instance, so only static ones run, and it matches
        // only each listener's first parameter's exact class.
        for (Method method : LISTENERS.getOrDefault(event.getClass(), List.of())) {
            try {
                method.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
