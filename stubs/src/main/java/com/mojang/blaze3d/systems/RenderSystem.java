// Stand-in (Minecraft).
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static Thread renderThread;

    public static void assertOnRenderThread() {
        if (Thread.currentThread() != renderThread) throw new IllegalStateException("Rendersystem called from wrong thread");
    }

    /**
     * No init-phase exemption, unlike Minecraft.
     */
    public static void assertOnRenderThreadOrInit() { assertOnRenderThread(); }
}
