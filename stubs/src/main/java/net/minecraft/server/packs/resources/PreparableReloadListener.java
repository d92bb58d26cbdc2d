// Stand-in of the host (Minecraft): what the resource manager runs on a reload.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
}
