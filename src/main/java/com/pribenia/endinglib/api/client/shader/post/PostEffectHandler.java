// Runs the registered screen effects after the GUI overlays.
package com.pribenia.endinglib.api.client.shader.post;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.pribenia.endinglib.common.data.DynamicEffectData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.PostChain;
import net.minecraft.client.renderer.PostPass;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PostEffectHandler {
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * One entry per registerEffect call, in registration order, which is also the order chains run
     * each frame; registering the same effect twice gives two entries.
     */
    private static final List<DynamicEffectData> EFFECTS = new ArrayList<>();
    private static final SceneDepthCapture SCENE_DEPTH = new SceneDepthCapture();
    /**
     * Last seen main target size; starting at 0 makes the first frame with a nonzero target count
     * as a resize.
     */
    private static int width;
    private static int height;

    /**
     * The factory runs once, right here; the effect's chain is only built on the first frame the
     * effect runs.
     */
    public static void registerEffect(Supplier<? extends CustomScreenEffect> factory) {
        EFFECTS.add(new DynamicEffectData(factory.get()));
    }

    /**
     * Effects are matched by identity, so pass the instance the factory returned. While the chain
     * is null, nothing is set. A rebuilt chain keeps no earlier value, so values that must last
     * are set from onRenderTick, which runs once the chain exists.
     */
    public static void updateUniform_post(CustomScreenEffect effect, String name, float value) {
        for (DynamicEffectData data : EFFECTS) {
            if (data.effect == effect && data.chain != null) {
                for (PostPass pass : data.chain.f_110009_) {
                    pass.m_110074_().m_108960_(name).m_5985_(value);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        RenderTarget main = mc.m_91385_();
        // On a size change the depth capture and each built chain are resized; a chain built later
        // takes its size from main when constructed.
        if (main.f_83915_ != width || main.f_83916_ != height) {
            width = main.f_83915_;
            height = main.f_83916_;
            SCENE_DEPTH.resize();
            for (DynamicEffectData data : EFFECTS) {
                if (data.chain != null) {
                    data.chain.m_110025_(width, height);
                }
            }
        }
        for (DynamicEffectData data : EFFECTS) {
            CustomScreenEffect effect = data.effect;
            // An effect whose canUse is false is skipped before loading, so its chain is not built
            // until the first frame it can run.
            if (data.failed || effect.getTransformLayer() != DynamicEffectData.TransformLayer.AFTER_OVERLAYS || !effect.canUse()) {
                continue;
            }
            if (data.chain == null) {
                try {
                    data.chain = new PostChain(mc.m_91097_(), mc.m_91098_(), main, effect.getShaderLocation());
                } catch (IOException | RuntimeException exception) {
                    // Not retried until the next resource reload.
                    data.failed = true;
                    LOGGER.warn("Failed to load post effect {}", effect.getName(), exception);
                    continue;
                }
            }
            effect.onRenderTick(event.getPartialTick());
            if (effect.requiresDepthTexture()) {
                // Captured once for each depth effect per frame; if the capture is not valid, this
                // effect's chain is skipped for the frame, after onRenderTick has already run.
                SCENE_DEPTH.capture(main.m_83980_(), mc.f_91063_.m_253088_(mc.f_91066_.m_231837_().m_231551_()));
                if (!SCENE_DEPTH.isValid()) {
                    continue;
                }
                for (PostPass pass : data.chain.f_110009_) {
                    // A method reference, so the texture id is read when the sampler is used
                    // rather than fixed here.
                    pass.m_110074_().m_108954_("DepthSampler", SCENE_DEPTH::getTextureId);
                    pass.m_110074_().m_108960_("InverseProjection").m_5679_(SCENE_DEPTH.getInverseProjection());
                }
            }
            data.chain.m_110023_(event.getPartialTick());
        }
    }

    // On a resource reload: chains are rebuilt on their next use, a latched depth failure retries.
    public static void reload() {
        for (DynamicEffectData data : EFFECTS) {
            data.reset();
        }
        SCENE_DEPTH.close();
    }
}
