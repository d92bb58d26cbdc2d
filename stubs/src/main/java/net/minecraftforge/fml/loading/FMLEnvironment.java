// Stand-in (Forge).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Fixed to CLIENT, unlike Forge, which sets it from the side the game was launched on.
     */
    public static final Dist dist = Dist.CLIENT;
}
