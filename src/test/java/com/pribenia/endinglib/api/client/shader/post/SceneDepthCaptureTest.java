package com.pribenia.endinglib.api.client.shader.post;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ReloadableResourceManager;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class SceneDepthCaptureTest {
    private static boolean missing;
    private final SceneDepthCapture capture = new SceneDepthCapture();

    @Test
    void failureLatchesUntilResizeOrClose() {
        new Minecraft().resourceManager = new ReloadableResourceManager() {
            @Override
            public InputStream m_215595_(ResourceLocation location) throws IOException {
                if (missing) throw new FileNotFoundException(location.toString());
                return super.m_215595_(location);
            }
        };
        this.capture(true);
        assertFalse(this.capture(false));
        this.capture.resize();
        assertTrue(this.capture(false));
        this.capture.close();
        this.capture(true);
        assertFalse(this.capture(false));
        this.capture.close();
        assertTrue(this.capture(false));
    }

    private boolean capture(boolean missing) {
        SceneDepthCaptureTest.missing = missing;
        this.capture.capture(Minecraft.m_91087_().m_91385_().m_83980_(), new Matrix4f());
        return this.capture.isValid();
    }
}
