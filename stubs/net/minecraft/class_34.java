// Stand-in for the game's text renderer: 6 pixels a character, none for a formatting code.
package net.minecraft;

public class class_34 {
    public int method_1901(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00A7') {
                i++;
            } else {
                width += 6;
            }
        }
        return width;
    }

    public void draw(String text, int x, int y) {
        class_584.DRAWN.add("text x=" + x + " y=" + y + " \"" + text + "\"");
    }
}
