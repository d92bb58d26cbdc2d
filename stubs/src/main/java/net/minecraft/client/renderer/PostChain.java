// Stand-in of the host (Minecraft): a post chain read from its JSON, one pass per entry; it records and counts, it does not render.
package net.minecraft.client.renderer;

import com.google.gson.*;
import com.mojang.blaze3d.pipeline.RenderTarget;

import java.io.*;
import java.util.*;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class PostChain implements AutoCloseable {
    public static final Set<PostChain> PROCESSED = new LinkedHashSet<>();
    public final List<PostPass> f_110009_ = new ArrayList<>();
    private final String name;
    public int width;
    public int height;
    public int processed;

    public PostChain(TextureManager textures, ResourceManager resources, RenderTarget target, ResourceLocation location) throws IOException {
        this.name = location.toString();
        try (InputStream stream = resources.m_215595_(location)) {
            for (JsonElement pass : JsonParser.parseReader(new InputStreamReader(stream)).getAsJsonObject().getAsJsonArray("passes")) {
                this.f_110009_.add(new PostPass(pass.getAsJsonObject().get("name").getAsString()));
            }
        }
        this.m_110025_(target.f_83915_, target.f_83916_);
    }

    public String m_110022_() { return this.name; }

    public void m_110025_(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void m_110023_(float partialTick) {
        this.processed++;
        PROCESSED.add(this);
    }

    @Override
    public void close() { PROCESSED.remove(this); }
}
