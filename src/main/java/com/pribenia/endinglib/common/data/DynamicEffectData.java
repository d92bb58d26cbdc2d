/*
 * Mutable per-effect state that PostEffectHandler reads and writes: the effect, its lazily built
 * chain and a load-failure latch. reset closes the chain and clears both, so the next frame loads
 * the chain again.
 */
package com.pribenia.endinglib.common.data;

import com.pribenia.endinglib.api.client.shader.post.CustomScreenEffect;

import net.minecraft.client.renderer.PostChain;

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
