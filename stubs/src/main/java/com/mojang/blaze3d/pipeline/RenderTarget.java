// Stand-in of the host (Minecraft): the main render target, a framebuffer with a colour and a depth texture.
package com.mojang.blaze3d.pipeline;

import static org.lwjgl.opengl.GL30.*;

public class RenderTarget {
    public int f_83915_;
    public int f_83916_;
    private int frameBufferId;
    private int colorTextureId;
    private int depthTextureId;

    public RenderTarget(int width, int height) { this.m_83941_(width, height, false); }

    public int m_83980_() { return this.depthTextureId; }

    public void m_83941_(int width, int height, boolean clearError) {
        if (this.frameBufferId != 0) {
            glDeleteFramebuffers(this.frameBufferId);
            glDeleteTextures(new int[]{this.colorTextureId, this.depthTextureId});
        }
        this.f_83915_ = width;
        this.f_83916_ = height;
        this.colorTextureId = texture(GL_RGBA8, GL_RGBA, GL_UNSIGNED_BYTE);
        this.depthTextureId = texture(GL_DEPTH_COMPONENT, GL_DEPTH_COMPONENT, GL_FLOAT);
        this.frameBufferId = glGenFramebuffers();
        glBindFramebuffer(GL_FRAMEBUFFER, this.frameBufferId);
        glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D, this.colorTextureId, 0);
        glFramebufferTexture2D(GL_FRAMEBUFFER, GL_DEPTH_ATTACHMENT, GL_TEXTURE_2D, this.depthTextureId, 0);
    }

    private int texture(int internalFormat, int format, int type) {
        int id = glGenTextures();
        glBindTexture(GL_TEXTURE_2D, id);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_NEAREST);
        glTexImage2D(GL_TEXTURE_2D, 0, internalFormat, this.f_83915_, this.f_83916_, 0, format, type, 0L);
        return id;
    }

    public void fillDepth(float depth) {
        glBindFramebuffer(GL_FRAMEBUFFER, this.frameBufferId);
        glClearDepth(depth);
        glClear(GL_DEPTH_BUFFER_BIT);
    }
}
