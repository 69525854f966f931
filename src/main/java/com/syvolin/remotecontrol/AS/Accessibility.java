package com.syvolin.remotecontrol.AS;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

/**
 * The app's accessibility service. While the system keeps it connected, mAccessibility holds the
 * running instance, through which AsSDK sends global actions and gestures and reads the window.
 */
public class Accessibility extends AccessibilityService {
    /**
     * Null whenever the service is not connected, so every caller must check it, as AsSDK does.
     */
    public static Accessibility mAccessibility;

    public enum ActionType {
        /**
         * Each constant carries a performGlobalAction code. The lock-screen action exists only
         * from Android 9 (API 28).
         */
        ActionBack(GLOBAL_ACTION_BACK), ActionHome(GLOBAL_ACTION_HOME), ActionRecent(GLOBAL_ACTION_RECENTS),
        ActionNotification(GLOBAL_ACTION_NOTIFICATIONS), ActionLock(GLOBAL_ACTION_LOCK_SCREEN),
        ActionPower(GLOBAL_ACTION_POWER_DIALOG);

        private int mAction;

        ActionType(int action) {
            mAction = action;
        }

        public int getAction() {
            return mAction;
        }
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        mAccessibility = this;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Cleared here and in onDestroy, so no stale instance is used after the system lets go of
        // the service.
        mAccessibility = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        mAccessibility = null;
        super.onDestroy();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
