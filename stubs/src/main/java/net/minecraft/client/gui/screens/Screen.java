// Stand-in of the host (Minecraft): a screen.
package net.minecraft.client.gui.screens;

public class Screen {
}
