// Stand-in for the game's RenderSystem, not its code: it keeps the depth state.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static boolean depthTest = true;
    public static boolean depthMask = true;

    public static void disableDepthTest() {
        depthTest = false;
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void depthMask(boolean flag) {
        depthMask = flag;
    }
}
