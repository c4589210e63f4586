// Stand-in for Minecraft's PlayerEntity (class_1657): a game mode and an inventory.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    public final class_1661 inventory = new class_1661();
    protected class_1934 gameMode = class_1934.field_9220;

    protected class_1657(class_1937 world) {
        super(world);
    }

    public abstract class_1934 method_68876();

    public void setGameMode(class_1934 gameMode) {
        this.gameMode = gameMode;
    }
}
