/*
 * Mod entry point that Forge constructs: it hooks the menu register to the mod event bus. On the
 * client it also subscribes PostEffectHandler's static listeners to the Forge bus and stores a
 * ClientProxy in PROXY; on other sides PROXY gets a CommonProxy.
 */
package com.pribenia.endinglib;

import com.pribenia.endinglib.api.client.shader.post.PostEffectHandler;
import com.pribenia.endinglib.common.init.ModMenus;
import com.pribenia.endinglib.proxy.ClientProxy;
import com.pribenia.endinglib.proxy.CommonProxy;
import com.pribenia.endinglib.proxy.ModProxy;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(EndingLibrary.MODID)
public class EndingLibrary {
    public static final String MODID = "ending_library";
    public static ModProxy PROXY;

    public EndingLibrary() {
        // Done in the constructor, since FMLJavaModLoadingContext.get() refers to the mod being
        // constructed at that moment.
        ModMenus.MENUS.register(getModEventBus());
        if (FMLEnvironment.dist.isClient()) {
            MinecraftForge.EVENT_BUS.register(PostEffectHandler.class);
            PROXY = new ClientProxy();
        } else {
            PROXY = new CommonProxy();
        }
    }

    public static IEventBus getModEventBus() {
        return FMLJavaModLoadingContext.get().getModEventBus();
    }
}
