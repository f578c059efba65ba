/*
 * Exposes class_584's method_1933 and method_1936 through invoker methods; HandledScreenMixin
 * casts its screen to this interface and calls foodview$drawTexture to draw heart icons.
 */
package io.github.elrolin.foodview.mixin;

import net.minecraft.class_584;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_584.class)
public interface DrawContextInvoker {
    @Invoker("method_1933")
    void foodview$fillGradient(int x1, int y1, int x2, int y2, int colorStart, int colorEnd);

    @Invoker("method_1936")
    void foodview$drawTexture(int x, int y, int u, int v, int width, int height);
}
