/*
 * Checks the camera animation listener against a file on disk: a valid pan.json loads as t:pan,
 * and once the file is rewritten as broken JSON, the next reload drops it instead of keeping the
 * old value.
 */
package com.pribenia.endinglib.client.reloadable;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ReloadableResourceManager;

import org.junit.jupiter.api.Test;

class StaticCameraAnimationReloadListenerTest {
    private static final StaticCameraAnimationReloadListener LISTENER = StaticCameraAnimationReloadListener.INSTANCE;

    @Test
    void reloadLoadsEachFileAndDropsOneThatNoLongerParses() throws Exception {
        Path pan = Files.createDirectories(Path.of("resourcepacks/t/assets/t/camera_animations")).resolve("pan.json");
        ResourceLocation id = new ResourceLocation("t", "pan");
        Files.writeString(pan, "{\"length\": 20}");
        LISTENER.m_6213_(new ReloadableResourceManager());
        assertEquals(20, LISTENER.get(id).get("length").getAsInt());
        Files.writeString(pan, "{not json");
        LISTENER.m_6213_(new ReloadableResourceManager());
        assertNull(LISTENER.get(id));
        // Only the file is deleted; the created folders remain for later runs.
        Files.delete(pan);
    }
}
