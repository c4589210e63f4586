// Stand-in for Minecraft's StructurePlacementData (class_3492): mirror, rotation and pivot of a placement.
package net.minecraft;

public class class_3492 {
    private class_2470 rotation = class_2470.field_11467;
    private class_2338 position = class_2338.field_10980;

    /** The stand-in has no mirror but NONE. */
    public class_3492 method_15125(class_2415 mirror) {
        return this;
    }

    public class_3492 method_15123(class_2470 rotation) {
        this.rotation = rotation;
        return this;
    }

    public class_3492 method_15119(class_2338 position) {
        this.position = position;
        return this;
    }

    public class_2470 rotation() {
        return rotation;
    }

    public class_2338 position() {
        return position;
    }
}
