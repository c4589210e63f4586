// Stand-in for Minecraft's PlayerInventory (class_1661): the stacks a player carries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661 {
    public final List<class_1799> stacks = new ArrayList<>();

    /** Adds the stack and answers how many items did not fit: none, here. */
    private int method_7366(class_1799 stack) {
        stacks.add(stack);
        return 0;
    }
}
