// Stand-in (Minecraft).
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public class MenuScreens {
    public static final Map<MenuType<?>, ScreenConstructor> SCREENS = new HashMap<>();

    public static void m_96206_(MenuType<?> type, ScreenConstructor constructor) { SCREENS.put(type, constructor); }

    public interface ScreenConstructor {
        ContainerScreen create(ChestMenu menu, Inventory inventory, Component title);
    }
}
