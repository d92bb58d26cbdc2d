// Stand-in (Minecraft).
package net.minecraft.client.renderer;

public class PostPass {
    private final EffectInstance effect;

    public PostPass(String program) { this.effect = new EffectInstance(program); }

    public EffectInstance m_110074_() { return this.effect; }
}
