/*
 * Saves a bitmap to a file as PNG and builds a rotated copy of a bitmap.
 */
package com.syvolin.remotecontrol.Util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;

public class ImgUtil {
    /**
     * Writes the bitmap to the file as PNG, replacing its content.
     */
    public static void saveBitmpToFile(Bitmap bitmap, File file) {
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            // A failure is only printed, and the file may be left partly written.
            e.printStackTrace();
        }
    }

    public static Bitmap rotateBitMap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Filtering smooths the result. A rotation that is not a multiple of 90 degrees gives a
        // larger bitmap that holds the tilted image.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
