/*
 * Saves the FoodView config as soon as a button-style config entry is clicked on the config
 * screen, rather than only when the screen is left. The hook runs in ScreenBuilder.method_120
 * right after ConfigEntryWithButton.onClick() returns, and acts only when the screen belongs to
 * the mod with id "foodview" and shows the root category.
 */
package io.github.elrolin.foodview.mixin;

import net.fabricmc.loader.api.ModContainer;
import net.glasslauncher.mods.gcapi3.impl.GCCore;
import net.glasslauncher.mods.gcapi3.impl.object.ConfigCategoryHandler;
import net.glasslauncher.mods.gcapi3.impl.screen.ScreenBuilder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ScreenBuilder.class)
public abstract class GcapiScreenBuilderMixin {
    private static final String FOODVIEW_ID = "foodview";

    @Shadow
    protected ConfigCategoryHandler baseCategory;

    @Shadow
    protected ModContainer mod;

    @Shadow
    public abstract void saveToEntries();

    @Inject(method = "method_120", at = @At(value = "INVOKE", target = "Lnet/glasslauncher/mods/gcapi3/api/ConfigEntryWithButton;onClick()V", shift = At.Shift.AFTER))
    private void foodview$saveOnClick(CallbackInfo ci) {
        // Other mods' config screens also run this injected code, so it stops unless the screen's
        // mod id matches.
        if (!FOODVIEW_ID.equals(mod.getMetadata().getId())) {
            return;
        }

        if (!baseCategory.isRoot) {
            return;
        }

        // Copies the screen's current values into the entries first, so the save that follows
        // writes the value the click just changed.
        saveToEntries();
        GCCore.saveConfig(mod, baseCategory, 32);
    }
}
