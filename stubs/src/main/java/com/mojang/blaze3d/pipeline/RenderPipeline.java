// Stand-in for Minecraft's RenderPipeline: names how a GUI element is drawn; the stand-in draws flat.
package com.mojang.blaze3d.pipeline;

public class RenderPipeline {
    private final String name;

    public RenderPipeline(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
