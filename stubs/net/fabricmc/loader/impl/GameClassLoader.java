// Stand-in for the loader's class loader, set as the system one: it defines the game's and mods'
// classes through Mixin, started with every mod's mixin configs. Libraries go to the parent.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

import net.fabricmc.loader.api.ModContainer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class GameClassLoader extends ClassLoader {
    private static final List<String> PARENT_FIRST = List.of("java.", "jdk.", "sun.", "org.spongepowered.", "org.objectweb.",
            "com.google.", "org.apache.", "org.junit.", "org.opentest4j.", "org.apiguardian.", "net.fabricmc.loader.");
    private boolean mixinStarted;

    public GameClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (PARENT_FIRST.stream().anyMatch(name::startsWith)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            byte[] bytes;
            try {
                bytes = MixinService.readClass(name);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
            if (bytes == null) {
                return super.loadClass(name, resolve);
            }
            // This stub starts Mixin lazily, on the first class read from the class path. Fabric
            // Loader starts Mixin during launch, before any game class is loaded.
            startMixin();
            bytes = MixinService.transformer.transformClassBytes(name, name, bytes);
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    private void startMixin() {
        if (mixinStarted) {
            return;
        }
        mixinStarted = true;
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (ModContainer mod : ModContainer.all()) {
            mod.getMetadata().getMixinConfigs().forEach(Mixins::addConfiguration);
        }
        try {
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not start Mixin", e);
        }
    }
}
