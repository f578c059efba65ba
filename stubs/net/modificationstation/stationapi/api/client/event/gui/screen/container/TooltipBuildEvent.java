// Stand-in for StationAPI's event posted while a container screen builds a tooltip.
package net.modificationstation.stationapi.api.client.event.gui.screen.container;

import java.util.List;

import net.minecraft.class_31;

public class TooltipBuildEvent {
    public final class_31 itemStack;
    private final List<String> tooltip;

    public TooltipBuildEvent(class_31 itemStack, List<String> tooltip) {
        this.itemStack = itemStack;
        this.tooltip = tooltip;
    }

    public void add(String line) {
        tooltip.add(line);
    }
}
