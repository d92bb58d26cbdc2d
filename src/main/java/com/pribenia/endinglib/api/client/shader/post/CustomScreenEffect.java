package com.pribenia.endinglib.api.client.shader.post;

import com.pribenia.endinglib.common.data.DynamicEffectData;

import net.minecraft.resources.ResourceLocation;

public interface CustomScreenEffect {
    String getName();

    ResourceLocation getShaderLocation();

    /**
     * Called each frame the effect runs, after its chain is loaded and before it is processed.
     */
    void onRenderTick(float partialTicks);

    boolean requiresDepthTexture();

    boolean canUse();

    DynamicEffectData.TransformLayer getTransformLayer();
}
