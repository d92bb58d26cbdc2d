// Stand-in (Minecraft).
package net.minecraft.server.packs.resources;

import java.io.*;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    InputStream m_215595_(ResourceLocation location) throws IOException;

    Map<ResourceLocation, Resource> m_214159_(String path, Predicate<ResourceLocation> filter);
}
