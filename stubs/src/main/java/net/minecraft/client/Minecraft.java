// Stand-in (Minecraft).
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.packs.resources.*;

public class Minecraft {
    private static Minecraft instance;
    public final Options f_91066_ = new Options();
    public final GameRenderer f_91063_ = new GameRenderer();
    public final Window window = new Window();
    private final RenderTarget mainRenderTarget = new RenderTarget(this.window.m_85443_(), this.window.m_85444_());
    public ReloadableResourceManager resourceManager = new ReloadableResourceManager();
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public boolean paused;

    public Minecraft() {
        RenderSystem.renderThread = Thread.currentThread();
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }
    public ResourceManager m_91098_() { return this.resourceManager; }
    /**
     * Makes a new TextureManager on every call, unlike Minecraft, which returns its single shared
     * one.
     */
    public TextureManager m_91097_() { return new TextureManager(); }
    public RenderTarget m_91385_() { return this.mainRenderTarget; }
    public boolean m_91104_() { return this.paused; }
}
