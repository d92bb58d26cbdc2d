// Stand-in (Minecraft).
package net.minecraft.client;

public class Options {
    /**
     * Always 70 here; Minecraft returns a stored, user-changeable option.
     */
    public OptionInstance<Integer> m_231837_() { return new OptionInstance<>(70); }
}
