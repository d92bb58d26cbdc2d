// Stand-in (Minecraft).
package net.minecraft.client.renderer;

import com.google.gson.JsonParser;
import com.mojang.blaze3d.pipeline.RenderTarget;

import java.io.*;
import java.util.*;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class PostChain {
    public static final List<PostChain> PROCESSED = new ArrayList<>();
    public final List<PostPass> f_110009_ = new ArrayList<>();
    public final ResourceLocation location;
    public String size;
    public int processed;

    public PostChain(TextureManager textures, ResourceManager resources, RenderTarget target, ResourceLocation location) throws IOException {
        this.location = location;
        try (Reader reader = new InputStreamReader(resources.m_215595_(location))) {
            JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("passes").forEach(pass -> this.f_110009_.add(new PostPass(pass.getAsJsonObject().get("name").getAsString())));
        }
        this.m_110025_(target.f_83915_, target.f_83916_);
    }

    public void m_110025_(int width, int height) { this.size = width + "x" + height; }

    /**
     * Only counts and records the call; Minecraft's chain renders each pass.
     */
    public void m_110023_(float partialTick) {
        this.processed++;
        PROCESSED.add(this);
    }

    /**
     * Frees nothing, unlike Minecraft's, which closes passes and targets.
     */
    public void close() {}
}
