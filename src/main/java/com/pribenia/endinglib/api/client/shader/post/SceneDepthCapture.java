/*
 * Copies a source depth texture into a private single-channel float texture by drawing three
 * vertices with a small shader, and keeps the inverse of the given projection next to it. capture
 * is the render-thread entry point: it snapshots the touched GL state in GlState, lazily builds
 * the program, vertex array and optional sampler, reallocates the target when the source size
 * changes, draws, then restores the state. valid says whether the last capture finished, and
 * failed latches after an exception so later captures return at once until resize or close clears
 * it. ensureTarget writes into GlState.textureBinding so the restore never rebinds a texture it
 * freed.
 */
package com.pribenia.endinglib.api.client.shader.post;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.pribenia.endinglib.EndingLibrary;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.joml.Matrix4f;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GL33;
import org.lwjgl.system.MemoryStack;

import static org.lwjgl.opengl.GL33.*;

final class SceneDepthCapture implements AutoCloseable {
    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Reused across captures and returned by the getter as the same instance, so holders see it
     * change on each successful capture.
     */
    private final Matrix4f inverseProjection = new Matrix4f();
    private int texture;
    private int framebuffer;
    private int width;
    private int height;
    private int program;
    private int sourceUniform;
    private int vertexArray;
    private int sampler;
    private boolean valid;
    /**
     * Set only by capture's catch; while true, capture does nothing.
     */
    private boolean failed;

    void invalidate() {
        this.valid = false;
    }

    boolean isValid() {
        return this.valid;
    }

    int getTextureId() {
        // Returns -1 instead of the stale name so callers cannot sample a target left over from a
        // failed or skipped capture.
        return this.valid ? this.texture : -1;
    }

    Matrix4f getInverseProjection() {
        return this.inverseProjection;
    }

    void capture(int sourceTexture, Matrix4f projection) {
        RenderSystem.assertOnRenderThread();
        this.valid = false;
        // glIsTexture rejects names that were never created or were already deleted, leaving valid
        // false with no GL work done.
        if (this.failed || sourceTexture <= 0 || !glIsTexture(sourceTexture)) {
            return;
        }
        try (MemoryStack stack = MemoryStack.stackPush()) {
            // GlState is taken before any binding changes, and try-with-resources closes it before
            // the catch runs, so state is restored on the early return and on exceptions alike.
            try (GlState state = new GlState(stack)) {
                glActiveTexture(GL_TEXTURE0);
                glBindTexture(GL_TEXTURE_2D, sourceTexture);
                int mainWidth = glGetTexLevelParameteri(GL_TEXTURE_2D, 0, GL_TEXTURE_WIDTH);
                int mainHeight = glGetTexLevelParameteri(GL_TEXTURE_2D, 0, GL_TEXTURE_HEIGHT);
                if (mainWidth <= 0 || mainHeight <= 0) {
                    return;
                }
                ensureProgram(state.hasSamplers);
                ensureTarget(mainWidth, mainHeight, state);
                // Bound after ensureTarget because that call may have replaced the framebuffer
                // name.
                glBindFramebuffer(GL_DRAW_FRAMEBUFFER, this.framebuffer);
                glViewport(0, 0, this.width, this.height);
                for (int capability : GlState.DISABLED_CAPABILITIES) {
                    glDisable(capability);
                }
                glDisablei(GL_BLEND, 0);
                glColorMaski(0, true, true, true, true);
                glPolygonMode(GL_FRONT_AND_BACK, GL_FILL);
                glUseProgram(this.program);
                glUniform1i(this.sourceUniform, 0);
                // Rebinds the source because ensureTarget may have left the new target bound on
                // unit 0, which would make the draw read the texture it writes.
                glBindTexture(GL_TEXTURE_2D, sourceTexture);
                // When samplers exist, a sampler object on unit 0 overrides the texture's own
                // parameters, so binding ours fixes nearest, clamped and non-compare reads.
                if (state.hasSamplers) {
                    GL33.glBindSampler(0, this.sampler);
                }
                // The vertex array has no buffers attached, so the three vertices carry no
                // attributes.
                glBindVertexArray(this.vertexArray);
                glDrawArrays(GL_TRIANGLES, 0, 3);
                // set copies the values into the held matrix before inverting, so the caller's
                // projection is left unchanged.
                this.inverseProjection.set(projection).invert();
                this.valid = true;
            }
        } catch (IOException | RuntimeException exception) {
            this.valid = false;
            this.failed = true;
            this.deleteResources();
            LOGGER.warn("Failed to capture post-processing scene depth; retry after resource rebuild", exception);
        }
    }

