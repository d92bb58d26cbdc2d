/*
 * One volatile static time-stop flag; nothing in this class sets it.
 */
package com.pribenia.endinglib.util.time;

public class TimeStopUtils {
    public static volatile boolean isTimeStop;
}
