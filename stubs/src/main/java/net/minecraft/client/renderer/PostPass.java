// Stand-in of the host (Minecraft): one pass of a post chain and its effect.
package net.minecraft.client.renderer;

public class PostPass {
    private final EffectInstance effect;

    public PostPass(String program) { this.effect = new EffectInstance(program); }

    public EffectInstance m_110074_() { return this.effect; }
}
