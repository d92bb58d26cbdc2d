// Stand-in of the host (Minecraft): the client resource manager over the class path, then each folder under resourcepacks/; its listeners run on each reload.
package net.minecraft.server.packs.resources;

import java.io.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;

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

    // Later packs override earlier ones, as the game stacks them.
    @Override
    public Map<ResourceLocation, Resource> m_214159_(String path, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> found = new HashMap<>();
        try {
            List<Path> roots = new ArrayList<>();
            for (URL url : Collections.list(this.getClass().getClassLoader().getResources("assets"))) {
                if (url.getProtocol().equals("file")) roots.add(Path.of(url.getPath()));
            }
            File[] packs = new File("resourcepacks").listFiles(File::isDirectory);
            if (packs != null) for (File pack : packs) roots.add(pack.toPath().resolve("assets"));
            for (Path root : roots) {
                if (!Files.isDirectory(root)) continue;
                try (Stream<Path> files = Files.walk(root)) {
                    files.filter(Files::isRegularFile).map(root::relativize).filter(file -> file.getNameCount() > 1).forEach(file -> {
                        ResourceLocation location = new ResourceLocation(file.getName(0).toString(), file.subpath(1, file.getNameCount()).toString());
                        if (location.m_135815_().startsWith(path + "/") && filter.test(location)) found.put(location, new Resource(root.resolve(file)));
                    });
                }
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        return found;
    }
}
