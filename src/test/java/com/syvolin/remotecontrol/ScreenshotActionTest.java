/*
 * Runs the screenshot actions through DoActionUtils.doAction with a hand-built BindBean. It checks
 * the PNG written to the app's files directory and the dialog shown for it. Native graphics mode
 * makes bitmaps real, so image sizes can be read back from disk. shoot() finds the new file by
 * comparing the directory listing before and after. click() presses a button in the latest dialog
 * and requires that dialog to close. Within a test the steps chain: rotate, edit and share act on
 * the same file, and the dialog a button closes may be followed by a new one.
 */
package com.syvolin.remotecontrol;

import static com.syvolin.remotecontrol.AppTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.FileProvider;

import com.syvolin.remotecontrol.Ball.ActionEnum;
import com.syvolin.remotecontrol.Ball.DoActionUtils;
import com.syvolin.remotecontrol.Bean.BindBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenshotActionTest {

    @Before
    public void grantOverlay() {
        // Overlay drawing is granted before each test; the last test takes it away to reach the
        // permission path.
        ShadowSettings.setCanDrawOverlays(true);
        // Running this in @Before as well as @After drops roots cached by any earlier test class
        // before this class's first share.
        forgetFileProviderRoots();
    }

    // FileProvider caches its roots statically; each test has a new files dir.
    @After
    public void forgetFileProviderRoots() {
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    private static File shoot(ActionEnum type) {
        // getFilesDir() creates the directory when needed, so listFiles() returns an array here,
        // possibly empty.
        Set<File> before = new HashSet<>(Arrays.asList(app().getFilesDir().listFiles()));
        DoActionUtils.doAction(app(), new BindBean(null, "1", "截图", type.toString(), "截图", "", "0", 0, "t"));
        AppTestSupport.idle(100);
        Set<File> after = new HashSet<>(Arrays.asList(app().getFilesDir().listFiles()));
        after.removeAll(before);
        // Exactly one new file must appear; none or two fails the action.
        assertEquals(1, after.size());
        File png = after.iterator().next();
        assertTrue(png.getName().endsWith(".png"));
        return png;
    }

    private static BitmapFactory.Options size(File f) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixels, so the returned bitmap is ignored.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getPath(), o);
        return o;
    }

    private static Dialog click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        AppTestSupport.idle(100);
        // Every button tested here must dismiss the dialog it belongs to.
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void fullScreenshotSavesPngAndDialogRotatesEditsShares() {
        File png = shoot(ActionEnum.TOOL_SHORTCUT_FULL);
        int w = size(png).outWidth, h = size(png).outHeight;
        // A full screenshot must match the display metrics pixel for pixel.
        assertEquals(app().getResources().getDisplayMetrics().widthPixels, w);
        assertEquals(app().getResources().getDisplayMetrics().heightPixels, h);

        Dialog first = click(R.id.id_rotate);
        // Rotation closes the first dialog and opens a new one, and it rewrites the file with its
        // sides swapped: a w-by-h image becomes h-by-w.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertEquals(h, size(png).outWidth);
        assertEquals(w, size(png).outHeight);

        click(R.id.id_edit);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Edit also closes its dialog and leaves a new one showing. The file is rewritten smaller
        // on both sides than the rotated image.
        assertTrue(size(png).outWidth < h && size(png).outHeight < w);

        click(R.id.id_share);
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.syvolin.remotecontrol.fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(png.getName()));
        assertTrue(png.exists());
    }

    @Test
    public void areaScreenshotIsSmallerDeleteRemovesItAndNoOverlayShowsNoDialog() {
        File full = shoot(ActionEnum.TOOL_SHORTCUT_FULL);
        // The full shot's dialog is closed first, so the next click() acts on the area shot's
        // dialog.
        click(R.id.id_close);
        File area = shoot(ActionEnum.TOOL_SHORTCUT_RECT);
        assertTrue(size(area).outWidth < size(full).outWidth);
        assertTrue(size(area).outHeight < size(full).outHeight);

        click(R.id.id_del);
        // Delete removes only the file its dialog was opened for; the earlier full shot stays.
        assertFalse(area.exists());
        assertTrue(full.exists());

        ShadowSettings.setCanDrawOverlays(false);
        shoot(ActionEnum.TOOL_SHORTCUT_FULL);
        // Without overlay permission the action still writes a PNG, since shoot() requires one. It
        // then starts the overlay settings screen, and the latest dialog stays the one closed
        // earlier.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app()).getNextStartedActivity().getAction());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
