package com.jalribex.liedetectorjoke;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
