/*
 * Loads every .json under camera_animations in all namespaces on each resource reload and serves
 * them by id. Each reload fills a new map and replaces the volatile field in one write, so readers
 * see the whole old set or the whole new one. A file that cannot be read, or whose top level is
 * not a JSON object, is logged and left out.
 */
package com.pribenia.endinglib.client.reloadable;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

import org.apache.logging.log4j.LogManager;

public class StaticCameraAnimationReloadListener implements ResourceManagerReloadListener {
    public static final StaticCameraAnimationReloadListener INSTANCE = new StaticCameraAnimationReloadListener();
    private volatile Map<ResourceLocation, JsonObject> animations = Map.of();

    // <namespace>:camera_animations/<name>.json is kept as <namespace>:<name>.
    @Override
    public void m_6213_(ResourceManager manager) {
        Map<ResourceLocation, JsonObject> loaded = new HashMap<>();
        manager.m_214159_("camera_animations", location -> location.m_135815_().endsWith(".json")).forEach((location, resource) -> {
            String path = location.m_135815_();
            try (var reader = resource.m_215508_()) {
                // The 18 and 5 cut the folder prefix and the suffix, so a nested file keeps its
                // subfolder: camera_animations/a/b.json becomes a/b.
                loaded.put(new ResourceLocation(location.m_135827_(), path.substring(18, path.length() - 5)), JsonParser.parseReader(reader).getAsJsonObject());
            } catch (Exception exception) {
                LogManager.getLogger().error("Couldn't parse camera animation {}", location, exception);
            }
        });
        this.animations = loaded;
    }

    public JsonObject get(ResourceLocation id) {
        return this.animations.get(id);
    }
}
