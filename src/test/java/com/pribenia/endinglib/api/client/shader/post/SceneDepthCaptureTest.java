package com.pribenia.endinglib.api.client.shader.post;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileNotFoundException;
import java.io.InputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ReloadableResourceManager;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

// On real GL (Mesa under Xvfb); the copy itself is checked through the start in PostEffectHandlerTest.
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
    }

    private boolean captureWith(ReloadableResourceManager resources) {
        MC.resourceManager = resources;
        this.capture.capture(MC.m_91385_().m_83980_(), new Matrix4f());
        MC.resourceManager = RESOURCES;
        return this.capture.isValid();
    }
}
