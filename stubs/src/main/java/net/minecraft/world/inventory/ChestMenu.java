// Stand-in (Minecraft).
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

public class ChestMenu {
    /**
     * Ignores arguments; Minecraft's builds slots.
     */
    public ChestMenu(MenuType<?> type, int id, Inventory inventory, SimpleContainer container, int rows) {}
}
