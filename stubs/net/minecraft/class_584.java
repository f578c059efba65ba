// Stand-in for the game's screen drawing: DRAWN records the icons and text of a frame.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_584 {
    public static final List<String> DRAWN = new ArrayList<>();

    protected void method_1933(int x1, int y1, int x2, int y2, int colorStart, int colorEnd) {
    }

    protected void method_1936(int x, int y, int u, int v, int width, int height) {
        DRAWN.add("icon x=" + x + " y=" + y + " u=" + u + " v=" + v);
    }
}