    /**
     * Keeps the target while the size matches, e.g. 1920x1080 twice in a row allocates once, and a
     * resize to 1280x720 deletes and recreates both the texture and the framebuffer.
     */
    private void ensureTarget(int sourceWidth, int sourceHeight, GlState state) {
        if (this.texture != 0 && this.width == sourceWidth && this.height == sourceHeight) {
            return;
        }
        // Clears the saved binding when it names the texture about to be deleted, so GlState.close
        // binds 0 rather than a freed name.
        if (this.texture != 0 && state.textureBinding == this.texture) {
            state.textureBinding = 0;
        }
        this.deleteTarget();
        this.texture = glGenTextures();
        this.framebuffer = glGenFramebuffers();
        if (this.texture == 0 || this.framebuffer == 0) {
            throw new IllegalStateException("Cannot allocate scene depth target");
        }
        glBindTexture(GL_TEXTURE_2D, this.texture);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_NEAREST);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
        // With no unpack buffer bound, the 0L data argument means no initial data instead of an
        // offset into a buffer; GlState restores the old binding.
        glBindBuffer(GL_PIXEL_UNPACK_BUFFER, 0);
        glTexImage2D(GL_TEXTURE_2D, 0, GL_R32F, sourceWidth, sourceHeight, 0, GL_RED, GL_FLOAT, 0L);
        glBindFramebuffer(GL_DRAW_FRAMEBUFFER, this.framebuffer);
        glFramebufferTexture2D(GL_DRAW_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D, this.texture, 0);
        // Routes fragment output 0, bound to SavedDepth before linking, to the texture attachment.
        glDrawBuffer(GL_COLOR_ATTACHMENT0);
        int status = glCheckFramebufferStatus(GL_DRAW_FRAMEBUFFER);
        if (status != GL_FRAMEBUFFER_COMPLETE) {
            throw new IllegalStateException("Incomplete scene depth framebuffer: " + status);
        }
        this.width = sourceWidth;
        this.height = sourceHeight;
    }

    /**
     * A nonzero program means the build completed, since any throw below reaches capture's catch,
     * which deletes the program, vertex array and sampler together.
     */
    private void ensureProgram(boolean hasSamplers) throws IOException {
        if (this.program != 0) {
            return;
        }
        int vertex = compileShader(GL_VERTEX_SHADER, "scene_depth_copy.vsh");
        int fragment = 0;
        try {
            fragment = compileShader(GL_FRAGMENT_SHADER, "scene_depth_copy.fsh");
            this.program = glCreateProgram();
            glAttachShader(this.program, vertex);
            glAttachShader(this.program, fragment);
            // Output locations only take effect at link time, so this must come before
            // glLinkProgram.
            glBindFragDataLocation(this.program, 0, "SavedDepth");
            glLinkProgram(this.program);
            if (glGetProgrami(this.program, GL_LINK_STATUS) == GL_FALSE) {
                throw new IllegalStateException("Cannot link scene depth shader: " + glGetProgramInfoLog(this.program));
            }
            this.sourceUniform = glGetUniformLocation(this.program, "SourceDepth");
            if (this.sourceUniform < 0) {
                throw new IllegalStateException("Scene depth shader is missing SourceDepth");
            }
        } finally {
            glDeleteShader(vertex);
            if (fragment != 0) {
                glDeleteShader(fragment);
            }
        }

        this.vertexArray = glGenVertexArrays();
        if (this.vertexArray == 0) {
            throw new IllegalStateException("Cannot allocate scene depth vertex array");
        }
        if (hasSamplers) {
            this.sampler = GL33.glGenSamplers();
            if (this.sampler == 0) {
                throw new IllegalStateException("Cannot allocate scene depth sampler");
            }
            GL33.glSamplerParameteri(this.sampler, GL_TEXTURE_MIN_FILTER, GL_NEAREST);
            GL33.glSamplerParameteri(this.sampler, GL_TEXTURE_MAG_FILTER, GL_NEAREST);
            GL33.glSamplerParameteri(this.sampler, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
            GL33.glSamplerParameteri(this.sampler, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
            // Turns off depth comparison so a depth source returns raw depth values instead of
            // comparison results.
            GL33.glSamplerParameteri(this.sampler, GL33.GL_TEXTURE_COMPARE_MODE, GL_NONE);
        }
    }

    private static int compileShader(int type, String file) throws IOException {
        ResourceLocation location = new ResourceLocation(EndingLibrary.MODID, "shaders/program/" + file);
        String source;
        try (InputStream stream = Minecraft.m_91087_().m_91098_().m_215595_(location)) {
            source = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
        int shader = glCreateShader(type);
        try {
            glShaderSource(shader, source);
            glCompileShader(shader);
            if (glGetShaderi(shader, GL_COMPILE_STATUS) == GL_FALSE) {
                throw new IllegalStateException("Cannot compile " + location + ": " + glGetShaderInfoLog(shader));
            }
            return shader;
        } catch (RuntimeException exception) {
            glDeleteShader(shader);
            throw exception;
        }
    }

    /**
     * Frees only the size-dependent target and keeps the program, and clearing failed lets the
     * next capture retry and reallocate at the new size.
     */
    void resize() {
        RenderSystem.assertOnRenderThreadOrInit();
        this.invalidate();
        this.failed = false;
        this.deleteTarget();
    }

    @Override
    public void close() {
        // Clearing failed leaves the object reusable, since capture rebuilds every resource
        // lazily.
        RenderSystem.assertOnRenderThreadOrInit();
        this.invalidate();
        this.failed = false;
        this.deleteResources();
    }

    private void deleteTarget() {
        if (this.framebuffer != 0) {
            glDeleteFramebuffers(this.framebuffer);
        }
        if (this.texture != 0) {
            GlStateManager._deleteTexture(this.texture);
        }
        // Zeroing the size means ensureTarget's match check cannot pass for a deleted target.
        this.height = 0;
        this.width = 0;
        this.framebuffer = 0;
        this.texture = 0;
    }

    private void deleteResources() {
        this.deleteTarget();
        if (this.program != 0) {
            glDeleteProgram(this.program);
        }
        if (this.vertexArray != 0) {
            glDeleteVertexArrays(this.vertexArray);
        }
        if (this.sampler != 0) {
            GL33.glDeleteSamplers(this.sampler);
        }
        this.sampler = 0;
        this.vertexArray = 0;
        this.program = 0;
    }

    // Saves the GL state touched by the depth copy and restores it on close.
    private static final class GlState implements AutoCloseable {
        /**
         * capture disables each of these, and close re-enables or disables each one from the
         * matching entry in enabled.
         */
        private static final int[] DISABLED_CAPABILITIES = new int[]{
                GL_DEPTH_TEST,
                GL_STENCIL_TEST,
                GL_CULL_FACE,
                GL_SCISSOR_TEST,
                GL_COLOR_LOGIC_OP,
                GL_DITHER,
                GL_RASTERIZER_DISCARD,
                GL_FRAMEBUFFER_SRGB,
        };

        private final boolean[] enabled = new boolean[DISABLED_CAPABILITIES.length];
        private final boolean blend = GL30.glIsEnabledi(GL_BLEND, 0);
        private final int drawFramebuffer = glGetInteger(GL_DRAW_FRAMEBUFFER_BINDING);
        private final int readFramebuffer = glGetInteger(GL_READ_FRAMEBUFFER_BINDING);
        private final int program = glGetInteger(GL_CURRENT_PROGRAM);
        private final int vertexArray = glGetInteger(GL_VERTEX_ARRAY_BINDING);
        private final int activeTexture = glGetInteger(GL_ACTIVE_TEXTURE);
        private final int unpackBuffer = glGetInteger(GL_PIXEL_UNPACK_BUFFER_BINDING);
        /**
         * The sampler path needs GL 3.3 or the sampler-object extension; without it only the
         * texture's own parameters govern sampling.
         */
        private final boolean hasSamplers = GL.getCapabilities().OpenGL33 || GL.getCapabilities().GL_ARB_sampler_objects;
        private final int sampler;
        private final IntBuffer viewport;
        private final IntBuffer polygonMode;
        private final ByteBuffer colorMask;
        /**
         * Not final so ensureTarget can clear it when it deletes the bound texture.
         */
        private int textureBinding;

        /**
         * The buffers come from the caller's MemoryStack frame, so this object must be closed
         * before that frame is popped, as capture's nested try blocks do.
         */
        private GlState(MemoryStack stack) {
            this.viewport = stack.mallocInt(4);
            this.polygonMode = stack.mallocInt(2);
            this.colorMask = stack.malloc(4);
            glGetIntegerv(GL_VIEWPORT, viewport);
            glGetIntegerv(GL_POLYGON_MODE, polygonMode);
            glGetBooleanv(GL_COLOR_WRITEMASK, colorMask);
            for (int i = 0; i < this.enabled.length; i++) {
                this.enabled[i] = glIsEnabled(DISABLED_CAPABILITIES[i]);
            }
            // activeTexture was already read by a field initializer, which runs before this body,
            // so switching to unit 0 here does not lose the caller's unit.
            glActiveTexture(GL_TEXTURE0);
            this.textureBinding = glGetInteger(GL_TEXTURE_BINDING_2D);
            this.sampler = this.hasSamplers ? GL30.glGetIntegeri(GL33.GL_SAMPLER_BINDING, 0) : 0;
        }

        @Override
        public void close() {
            glBindFramebuffer(GL_DRAW_FRAMEBUFFER, this.drawFramebuffer);
            glBindFramebuffer(GL_READ_FRAMEBUFFER, this.readFramebuffer);
            glViewport(this.viewport.get(0), this.viewport.get(1), this.viewport.get(2), this.viewport.get(3));
            glUseProgram(this.program);
            glBindVertexArray(this.vertexArray);
            // The unit-0 texture and sampler are restored with unit 0 active, and the caller's
            // active unit is set back only afterwards.
            glActiveTexture(GL_TEXTURE0);
            glBindTexture(GL_TEXTURE_2D, this.textureBinding);
            if (this.hasSamplers) {
                GL33.glBindSampler(0, this.sampler);
            }
            glActiveTexture(this.activeTexture);
            glBindBuffer(GL_PIXEL_UNPACK_BUFFER, this.unpackBuffer);
            // Only the first saved polygon mode value is applied to both faces.
            glPolygonMode(GL_FRONT_AND_BACK, this.polygonMode.get(0));
            glColorMaski(0, this.colorMask.get(0) != 0, this.colorMask.get(1) != 0, this.colorMask.get(2) != 0, this.colorMask.get(3) != 0);
            if (this.blend) {
                GL30.glEnablei(GL_BLEND, 0);
            } else {
                GL30.glDisablei(GL_BLEND, 0);
            }
            for (int i = 0; i < this.enabled.length; i++) {
                if (this.enabled[i]) {
                    glEnable(DISABLED_CAPABILITIES[i]);
                } else {
                    glDisable(DISABLED_CAPABILITIES[i]);
                }
            }
        }
    }
}
