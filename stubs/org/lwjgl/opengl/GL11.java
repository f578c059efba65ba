// Stand-in for LWJGL's GL11, the renderer: real constant values, calls that do nothing.
package org.lwjgl.opengl;

/**
 * In this stub every call does nothing; LWJGL's GL11 passes each call to the current OpenGL
 * context.
 */
public final class GL11 {
    public static final int GL_SRC_ALPHA = 0x0302;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 0x0303;
    public static final int GL_LIGHTING = 0x0B50;
    public static final int GL_DEPTH_TEST = 0x0B71;
    public static final int GL_BLEND = 0x0BE2;
    public static final int GL_TEXTURE_2D = 0x0DE1;

    private GL11() {
    }

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
    }

    public static void glBindTexture(int target, int texture) {
    }

    public static void glColor4f(float red, float green, float blue, float alpha) {
    }

    public static void glPopMatrix() {
    }
}
