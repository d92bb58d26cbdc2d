/*
 * Adds nothing to ContainerScreen: it only forwards the ChestMenu, player inventory and title,
 * giving this menu's screen its own class.
 */
package com.pribenia.endinglib.client.screen;

import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;

public class OtherPlayerInventoryScreen extends ContainerScreen {
    public OtherPlayerInventoryScreen(ChestMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }
}
