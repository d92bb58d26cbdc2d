package com.pribenia.endinglib.common.data;

import com.pribenia.endinglib.api.client.shader.post.CustomScreenEffect;

import net.minecraft.client.renderer.PostChain;

/**
 * The runtime data of one registered effect: its post chain, the size the chain was sized for,
 * and whether loading the chain failed.
 */
public class DynamicEffectData {
    public final CustomScreenEffect effect;
    public PostChain chain;
    public int width;
    public int height;
    public boolean failed;

    public DynamicEffectData(CustomScreenEffect effect) {
        this.effect = effect;
    }

    public void reset() {
        if (this.chain != null) {
            this.chain.close();
        }
        this.chain = null;
        this.width = 0;
        this.height = 0;
        this.failed = false;
    }

    public enum TransformLayer {
        AFTER_OVERLAYS
    }
}
