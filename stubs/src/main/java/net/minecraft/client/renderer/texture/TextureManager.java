// Stand-in of the host (Minecraft): the texture manager a post chain is built with.
package net.minecraft.client.renderer.texture;

public class TextureManager {
}
