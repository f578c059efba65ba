// Stand-in for the game's container.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_71 {
    public final List<class_133> field_2734 = new ArrayList<>();
}
