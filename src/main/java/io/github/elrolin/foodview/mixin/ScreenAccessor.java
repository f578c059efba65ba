/*
 * Exposes four class_32 fields through accessor methods; HandledScreenMixin casts its screen to
 * this interface to get the Minecraft instance, the text renderer and the width and height used
 * for centering.
 */
package io.github.elrolin.foodview.mixin;

import net.minecraft.class_32;
import net.minecraft.class_34;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_32.class)
public interface ScreenAccessor {
    @Accessor("field_151")
    Minecraft foodview$getMinecraft();

    @Accessor("field_156")
    class_34 foodview$getTextRenderer();

    @Accessor("field_152")
    int foodview$getWidth();

    @Accessor("field_153")
    int foodview$getHeight();
}
