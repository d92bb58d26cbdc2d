package com.pribenia.endinglib.api.client.shader.post;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.lwjgl.opengl.GL11.*;

import java.io.FileNotFoundException;
import java.io.InputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ReloadableResourceManager;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

// On real GL (Mesa under Xvfb), on the thread that made the Minecraft stand-in.
class SceneDepthCaptureTest {
    private static final Minecraft MC = new Minecraft();
    private static final ReloadableResourceManager RESOURCES = MC.resourceManager;
    private static final ReloadableResourceManager MISSING = new ReloadableResourceManager() {
        @Override
        public InputStream m_215595_(ResourceLocation location) throws FileNotFoundException {
            throw new FileNotFoundException(location.toString());
        }
    };
    private final SceneDepthCapture capture = new SceneDepthCapture();
    private final int depth = MC.m_91385_().m_83980_();

    @Test
    void copiesDepthAndKeepsInverseProjection() {
        MC.m_91385_().fillDepth(0.25f);
        Matrix4f projection = new Matrix4f().perspective(1.2f, 16f / 9f, 0.05f, 100f);
        this.capture.capture(this.depth, projection);
        assertTrue(this.capture.isValid());
        glBindTexture(GL_TEXTURE_2D, this.capture.getTextureId());
        float[] pixels = new float[854 * 480];
        glGetTexImage(GL_TEXTURE_2D, 0, GL_RED, GL_FLOAT, pixels);
        assertEquals(0.25f, pixels[240 * 854 + 427], 1e-6f);
        assertTrue(this.capture.getInverseProjection().equals(new Matrix4f(projection).invert(), 1e-5f));
        this.capture.close();
    }

    @Test
    void failureSkipsCapturesUntilResizeOrClose() {
        this.captureWith(MISSING);
        assertFalse(this.captureWith(RESOURCES));
        this.capture.resize();
        assertTrue(this.captureWith(RESOURCES));
        this.capture.close();
        this.captureWith(MISSING);
        assertFalse(this.captureWith(RESOURCES));
        this.capture.close();
        assertTrue(this.captureWith(RESOURCES));
        this.capture.close();
    }

    private boolean captureWith(ReloadableResourceManager resources) {
        MC.resourceManager = resources;
        this.capture.capture(this.depth, new Matrix4f());
        MC.resourceManager = RESOURCES;
        return this.capture.isValid();
    }
}
