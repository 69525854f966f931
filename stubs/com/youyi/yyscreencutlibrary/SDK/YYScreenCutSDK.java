// Stand-in for the maker's screen capture library (served by no registry). A screen capture is a device
// service; this stand-in hands back a bitmap of the screen's size (or of the region), in one plain colour.
package com.youyi.yyscreencutlibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class YYScreenCutSDK {
    private static final YYScreenCutSDK sInstance = new YYScreenCutSDK();

    public static YYScreenCutSDK getInstance() {
        return sInstance;
    }

    public void cutFull(Context context, OnCutListener listener) {
        DisplayMetrics dm = metrics(context);
        listener.result(true, plain(dm.widthPixels, dm.heightPixels));
    }

    // A null rect means the centred half-size region of the screen.
    public void cutRect(Context context, Rect rect, OnCutListener listener) {
        DisplayMetrics dm = metrics(context);
        Rect r = rect;
        if (r == null) {
            int w = dm.widthPixels / 2, h = dm.heightPixels / 2;
            r = new Rect(w / 2, h / 2, w / 2 + w, h / 2 + h);
        }
        if (r.width() <= 0 || r.height() <= 0) {
            listener.result(false, null);
            return;
        }
        listener.result(true, plain(r.width(), r.height()));
    }

    private static DisplayMetrics metrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return context.getResources().getDisplayMetrics();
        }
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm;
    }

    private static Bitmap plain(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF90A4AE);
        return bitmap;
    }

    public interface OnCutListener {
        void result(boolean success, Bitmap bitmap);
    }
}
