package com.syvolin.remotecontrol.Util;

public class MathUtils {
    /**
     * 0 when the text is not a whole number.
     */
    public static int parseInt(String text) {
        try {
            // Null text, non-digits or values beyond int range all give 0; surrounding spaces are
            // trimmed, so " 42 " gives 42.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
