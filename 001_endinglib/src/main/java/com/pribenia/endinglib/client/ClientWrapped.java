package com.pribenia.endinglib.client;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public class ClientWrapped {
    /**
     * Null until the client has a player.
     */
    public static Player clientPlayer() {
        return Minecraft.m_91087_().f_91074_;
    }
}
