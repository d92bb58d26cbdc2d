// Stand-in (Minecraft).
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {
    public boolean shiftKeyDown;

    public boolean m_6144_() { return this.shiftKeyDown; }
}
