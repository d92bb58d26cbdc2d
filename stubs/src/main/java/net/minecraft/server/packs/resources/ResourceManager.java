// Stand-in (Minecraft): assets from the class path, listings from resourcepacks/*/assets/.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    public InputStream m_215595_(ResourceLocation location) throws IOException {
        // Only the class path is read here; Minecraft also reads resource packs.
        InputStream in = this.getClass().getClassLoader().getResourceAsStream("assets/" + location.m_135827_() + "/" + location.m_135815_());
        if (in == null) throw new FileNotFoundException(location.toString());
        return in;
    }

    /**
     * Lists only resourcepacks folders here; Minecraft lists all enabled packs.
     */
    public Map<ResourceLocation, Resource> m_214159_(String path, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> found = new HashMap<>();
        Path root = Path.of("resourcepacks");
        if (Files.isDirectory(root)) try (var files = Files.walk(root)) {
            files.map(root::relativize).filter(file -> file.getNameCount() > 3 && file.getName(1).toString().equals("assets")).forEach(file -> {
                ResourceLocation location = new ResourceLocation(file.getName(2).toString(), file.subpath(3, file.getNameCount()).toString());
                if (location.m_135815_().startsWith(path + "/") && filter.test(location)) found.put(location, new Resource(root.resolve(file)));
            });
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        return found;
    }
}
