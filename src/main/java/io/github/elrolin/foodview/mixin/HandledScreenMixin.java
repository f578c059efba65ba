/*
 * Draws heart icons beside the tooltip of the hovered slot in class_293 screens, injected just
 * before the second glPopMatrix call in method_118. It repeats the tooltip listener's checks and
 * arithmetic: config enabled with hearts shown, no stack from method_689, a hovered slot whose
 * stack item is a class_554 with a positive method_1835 value. It finds the hovered slot by
 * hit-testing the slots in field_1154.field_2734 against the mouse, then shifts the icons past the
 * measured text width so they land on the blank padding the listener adds to the tooltip.
 */
package io.github.elrolin.foodview.mixin;

import io.github.elrolin.foodview.config.FoodViewConfig;

import net.minecraft.class_133;
import net.minecraft.class_293;
import net.minecraft.class_31;
import net.minecraft.class_34;
import net.minecraft.class_554;
import net.minecraft.class_71;
import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_293.class)
public abstract class HandledScreenMixin {
    /**
     * Texture u offsets for the two icon kinds; HEART_SIZE is both the drawn size and the step
     * between icons.
     */
    private static final int FULL_HEART_U = 52;
    private static final int HALF_HEART_U = 61;
    private static final int HEART_V = 0;
    private static final int HEART_SIZE = 9;
    /**
     * Gap in pixels between text and the first icon, applied only when text is shown.
     */
    private static final int ICON_SPACING = 2;

    @Shadow
    protected int field_1152;

    @Shadow
    protected int field_1153;

    @Shadow
    public class_71 field_1154;

    @Inject(method = "method_118", at = @At(value = "INVOKE", target = "Lorg/lwjgl/opengl/GL11;glPopMatrix()V", ordinal = 1, shift = At.Shift.BEFORE, remap = false))
    private void foodview$renderHeartOverlay(int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (!FoodViewConfig.isEnabled() || !FoodViewConfig.showHearts()) {
            return;
        }

        ScreenAccessor screen = (ScreenAccessor) this;
        class_31 cursorStack = screen.foodview$getMinecraft().field_2806.field_519.method_689();
        // Nothing is drawn while method_689 returns a stack.
        if (cursorStack != null) {
            return;
        }

        class_133 slot = foodview$getSlotAt(mouseX, mouseY);
        // Only slots for which method_476 returns true are considered.
        if (slot == null || !slot.method_476()) {
            return;
        }

        class_31 stack = slot.method_472();
        if (stack == null || !(stack.method_694() instanceof class_554)) {
            return;
        }

        class_554 foodItem = (class_554) stack.method_694();
        int healthRestored = foodItem.method_1835();

        if (healthRestored <= 0) {
            return;
        }

        int fullHearts = healthRestored / 2;
        boolean halfHeart = healthRestored % 2 == 1;
        int iconCount = fullHearts + (halfHeart ? 1 : 0);

        if (iconCount <= 0) {
            return;
        }

        // Container origin, e.g. screen width 320 and field_1152 176 give originX 72; drawing uses
        // coordinates relative to this origin.
        int originX = (screen.foodview$getWidth() - field_1152) / 2;
        int originY = (screen.foodview$getHeight() - field_1153) / 2;
        // Anchor 12 pixels right of and 12 pixels above the mouse.
        int x = mouseX - originX + 12;
        int y = mouseY - originY - 12;

        int textWidth = 0;
        if (FoodViewConfig.showText()) {
            class_34 textRenderer = screen.foodview$getTextRenderer();
            FoodViewConfig.TextStyle style = FoodViewConfig.getTextStyle();
            // Bold and italic text render slightly wider than the plain measurement
            int stylePadding = 0;
            if (style.isBold()) {
                stylePadding++;
            }
            if (style.isItalic()) {
                stylePadding += 2;
            }
            // The same string the tooltip shows, measured with method_1901; e.g. "2.5" in
            // BOLD_ITALIC adds 3 pixels to its measured width.
            textWidth = textRenderer.method_1901(formatHearts(fullHearts, halfHeart)) + stylePadding;
        }

        int iconX = x + textWidth + (FoodViewConfig.showText() ? ICON_SPACING : 0);
        // Icons sit 10 pixels below the anchor.
        int iconY = y + 10;

        Minecraft minecraft = screen.foodview$getMinecraft();
        // Gets the texture id for "/gui/icons.png" through method_1100, then binds it below so
        // drawTexture samples the heart icons.
        int textureId = minecraft.field_2814.method_1100("/gui/icons.png");

        DrawContextInvoker context = (DrawContextInvoker) this;
        // Lighting and depth testing are switched off and alpha blending on for the icons, then
        // switched back after drawing.
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);

        // Example: 5 puts full hearts at iconX and iconX+9 and the half heart at iconX+18.
        for (int i = 0; i < fullHearts; i++) {
            context.foodview$drawTexture(iconX + i * HEART_SIZE, iconY, FULL_HEART_U, HEART_V, HEART_SIZE, HEART_SIZE);
        }
        if (halfHeart) {
            context.foodview$drawTexture(iconX + fullHearts * HEART_SIZE, iconY, HALF_HEART_U, HEART_V, HEART_SIZE, HEART_SIZE);
        }

        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_LIGHTING);
    }

    @Unique
    private String formatHearts(int fullHearts, boolean halfHeart) {
        if (halfHeart) {
            return fullHearts + ".5";
        }
        return Integer.toString(fullHearts);
    }

    @Unique
    private class_133 foodview$getSlotAt(int x, int y) {
        // Returns the first slot in list order that contains the point, or null if none does.
        for (int i = 0; i < this.field_1154.field_2734.size(); i++) {
            class_133 slot = (class_133) this.field_1154.field_2734.get(i);
            if (foodview$isPointOverSlot(slot, x, y)) {
                return slot;
            }
        }

        return null;
    }

    @Unique
    private boolean foodview$isPointOverSlot(class_133 slot, int x, int y) {
        ScreenAccessor screen = (ScreenAccessor) this;
        int originX = (screen.foodview$getWidth() - field_1152) / 2;
        int originY = (screen.foodview$getHeight() - field_1153) / 2;
        x -= originX;
        y -= originY;
        // Hit box spans one pixel beyond each side of the 16-pixel slot: a slot at field_500 8
        // accepts relative x from 7 to 24.
        return x >= slot.field_500 - 1 && x < slot.field_500 + 16 + 1 && y >= slot.field_501 - 1 && y < slot.field_501 + 16 + 1;
    }
}
