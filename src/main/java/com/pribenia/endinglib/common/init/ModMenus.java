/*
 * Deferred register of this mod's menu types, holding one four-row ChestMenu over a new 36-slot
 * container.
 */
package com.pribenia.endinglib.common.init;

import com.pribenia.endinglib.EndingLibrary;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, EndingLibrary.MODID);
    // Opened by the server side, which is not in this project.
    public static final RegistryObject<MenuType<ChestMenu>> OTHER_PLAYER_INV_MENU = MENUS.register("other_player_inv",
            () -> new MenuType<>((id, inventory) -> new ChestMenu(ModMenus.OTHER_PLAYER_INV_MENU.get(), id, inventory, new SimpleContainer(36), 4)));
}
