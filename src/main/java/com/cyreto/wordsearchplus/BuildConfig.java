package com.cyreto.wordsearchplus;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
