/*
 * Shows a full-screen splash ad from the bytedance open ad SDK, then closes itself. onCreate
 * builds the ad client through TTAdManagerHolder and requests an ad at once. Error, timeout, skip,
 * countdown end, or an ad view that cannot be attached each lead to goToMainActivity. That method
 * reports true to ADSDK's shared result listener and finishes the activity. onStop sets a flag, so
 * if the user comes back after another screen covered this one, onResume finishes the splash
 * instead of showing it again.
 */
package com.syvolin.remotecontrol.AD;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import android.support.annotation.MainThread;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.syvolin.remotecontrol.R;

public class TTiaoSplashActivity extends Activity {
    private static final String TAG = "TTiaoSplashActivity";
    /**
     * Load timeout in milliseconds, handed to loadSplashAd. If no ad arrives within 5000 ms the
     * SDK calls onTimeout, which leaves the splash.
     */
    private static final int AD_TIME_OUT = 5000;

    private FrameLayout mSplashContainer;
    /**
     * Set once the activity has been stopped and never cleared, so every later onResume ends the
     * splash.
     */
    private boolean mForceGoMain;
    private TTAdNative mTTAdNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_splash_toutiao);
        mSplashContainer = findViewById(R.id.splash_container);
        // Must come before loadSplashAd, which reads mTTAdNative.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        loadSplashAd();
    }

    @Override
    protected void onResume() {
        // After the screen was hidden, returning goes straight on instead of redisplaying the ad.
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    /**
     * Requests one splash ad for the code ID from getSpashID, asking for 1080x1920 images and
     * deep-link support. The listener callbacks drive the rest of the activity's life.
     */
    private void loadSplashAd() {
        //创建开屏广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(getSpashID())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //加载开屏广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                showToast(message);
                goToMainActivity();
            }

            @MainThread
            @Override
            public void onTimeout() {
                showToast("开屏广告加载超时");
                goToMainActivity();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad returns without calling goToMainActivity, so in that case the splash
                // stays open.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is attached only when it exists and the activity is not already
                // finishing; otherwise the activity moves on. The interaction listener below is
                // set in both cases.
                if (view != null && mSplashContainer != null && !TTiaoSplashActivity.this.isFinishing()) {
                    // Clears whatever the container already holds, so only this ad view is shown.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中,
                    mSplashContainer.addView(view);
                } else {
                    goToMainActivity();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        showToast("开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        showToast("开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        showToast("开屏广告跳过");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        showToast("开屏广告倒计时结束");
                        goToMainActivity();
                    }
                });
                // 4: 下载类广告
                if (ad.getInteractionType() == 4) {
                    // hasShow limits the downloading message to the first progress callback for
                    // this ad.
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                showToast("下载中...");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("下载暂停...");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("下载失败...");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            showToast("下载完成...");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            showToast("安装完成...");
                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    /**
     * Reports true with an empty message even after an error or timeout, so the listener's owner
     * continues the same way whatever the ad outcome. The listener is optional.
     */
    private void goToMainActivity() {
        if (ADSDK.mOnADResultListener != null) {
            ADSDK.mOnADResultListener.result(true, "");
        }
        // Relies on mSplashContainer having been set in onCreate.
        mSplashContainer.removeAllViews();
        finish();
    }

    // 提示信息不显示
    private void showToast(String msg) {
        if (ADSDK.mOnADResultListener != null) {
        }
    }

    /**
     * Static, so other code can read the splash code ID without an instance. It is taken from
     * ADSDK using MyApp's context, not this activity.
     */
    public static String getSpashID() {
        Log.d(TAG, "AD类型———————————TT开屏");
        return ADSDK.getT_SPLASH_ID(MyApp.getContext());
    }
}
