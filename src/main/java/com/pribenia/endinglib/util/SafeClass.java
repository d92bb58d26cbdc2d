/*
 * Prefixes this mod's namespace with no other checks: loc("a.json") gives ending_library:a.json.
 */
package com.pribenia.endinglib.util;

import com.pribenia.endinglib.EndingLibrary;

import net.minecraft.resources.ResourceLocation;

public class SafeClass {
    public static ResourceLocation loc(String path) {
        return new ResourceLocation(EndingLibrary.MODID, path);
    }
}
