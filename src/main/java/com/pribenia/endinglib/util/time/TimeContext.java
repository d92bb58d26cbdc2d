/*
 * Volatile static time values, grouped into Client and Both, so writes are seen across threads.
 */
package com.pribenia.endinglib.util.time;

public class TimeContext {
    public static class Client {
        public static volatile long count;
        public static volatile long timeStopGLFW;
    }

    public static class Both {
        public static volatile long timeStopModifyMillis;
    }
}
