/*
 * Hands out the client's player field, typed as plain Player.
 */
package com.pribenia.endinglib.client;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public class ClientWrapped {
    public static Player clientPlayer() {
        return Minecraft.m_91087_().f_91074_;
    }
}
