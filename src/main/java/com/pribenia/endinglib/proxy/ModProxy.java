/*
 * Method-less type for the per-side object that EndingLibrary stores in PROXY.
 */
package com.pribenia.endinglib.proxy;

public interface ModProxy {
}
