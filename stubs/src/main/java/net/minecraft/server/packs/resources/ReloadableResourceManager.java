// Stand-in of the host (Minecraft): the client resource manager over the class path; its listeners run on each reload.
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class ReloadableResourceManager implements ResourceManager {
    private final List<PreparableReloadListener> listeners = new ArrayList<>();

    public void m_7217_(PreparableReloadListener listener) { this.listeners.add(listener); }

    public void reload() {
        for (PreparableReloadListener listener : this.listeners) {
            if (listener instanceof ResourceManagerReloadListener simple) simple.m_6213_(this);
        }
    }

    @Override
    public InputStream m_215595_(ResourceLocation location) throws IOException {
        InputStream in = this.getClass().getClassLoader().getResourceAsStream("assets/" + location.m_135827_() + "/" + location.m_135815_());
        if (in == null) throw new FileNotFoundException(location.toString());
        return in;
    }
}
