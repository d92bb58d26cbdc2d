/*
 * Empty proxy for non-client sides; ModProxy asks for no methods.
 */
package com.pribenia.endinglib.proxy;

public class CommonProxy implements ModProxy {
}
