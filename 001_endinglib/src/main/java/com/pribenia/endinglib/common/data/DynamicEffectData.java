package com.pribenia.endinglib.common.data;

import com.pribenia.endinglib.api.client.shader.post.CustomScreenEffect;

import net.minecraft.client.renderer.PostChain;

/**
 * The runtime data of one registered effect: its post chain and whether loading it failed.
 */
public class DynamicEffectData {
    public final CustomScreenEffect effect;
    public PostChain chain;
    public boolean failed;

    public DynamicEffectData(CustomScreenEffect effect) {
        this.effect = effect;
    }

    public void reset() {
        if (this.chain != null) {
            this.chain.close();
        }
        this.chain = null;
        this.failed = false;
    }

    public enum TransformLayer {
        AFTER_OVERLAYS
    }
}
