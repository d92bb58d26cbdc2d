// Stand-in (Minecraft): the main render target's depth texture.
package com.mojang.blaze3d.pipeline;

import java.util.Arrays;

import static org.lwjgl.opengl.GL30.*;

public class RenderTarget {
    public int f_83915_;
    public int f_83916_;
    private int depthTextureId;

    public RenderTarget(int width, int height) { this.m_83941_(width, height, false); }

    public int m_83980_() { return this.depthTextureId; }

    /**
     * Unlike Minecraft, only a zero-filled depth texture is made here, no framebuffer.
     */
    public void m_83941_(int width, int height, boolean clearError) {
        glDeleteTextures(this.depthTextureId);
        this.f_83915_ = width;
        this.f_83916_ = height;
        this.depthTextureId = glGenTextures();
        this.fillDepth(0);
    }

    public void fillDepth(float depth) {
        float[] pixels = new float[this.f_83915_ * this.f_83916_];
        Arrays.fill(pixels, depth);
        glBindTexture(GL_TEXTURE_2D, this.depthTextureId);
        glTexImage2D(GL_TEXTURE_2D, 0, GL_DEPTH_COMPONENT32F, this.f_83915_, this.f_83916_, 0, GL_DEPTH_COMPONENT, GL_FLOAT, pixels);
    }
}
