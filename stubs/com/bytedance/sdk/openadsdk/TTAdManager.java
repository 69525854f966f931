// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, not served by any registry): there is no ad network here.
// A splash load reports an error on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(-1, "no ad network");
                    }
                });
            }
        };
    }
}
