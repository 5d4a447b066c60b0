package com.quexin.pickmedialib.util;

import java.util.Locale;

/**
 * Stand-in for pickmedialib's TimeUtils (not served): formats a time in milliseconds as mm:ss.
 */
public final class TimeUtils {

    public static final TimeUtils INSTANCE = new TimeUtils();

    private TimeUtils() {
    }

    public String formatTime(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
