package com.pribenia.endinglib.client.reloadable;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ReloadableResourceManager;

import org.junit.jupiter.api.Test;

class StaticCameraAnimationReloadListenerTest {
    @Test
    void reloadLoadsPresentSkipsBrokenDropsGone() throws Exception {
        StaticCameraAnimationReloadListener listener = StaticCameraAnimationReloadListener.INSTANCE;
        Path folder = Files.createDirectories(Path.of("resourcepacks/t/assets/t/camera_animations"));
        Files.writeString(folder.resolve("pan.json"), "{\"length\": 20}");
        Files.writeString(folder.resolve("broken.json"), "{not json");
        listener.m_6213_(new ReloadableResourceManager());
        assertEquals("{\"length\":20}", String.valueOf(listener.get(new ResourceLocation("t", "pan"))));
        assertNull(listener.get(new ResourceLocation("t", "broken")));
        Files.delete(folder.resolve("pan.json"));
        Files.delete(folder.resolve("broken.json"));
        listener.m_6213_(new ReloadableResourceManager());
        assertNull(listener.get(new ResourceLocation("t", "pan")));
    }
}
