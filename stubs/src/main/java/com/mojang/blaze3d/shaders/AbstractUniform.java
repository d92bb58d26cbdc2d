// Stand-in (Minecraft).
package com.mojang.blaze3d.shaders;

import java.util.Arrays;

import org.joml.Matrix4f;

public class AbstractUniform {
    public String value = "";

    /**
     * Records values; Minecraft's ignores them.
     */
    public void m_5985_(float value) { this.value = String.valueOf(value); }
    public void m_5679_(Matrix4f matrix) { this.value = Arrays.toString(matrix.get(new float[16])); }
}
