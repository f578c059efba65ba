// Stand-in for the game's item.
package net.minecraft;

public class Item {
    public final String name;

    public Item(String name) {
        this.name = name;
    }
}
