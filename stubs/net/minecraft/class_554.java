// Stand-in for the game's food item.
package net.minecraft;

public class class_554 extends Item {
    private final int healthRestored;

    /**
     * Takes a name where the game's food item takes a numeric item id.
     */
    public class_554(String name, int healthRestored) {
        super(name);
        this.healthRestored = healthRestored;
    }

    public int method_1835() {
        return healthRestored;
    }
}
