/*
 * Checks two settings screens under Robolectric. In BallSettingActivity the seek bars and type
 * buttons write through DataUtil. In PerSetting each row shows a permission state in its second
 * child TextView, and a tap starts the matching system page or permission request. One test swaps
 * Build.MANUFACTURER by reflection. reset() puts back the value captured at class load and
 * destroys the ball float view through YYFloatViewSDK, so neither leaks into later tests. Tests
 * set grants and app-ops modes before building the screen they check.
 */
package com.syvolin.remotecontrol;

import static com.syvolin.remotecontrol.AppTestSupport.app;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.syvolin.remotecontrol.Activity.BallSettingActivity;
import com.syvolin.remotecontrol.Activity.PerSetting;
import com.syvolin.remotecontrol.Ball.FloatEnum;
import com.syvolin.remotecontrol.Util.DataUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * Captured once when the class loads, before any test can change it.
     */
    private static final String MAKER = Build.MANUFACTURER;

    @After
    public void reset() {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", MAKER);
        // YYFloatViewSDK is a singleton, so a ball view a screen added would otherwise stay
        // registered for the next test.
        YYFloatViewSDK.getInstance().destroy(FloatEnum.BallView.toString());
    }

    @Test
    public void ballSeekBarsSaveTenfoldAndTypeButtonsStayChecked() {
        BallSettingActivity a = Robolectric.buildActivity(BallSettingActivity.class).setup().get();
        ((SeekBar) a.findViewById(R.id.id_ball_seekbar_width)).setProgress(20);
        ((SeekBar) a.findViewById(R.id.id_ball_seekbar_alpha)).setProgress(45);
        // Progress is stored tenfold: width 20 gives 200 and alpha 45 gives 450.
        assertEquals(200, DataUtil.getSize(app(), FloatEnum.BallView));
        assertEquals(450, DataUtil.getAlpha(app(), FloatEnum.BallView));

        int[] buttons = {R.id.id_bt_stop, R.id.id_bt_slide, R.id.id_bt_move};
        for (int i = 0; i < 3; i++) {
            a.findViewById(buttons[i]).performClick();
            // The stored type is (i + 1) % 3: stop stores 1, slide 2 and move 0.
            assertEquals((i + 1) % 3, DataUtil.getFloatViewType(app(), FloatEnum.BallView));
            // A new activity reads the stored values back, so a checked button shows the choice
            // was saved. After the loop the width bar must show 20 again from the stored 200.
            a = Robolectric.buildActivity(BallSettingActivity.class).setup().get();
            assertTrue(((RadioButton) a.findViewById(buttons[i])).isChecked());
        }
        assertEquals(20, ((SeekBar) a.findViewById(R.id.id_ball_seekbar_width)).getProgress());
    }

    private static PerSetting perSetting() {
        return Robolectric.buildActivity(PerSetting.class).setup().get();
    }

    private static String state(PerSetting a, int row) {
        // The state text is taken from index 1 of the row's ViewGroup; a row laid out another way
        // throws ClassCastException or gives the wrong text.
        return ((TextView) ((ViewGroup) a.findViewById(row)).getChildAt(1)).getText().toString();
    }

    private static Intent tap(PerSetting a, int row) {
        a.findViewById(row).performClick();
        AppTestSupport.idle(20);
        // Null when the tap only requests a permission, as for the storage and phone rows, whose
        // return value is ignored.
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void permissionRowsShowGrantsAndOpenTheirPages() {
        // With the real manufacturer value this row stays hidden; it only shows after the value is
        // set to "Xiaomi".
        assertEquals(View.GONE, perSetting().findViewById(R.id.id_per_hou).getVisibility());

        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        AppOpsManager ops = (AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE);
        // App op 10021 is set to MODE_ERRORED for this uid and package before the screen is built,
        // and the row below must then read "未开启".
        shadowOf(ops).setMode(10021, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ERRORED);
        PerSetting a = perSetting();
        ShadowActivity shadow = shadowOf(a);

        assertEquals("未开启", state(a, R.id.id_per_as));
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, tap(a, R.id.id_per_as).getAction());
        assertEquals("已开启", state(a, R.id.id_per_float));
        assertEquals(View.VISIBLE, a.findViewById(R.id.id_per_hou).getVisibility());
        assertEquals("未开启", state(a, R.id.id_per_hou));
        Intent details = tap(a, R.id.id_per_hou);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The details page is opened for this package through a package: URI.
        assertEquals(Uri.parse("package:com.syvolin.remotecontrol"), details.getData());

        assertEquals("未授权", state(a, R.id.id_per_sd));
        tap(a, R.id.id_per_sd);
        // One tap on the storage row must request both read and write storage in a single call.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadow.getLastRequestedPermission().requestedPermissions);
        assertEquals("未授权", state(a, R.id.id_per_camera));

        assertEquals("未授权", state(a, R.id.id_per_call));
        tap(a, R.id.id_per_call);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, shadow.getLastRequestedPermission().requestedPermissions);
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        // After the grant, a second tap on the same instance must turn the row to "已授权" and show
        // the success toast, without rebuilding the screen.
        tap(a, R.id.id_per_call);
        assertEquals("已授权", state(a, R.id.id_per_call));
        assertEquals("申请成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneRowShowsCallGrantNotCameraGrant() {
        // Camera granted and phone call denied: a row reading the wrong permission fails one of
        // the two asserts below.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app()).denyPermissions(Manifest.permission.CALL_PHONE);
        PerSetting a = perSetting();
        assertEquals("已授权", state(a, R.id.id_per_camera));
        assertEquals("未授权", state(a, R.id.id_per_call));
    }
}
