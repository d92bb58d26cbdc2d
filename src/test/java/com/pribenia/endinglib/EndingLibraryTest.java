/*
 * End-to-end tests that start the mod in a child JVM through Start.run, send it text commands and
 * check what it prints. They cover the depth effect across sneaking, ticks and a reload, the time
 * values under time stop and pause, the blur over the other-player screen, and concurrent brewing
 * adds.
 */
package com.pribenia.endinglib;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import stub.Start;

class EndingLibraryTest {
    private static final String DEPTH = "chain ending_library:shaders/post/test/depth.json processed ";

    @Test
    void depthChainWhileSneakingAndReloaded() throws Exception {
        // Splitting on "frame " puts any output before the first frame in frames[0], so frames[1]
        // to frames[5] are the five frames in order.
        String[] frames = Start.run("depth 0.25", "sneak on", "frame 0", "tick", "frame 0.5", "sneak off", "frame 0", "tick", "sneak on", "frame 0", "reload", "frame 0").split("frame ");
        assertTrue(frames[1].contains(DEPTH + "1 ") && frames[1].contains("Progress=0.0 "), frames[1]);
        assertTrue(frames[2].contains("Progress=0.075 InverseProjection=[1.24") && frames[2].contains(" centre 0.25"), frames[2]);
        assertFalse(frames[3].contains("chain"), frames[3]);
        // The chain survives the frame with sneaking off, so its count reaches 3 while Progress
        // restarts; after the reload a new chain counts from 1.
        assertTrue(frames[4].contains(DEPTH + "3 ") && frames[4].contains("Progress=0.0 "), frames[4]);
        assertTrue(frames[5].contains(DEPTH + "1 ") && frames[5].contains("centre 0.25"), frames[5]);
    }

    @Test
    void tickerHeldByTimeStopAndPause() throws Exception {
        String out = Start.run("time", "wait 200", "time", "timestop on", "wait 200", "time", "timestop off", "pause on", "wait 200", "time");
        // skip(1) drops the empty piece that split makes before the first number, leaving three
        // values per time command.
        long[] n = Arrays.stream(out.split("\\D+")).skip(1).mapToLong(Long::parseLong).toArray();
        // count, glfw, modify; time stop holds the last two, pause glfw.
        assertTrue(n[3] - n[0] > 100 && n[4] - n[1] > 100 && n[5] - n[2] > 100 && n[6] - n[3] > 100 && n[7] - n[4] < 5 && n[8] - n[5] < 5
                && n[9] - n[6] > 100 && n[10] - n[7] < 5 && n[11] - n[8] > 100, out);
    }

    @Test
    void otherPlayerScreenBlurredWhileOpenAndPlayerHasAnimationLayer() throws Exception {
        String out = Start.run("open Steve", "frame 0", "close", "frame 0", "animation");
        assertTrue(out.contains("OtherPlayerInventoryScreen Steve\nframe 0.0\nchain ending_library:shaders/post/gaussian_blur.json"), out);
        // The frame after close prints nothing, so the blur stops once no screen is set.
        assertTrue(out.contains("ok\nframe 0.0\nlayers {ending_library:animation 4936=dev.kosmx.playerAnim.api.layered.ModifierLayer@"), out);
    }

    @Test
    void concurrentBrewingAllLands() throws Exception {
        String out = Start.run("brew 2000");
        assertFalse(out.contains("false"), out);
        assertEquals(2000, out.split("true").length - 1, out);
        // The size must equal the 2000 adds, so none may be lost to concurrency.
        assertEquals("size 2000", out.substring(out.lastIndexOf("size")).trim(), out);
    }
}
