package com.syvolin.remotecontrol.AD;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Ad switches and the one ad screen of this version, TTiaoSplashActivity.
 */
public class ADSDK {
    /**
     * Base of the policy pages, private.html and server.html, shipped as assets.
     */
    public static String HOST = "file:///android_asset";
    /**
     * True turns the ads off.
     */
    public static boolean mIsGDT = false;
    /**
     * Names a build under a store's review (e.g. "HW..."); "" for none.
     */
    public static String nowCheckVersion = "";
    /**
     * TTiaoSplashActivity reports through this when it closes.
     */
    public static OnBasicListener mOnADResultListener;
    /**
     * Ad settings, set by whoever loads them; this version loads none.
     */
    public static XyNoticBean mXyNoticBean;

    /**
     * Created eagerly with the class, so getInstance never returns null.
     */
    private static final ADSDK mADSDK = new ADSDK();

    public interface OnADFinishListener {
        void result(boolean showed);
    }

    public static ADSDK getInstance() {
        return mADSDK;
    }

    /**
     * Starts the splash ad screen; the listener hears once, when the screen closes. isVideo asks
     * for a video ad instead: every caller passes false, and this version has no video ad.
     */
    public void showAD(Context context, boolean isVideo, final OnADFinishListener listener) {
        // Each call replaces the shared listener, so only the latest caller hears the result.
        // mDone makes it answer once, even if the screen reports more than once.
        mOnADResultListener = new OnBasicListener() {
            private boolean mDone;

            @Override
            public void result(boolean isSuc, String document) {
                if (!mDone && listener != null) {
                    listener.result(isSuc);
                }
                mDone = true;
            }
        };
        Intent intent = new Intent(context, TTiaoSplashActivity.class);
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws
        // at startActivity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Gives "" when no settings were loaded or the id is empty. context is not read.
     */
    public static String getT_SPLASH_ID(Context context) {
        if (mXyNoticBean == null || TextUtils.isEmpty(mXyNoticBean.getT_SPLASH_ID())) {
            return "";
        }
        return mXyNoticBean.getT_SPLASH_ID();
    }
}
