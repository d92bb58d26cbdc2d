// Stand-in (Minecraft).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;

public class ContainerScreen extends Screen {
    public final Component title;

    /**
     * Ignores menu and inventory, unlike Minecraft's screen.
     */
    public ContainerScreen(ChestMenu menu, Inventory inventory, Component title) { this.title = title; }
}
