// Stand-in of the host (Minecraft): reads the game's assets by id.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    InputStream m_215595_(ResourceLocation location) throws IOException;
}
