package com.alnetix.game.gj;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
