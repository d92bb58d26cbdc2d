// Stand-in of the host (Minecraft): one asset file found by a listing.
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public record Resource(Path file) {
    public BufferedReader m_215508_() throws IOException { return Files.newBufferedReader(this.file); }
}
