/*
 * Client proxy whose constructor starts a millisecond ticker for the client time counters, passes
 * two reload listeners to the resource manager and subscribes clientSetup on the mod event bus.
 * The ticker writes static TimeContext fields from its own thread, while clientSetup queues
 * screen, animation and post-effect registration.
 */
package com.pribenia.endinglib.proxy;

import com.pribenia.endinglib.EndingLibrary;
import com.pribenia.endinglib.api.client.shader.post.PostEffectHandler;
import com.pribenia.endinglib.client.ClientContext;
import com.pribenia.endinglib.client.reloadable.DynamicEffectDataResourceReloadListener;
import com.pribenia.endinglib.client.reloadable.StaticCameraAnimationReloadListener;
import com.pribenia.endinglib.client.renderer.shader.post.ModernGaussianBlurPostEffect;
import com.pribenia.endinglib.client.renderer.shader.post.test.DepthTestPostEffect;
import com.pribenia.endinglib.client.screen.OtherPlayerInventoryScreen;
import com.pribenia.endinglib.common.init.ModMenus;
import com.pribenia.endinglib.util.SafeClass;
import com.pribenia.endinglib.util.time.TimeContext;
import com.pribenia.endinglib.util.time.TimeStopUtils;

import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationFactory;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ReloadableResourceManager;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.lwjgl.glfw.GLFW;

public class ClientProxy implements ModProxy {
    public static ResourceLocation PLAYER_ANIMATION = SafeClass.loc("animation");
    /**
     * Static, so every instance schedules onto this one worker thread.
     */
    public static final ScheduledExecutorService SERVICE = Executors.newSingleThreadScheduledExecutor();
    public final AtomicInteger initTimes = new AtomicInteger(-1);

    public ClientProxy() {
        // initTimes starts at -1, so the first increment on this instance yields 0 and the block
        // runs.
        if (this.initTimes.incrementAndGet() == 0) {
            Minecraft mc = Minecraft.m_91087_();
            // Runs every 1 ms from time zero; under fixed-rate scheduling, an exception thrown by
            // the task stops all later runs.
            SERVICE.scheduleAtFixedRate(() -> {
                TimeContext.Client.count += 1;
                if (TimeContext.Client.timeStopGLFW == 0) {
                    // Seeds the clock once, converting GLFW seconds to milliseconds; 12.5 s
                    // becomes 12500.
                    TimeContext.Client.timeStopGLFW = (long) (GLFW.glfwGetTime() * 1000);
                }
                // The counters advance unless both flags are true; timeStopGLFW also holds still
                // while m_91104_ is true.
                if (!TimeStopUtils.isTimeStop || !ClientContext.isTimeStop_andSameDimension) {
                    TimeContext.Both.timeStopModifyMillis += 1;
                    if (!mc.m_91104_()) {
                        TimeContext.Client.timeStopGLFW += 1;
                    }
                }
            }, 0, 1, TimeUnit.MILLISECONDS);
            // Requires the client resource manager to be a ReloadableResourceManager, or the cast
            // throws.
            ReloadableResourceManager manager = (ReloadableResourceManager) Minecraft.m_91087_().m_91098_();
            manager.m_7217_(DynamicEffectDataResourceReloadListener.INSTANCE);
            manager.m_7217_(StaticCameraAnimationReloadListener.INSTANCE);
        }
        // Outside the guard, so each instance adds its own clientSetup listener.
        EndingLibrary.getModEventBus().addListener(this::clientSetup);
    }

    public void clientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers these registrations to the main thread.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModMenus.OTHER_PLAYER_INV_MENU.get(), OtherPlayerInventoryScreen::new);
            // Each player gets a fresh ModifierLayer under PLAYER_ANIMATION.
            PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(PLAYER_ANIMATION, 4936, player -> new ModifierLayer());
            PostEffectHandler.registerEffect(ModernGaussianBlurPostEffect::new);
            PostEffectHandler.registerEffect(DepthTestPostEffect::new);
        });
    }
}
