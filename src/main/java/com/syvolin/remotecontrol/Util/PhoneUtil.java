/*
 * Reads the device's brand, model and maker from Build.
 */
package com.syvolin.remotecontrol.Util;

import android.os.Build;

import java.util.Locale;

public class PhoneUtil {
    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * The maker in lower case, e.g. "xiaomi".
     */
    public static String getPhoneCompany() {
        // valueOf turns a null maker into "null". Locale.ENGLISH keeps the lower-casing
        // independent of the device language.
        return String.valueOf(Build.MANUFACTURER).toLowerCase(Locale.ENGLISH);
    }
}
