// Stand-in for the maker's float view library (served by no registry): keeps float views by tag and puts
// them in the WindowManager of their own context. addView is the hand-over: it does not show.
package com.example.yyfloatviewlibrary;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class YYFloatViewSDK {
    private static final YYFloatViewSDK sInstance = new YYFloatViewSDK();
    private final Map<String, View> mViews = new HashMap<>();
    private final Map<String, WindowManager.LayoutParams> mParams = new HashMap<>();

    public static YYFloatViewSDK getInstance() {
        return sInstance;
    }

    public void addView(String tag, View view, WindowManager.LayoutParams params) {
        destroy(tag);
        mViews.put(tag, view);
        mParams.put(tag, params);
    }

    public void show(String tag) {
        View view = mViews.get(tag);
        if (view == null) return;
        if (view.getParent() == null) {
            windowManager(view).addView(view, mParams.get(tag));
        }
        view.setVisibility(View.VISIBLE);
    }

    public void destroy(String tag) {
        View view = mViews.remove(tag);
        mParams.remove(tag);
        if (view != null && view.getParent() != null) {
            try {
                windowManager(view).removeViewImmediate(view);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public View getView(String tag) {
        return mViews.get(tag);
    }

    private static WindowManager windowManager(View view) {
        return (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
    }
}
