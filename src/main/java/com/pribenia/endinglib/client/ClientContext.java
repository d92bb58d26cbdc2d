/*
 * One volatile static flag, visible across threads once written.
 */
package com.pribenia.endinglib.client;

public class ClientContext {
    public static volatile boolean isTimeStop_andSameDimension;
}
