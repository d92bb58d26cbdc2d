/*
 * Screen effect that runs ending_library's gaussian_blur chain after the GUI overlays on each
 * frame while a screen is set, with no uniforms and no depth. PostEffectHandler builds the chain
 * on the first such frame and skips it on frames without a screen.
 */
package com.pribenia.endinglib.client.renderer.shader.post;

import com.pribenia.endinglib.api.client.shader.post.CustomScreenEffect;
import com.pribenia.endinglib.common.data.DynamicEffectData;
import com.pribenia.endinglib.util.SafeClass;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class ModernGaussianBlurPostEffect implements CustomScreenEffect {
    @Override
    public String getName() {
        return "gaussian_blur";
    }

    @Override
    public ResourceLocation getShaderLocation() {
        return SafeClass.loc("shaders/post/gaussian_blur.json");
    }

    @Override
    public void onRenderTick(float partialTicks) {
    }

    @Override
    public boolean requiresDepthTexture() {
        return false;
    }

    @Override
    public boolean canUse() {
        return Minecraft.m_91087_().f_91080_ != null;
    }

    @Override
    public DynamicEffectData.TransformLayer getTransformLayer() {
        return DynamicEffectData.TransformLayer.AFTER_OVERLAYS;
    }
}
