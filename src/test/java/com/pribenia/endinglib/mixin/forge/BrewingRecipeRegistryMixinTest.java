package com.pribenia.endinglib.mixin.forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

import stub.Start;

class BrewingRecipeRegistryMixinTest {
    @Test
    void concurrentAddsAllLand() throws Exception {
        String out = Start.run("brew 2000");
        assertFalse(out.contains("false"), out);
        assertEquals(2000, out.split("true").length - 1, out);
        assertEquals("size 2000", out.substring(out.lastIndexOf("size")).trim(), out);
    }
}
