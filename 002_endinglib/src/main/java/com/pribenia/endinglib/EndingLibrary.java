package com.pribenia.endinglib;

public class EndingLibrary {
    public static final String MODID = "ending_library";
}
