// Stand-in (Minecraft).
package com.mojang.blaze3d.platform;

import org.lwjgl.opengl.GL11;

public class GlStateManager {
    public static void _deleteTexture(int texture) { GL11.glDeleteTextures(texture); }
}
