// Stand-in (Minecraft).
package net.minecraft.world.inventory;

import java.util.function.BiFunction;

import net.minecraft.world.entity.player.Inventory;

public class MenuType<T> {
    public final BiFunction<Integer, Inventory, T> factory;

    public MenuType(BiFunction<Integer, Inventory, T> factory) { this.factory = factory; }
}
