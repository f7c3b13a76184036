package com.briteren.android.fivehundred;

/**
 * The wall clock, in milliseconds.
 */
public final class Clock {
    private Clock() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
