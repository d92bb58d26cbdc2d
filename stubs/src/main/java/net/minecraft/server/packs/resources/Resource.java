// Stand-in (Minecraft).
package net.minecraft.server.packs.resources;

import java.io.*;
import java.nio.file.*;

public record Resource(Path file) {
    public BufferedReader m_215508_() throws IOException { return Files.newBufferedReader(this.file); }
}
