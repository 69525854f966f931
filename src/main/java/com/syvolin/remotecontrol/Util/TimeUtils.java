package com.syvolin.remotecontrol.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static long sLastID;

    /**
     * The current time in milliseconds; a call in the same millisecond as the one before gets the
     * next number, so every ID of the process is unique.
     */
    public static synchronized String createID() {
        // Two calls in millisecond 1000 give "1000" and "1001"; if the clock steps back, IDs keep
        // counting up from the last one.
        sLastID = Math.max(System.currentTimeMillis(), sLastID + 1);
        return String.valueOf(sLastID);
    }

    public static String getCurrentTime() {
        // A new format for each call, because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
