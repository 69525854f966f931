package com.syvolin.remotecontrol;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.syvolin.remotecontrol.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, its host, as a debug build runs, with first-run data, and
 * writes a picture of MainActivity's window to target/main-activity.png. Not one of the tests:
 * run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * The qualifiers give 360×640 dp at xhdpi, twice mdpi, so a 720×1280 pixel picture.
     */
    @Test
    public void start() throws Exception {
        AppTestSupport.debugBuild();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.idle(1000);
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws on a zero side, so the window must be laid out by now.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("screenshot", "target/main-activity.png"));
        // A bare file name has no parent, so getParentFile returns null and this throws.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality value is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("StartApp: wrote " + file.getAbsolutePath());
    }
}
