/*
 * One shared listener that calls PostEffectHandler.reload on each resource reload, so every
 * effect's chain is rebuilt from the new resources on its next frame and earlier load failures are
 * tried again.
 */
package com.pribenia.endinglib.client.reloadable;

import com.pribenia.endinglib.api.client.shader.post.PostEffectHandler;

import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

public class DynamicEffectDataResourceReloadListener implements ResourceManagerReloadListener {
    public static final DynamicEffectDataResourceReloadListener INSTANCE = new DynamicEffectDataResourceReloadListener();

    @Override
    public void m_6213_(ResourceManager manager) {
        PostEffectHandler.reload();
    }
}
