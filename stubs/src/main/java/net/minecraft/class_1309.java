// Stand-in for Minecraft's LivingEntity (class_1309): holds a stack in its hand.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    private class_1799 mainHand = class_1799.EMPTY;

    protected class_1309(class_1937 world) {
        super(world);
    }

    public class_1799 method_5998(class_1268 hand) {
        return mainHand;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public void setMainHand(class_1799 stack) {
        mainHand = stack;
    }
}
