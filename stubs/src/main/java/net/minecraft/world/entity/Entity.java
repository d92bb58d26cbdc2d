// Stand-in of the host (Minecraft): an entity.
package net.minecraft.world.entity;

public class Entity {
}
