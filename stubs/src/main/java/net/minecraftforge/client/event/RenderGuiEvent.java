// Stand-in (Forge).
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class RenderGuiEvent extends Event {
    private final float partialTick;

    public RenderGuiEvent(float partialTick) { this.partialTick = partialTick; }

    public float getPartialTick() { return this.partialTick; }

    public static class Post extends RenderGuiEvent {
        public Post(float partialTick) { super(partialTick); }
    }
}
