// Stand-in for the game's container screen: method_118 draws the hovered stack's tooltip,
// its name and then TooltipBuildEvent's lines, unless the cursor carries a stack.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.modificationstation.stationapi.api.StationAPI;
import net.modificationstation.stationapi.api.client.event.gui.screen.container.TooltipBuildEvent;

import org.lwjgl.opengl.GL11;

public class class_293 extends class_32 {
    protected int field_1152 = 176;
    protected int field_1153 = 166;
    public class_71 field_1154;

    public class_293(class_71 container) {
        this.field_1154 = container;
    }

    /**
     * This stub draws only the hovered slot's tooltip and posts TooltipBuildEvent itself. In the
     * game, the screen also draws its background and slots, and StationAPI's patch posts that
     * event.
     */
    public void method_118(int mouseX, int mouseY, float delta) {
        int x = mouseX - (field_152 - field_1152) / 2;
        int y = mouseY - (field_153 - field_1153) / 2;
        for (class_133 slot : field_1154.field_2734) {
            if (x >= slot.field_500 - 1 && x < slot.field_500 + 17 && y >= slot.field_501 - 1 && y < slot.field_501 + 17) {
                if (slot.method_476() && field_151.field_2806.field_519.method_689() == null) {
                    List<String> lines = new ArrayList<>(List.of(slot.method_472().method_694().name));
                    StationAPI.post(new TooltipBuildEvent(slot.method_472(), lines));
                    int width = lines.stream().mapToInt(field_156::method_1901).max().getAsInt();
                    method_1933(x + 9, y - 15, x + 15 + width, y - 9 + lines.size() * 10, 0xF0100010, 0xF0100010);
                    for (int i = 0; i < lines.size(); i++) {
                        field_156.draw(lines.get(i), x + 12, y - 12 + i * 10);
                    }
                }
                break;
            }
        }
        GL11.glPopMatrix();
        GL11.glPopMatrix();
    }
}
