// Stand-in (Minecraft).
package net.minecraft.server.packs.resources;

import java.util.*;

public class ReloadableResourceManager extends ResourceManager {
    private final List<ResourceManagerReloadListener> listeners = new ArrayList<>();

    public void m_7217_(ResourceManagerReloadListener listener) { this.listeners.add(listener); }

    /**
     * Synchronous here; Minecraft reloads asynchronously.
     */
    public void reload() { this.listeners.forEach(listener -> listener.m_6213_(this)); }
}
