// Stand-in (Minecraft).
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;

import org.joml.Matrix4f;

public class GameRenderer {
    public Matrix4f m_253088_(double fov) {
        Minecraft mc = Minecraft.m_91087_();
        // Far fixed at 256; Minecraft's follows render distance.
        return new Matrix4f().perspective((float) Math.toRadians(fov), (float) mc.window.m_85443_() / mc.window.m_85444_(), 0.05f, 256.0f);
    }
}
