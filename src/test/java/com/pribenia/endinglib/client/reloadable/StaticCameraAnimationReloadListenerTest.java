package com.pribenia.endinglib.client.reloadable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ReloadableResourceManager;

import org.junit.jupiter.api.Test;

class StaticCameraAnimationReloadListenerTest {
    private static final StaticCameraAnimationReloadListener LISTENER = StaticCameraAnimationReloadListener.INSTANCE;

    @Test
    void reloadLoadsPresentSkipsBrokenDropsGone() throws Exception {
        Path folder = Files.createDirectories(Path.of("resourcepacks/t/assets/t/camera_animations"));
        Files.writeString(folder.resolve("pan.json"), "{\"length\": 20}");
        Files.writeString(folder.resolve("broken.json"), "{not json");
        ReloadableResourceManager manager = new ReloadableResourceManager();
        manager.m_7217_(LISTENER);
        manager.reload();
        assertEquals(20, LISTENER.get(new ResourceLocation("t", "pan")).get("length").getAsInt());
        assertNull(LISTENER.get(new ResourceLocation("t", "broken")));
        try (var files = Files.walk(Path.of("resourcepacks"))) {
            files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
        manager.reload();
        assertNull(LISTENER.get(new ResourceLocation("t", "pan")));
    }
}
