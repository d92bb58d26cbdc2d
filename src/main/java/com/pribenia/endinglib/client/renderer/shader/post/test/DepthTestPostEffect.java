/*
 * Test post effect named "depth" that requests the depth texture, runs while the client player is
 * sneaking and drives a Progress uniform from a tick counter. Each canUse poll sets processing to
 * the sneaking result, and the client tick handler adds one to time only if processing was set
 * since the last tick, then clears it. time goes back to zero whenever canUse finds no sneaking
 * player. onRenderTick sends (time + partialTicks) / 20, e.g. time 40 with partial 0.5 gives
 * 2.025.
 */
package com.pribenia.endinglib.client.renderer.shader.post.test;

import com.pribenia.endinglib.api.client.shader.post.CustomScreenEffect;
import com.pribenia.endinglib.api.client.shader.post.PostEffectHandler;
import com.pribenia.endinglib.client.ClientWrapped;
import com.pribenia.endinglib.common.data.DynamicEffectData;
import com.pribenia.endinglib.util.SafeClass;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DepthTestPostEffect implements CustomScreenEffect {
    static boolean processing = false;
    static float time = 0.0f;
    public static DepthTestPostEffect INSTANCE;

    /**
     * Each construction replaces INSTANCE and registers that instance's tick handler on the Forge
     * bus.
     */
    public DepthTestPostEffect() {
        INSTANCE = this;
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public String getName() {
        return "depth";
    }

    @Override
    public ResourceLocation getShaderLocation() {
        return SafeClass.loc("shaders/post/test/depth.json");
    }

    @Override
    public void onRenderTick(float partialTicks) {
        PostEffectHandler.updateUniform_post(this, "Progress", (DepthTestPostEffect.time + partialTicks) / 20.0f);
    }

    @Override
    public boolean requiresDepthTexture() {
        return true;
    }

    @Override
    public boolean canUse() {
        Player player = ClientWrapped.clientPlayer();
        // A missing client player counts as not sneaking, which resets time and turns the effect
        // off.
        boolean sneaking = player != null && player.m_6144_();
        if (!sneaking) DepthTestPostEffect.time = 0;
        DepthTestPostEffect.processing = sneaking;
        return sneaking;
    }

    @SubscribeEvent
    public void tick(TickEvent.ClientTickEvent event) {
        if (DepthTestPostEffect.processing) {
            DepthTestPostEffect.time += 1.0f;
            DepthTestPostEffect.processing = false;
        }
    }

    @Override
    public DynamicEffectData.TransformLayer getTransformLayer() {
        return DynamicEffectData.TransformLayer.AFTER_OVERLAYS;
    }
}
