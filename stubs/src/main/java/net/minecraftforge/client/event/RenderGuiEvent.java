// Stand-in (Forge).
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class RenderGuiEvent extends Event {
    public static class Post extends RenderGuiEvent {
        private final float partialTick;

        public Post(float partialTick) { this.partialTick = partialTick; }

        public float getPartialTick() { return this.partialTick; }
    }
}
