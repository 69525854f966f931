// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): there is no ad network here.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager mAdManager = new TTAdManager();

    public static TTAdManager getAdManager() {
        return mAdManager;
    }
}
