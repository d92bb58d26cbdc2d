// Stand-in of the host (Minecraft): a level that entities live in.
package net.minecraft.world.level;

public class Level {
}
