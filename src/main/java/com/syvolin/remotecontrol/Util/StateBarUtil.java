/*
 * Moves a view's content below the status bar by adding the bar's height to its top padding.
 */
package com.syvolin.remotecontrol.Util;

import android.app.Activity;
import android.view.View;

public class StateBarUtil {
    /**
     * Adds the status bar height to the view's top padding.
     */
    public static void setPadding(Activity activity, View view) {
        // Looks up the platform's own dimension by name; 0 means it was not found.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Height 0 when the lookup fails, so the padding is left as it was.
        int height = resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
        // Adds to the current padding, so a second call on the same view adds the height again.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
