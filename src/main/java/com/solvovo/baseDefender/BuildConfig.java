package com.solvovo.baseDefender;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
