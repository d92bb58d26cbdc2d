// Stand-in (Minecraft): its animation layers are made with it.
package net.minecraft.client.player;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationFactory;

import java.util.*;

import net.minecraft.world.entity.player.Player;

public class AbstractClientPlayer extends Player {
    public final Map<String, IAnimation> layers = new TreeMap<>();

    public AbstractClientPlayer() {
        // Vanilla has no such map; here every registered factory fills it at construction.
        PlayerAnimationFactory.ANIMATION_DATA_FACTORY.forEach((key, factory) -> this.layers.put(key, factory.apply(this)));
    }
}
