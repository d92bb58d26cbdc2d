// Stand-in of the host (Minecraft): a living entity.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
}
