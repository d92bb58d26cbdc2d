// Stand-in (Minecraft).
package net.minecraft.client.renderer.texture;

public class TextureManager {
}
