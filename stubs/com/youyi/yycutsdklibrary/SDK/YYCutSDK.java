// Stand-in for the maker's image crop library (served by no registry): crops the image at a path to its
// centred middle 80% (width and height) and hands the bitmap back; no crop screen.
package com.youyi.yycutsdklibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class YYCutSDK {
    private static final YYCutSDK sInstance = new YYCutSDK();

    public enum CutShape { Rect }

    public static YYCutSDK getInstance(Context context) {
        return sInstance;
    }

    // The boolean and the shape are taken as given: the only shape is a rectangle.
    public void cut(String path, boolean b, CutShape shape, OnYYCutListener listener) {
        Bitmap src = path != null && new File(path).isFile() ? BitmapFactory.decodeFile(path) : null;
        if (src == null) {
            listener.result(false, "图片读取失败", null);
            return;
        }
        int w = Math.max(1, src.getWidth() * 8 / 10);
        int h = Math.max(1, src.getHeight() * 8 / 10);
        Bitmap out = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
        listener.result(true, path, out);
    }

    public interface OnYYCutListener {
        void result(boolean b, String s, Bitmap bitmap);
    }
}
