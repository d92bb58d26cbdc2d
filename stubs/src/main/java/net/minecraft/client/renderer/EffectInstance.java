// Stand-in (Minecraft).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.shaders.AbstractUniform;

import java.util.*;
import java.util.function.IntSupplier;

public class EffectInstance {
    public final String name;
    public final Map<String, AbstractUniform> uniforms = new LinkedHashMap<>();
    public final Map<String, IntSupplier> samplers = new LinkedHashMap<>();

    public EffectInstance(String name) { this.name = name; }

    /**
     * Adds any name; Minecraft gives unknown names a dummy.
     */
    public AbstractUniform m_108960_(String name) { return this.uniforms.computeIfAbsent(name, key -> new AbstractUniform()); }
    public void m_108954_(String name, IntSupplier texture) { this.samplers.put(name, texture); }
}
