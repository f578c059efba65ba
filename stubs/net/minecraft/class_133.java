// Stand-in for the game's container slot; method_476 tells whether it holds a stack.
package net.minecraft;

public class class_133 {
    public final int field_500;
    public final int field_501;
    private final class_31 stack;

    public class_133(int x, int y, class_31 stack) {
        this.field_500 = x;
        this.field_501 = y;
        this.stack = stack;
    }

    public class_31 method_472() {
        return stack;
    }

    public boolean method_476() {
        return stack != null;
    }
}
