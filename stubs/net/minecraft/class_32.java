// Stand-in for the game's screen.
package net.minecraft;

import net.minecraft.client.Minecraft;

public class class_32 extends class_584 {
    public Minecraft field_151;
    public class_34 field_156;
    public int field_152;
    public int field_153;
}
