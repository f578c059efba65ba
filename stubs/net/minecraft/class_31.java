// Stand-in for the game's item stack.
package net.minecraft;

public class class_31 {
    private final Item item;

    public class_31(Item item) {
        this.item = item;
    }

    public Item method_694() {
        return item;
    }
}
