/*
 * Runs DoActionUtils.doAction on one BindBean per ActionEnum type and checks the effect through
 * Robolectric shadows: the activity intent started, ringer mode, music volume, screen brightness,
 * Wi-Fi, Bluetooth and torch state, toasts, and the global actions or gestures sent to the
 * Accessibility service. tap builds the bean from the enum and a detail string, then idles the
 * main looper so any posted work runs. Each started intent is taken from the shadow queue in order
 * and must carry FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from the
 * application context.
 */
package com.syvolin.remotecontrol;

import static com.syvolin.remotecontrol.AppTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Process;
import android.provider.Settings;
import android.view.ViewConfiguration;

import com.syvolin.remotecontrol.AS.Accessibility;
import com.syvolin.remotecontrol.Ball.ActionEnum;
import com.syvolin.remotecontrol.Ball.DoActionUtils;
import com.syvolin.remotecontrol.Ball.FloatEnum;
import com.syvolin.remotecontrol.Ball.GroupEnum;
import com.syvolin.remotecontrol.Bean.BindBean;
import com.syvolin.remotecontrol.Util.DataUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoActionUtilsTest {

    @After
    public void stopService() {
        // The static service reference would otherwise make a service set up in one test look
        // running in the next.
        Accessibility.mAccessibility = null;
    }

    private static void tap(ActionEnum type, String detail) {
        // The bean gets ID "1", the action name as both name and display text, the enum's name as
        // action type, and the given detail.
        DoActionUtils.doAction(app(), new BindBean(null, "1", type.getActionName(), type.toString(),
                type.getActionName(), "", detail, 0, "t"));
        // idle(10) advances the looper in ten 1 ms steps with short real sleeps between them.
        AppTestSupport.idle(10);
    }

    private static Intent started(String action, String data) {
        // Each call removes one intent from the queue, so successive calls check started
        // activities in order and null means none is left.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull(action, intent);
        assertEquals(action, intent.getAction());
        assertEquals(data, intent.getDataString());
        assertTrue(action, (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return intent;
    }

    private static void nothingStarted() {
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    // (a) launches of other apps
    @Test
    public void launchesStartTheirTargetWithDataAndNewTask() {
        ComponentName launcher = new ComponentName("com.example.other", "com.example.other.Main");
        // Registering an activity with a MAIN and LAUNCHER filter gives the package something
        // launchable, so APP_OPEN starts that component with ACTION_MAIN.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(launcher, filter);
        tap(ActionEnum.APP_OPEN, "com.example.other");
        assertEquals(launcher, started(Intent.ACTION_MAIN, null).getComponent());

        Object[][] table = {
                {ActionEnum.TOOL_QQ, "12345", "mqqwpa://im/chat?chat_type=wpa&uin=12345"},
                {ActionEnum.TOOL_URL_SCHEME, "weixin://dl/scan", "weixin://dl/scan"},
                {ActionEnum.TOOL_WEB, "www.baidu.com", "http://www.baidu.com"},
                {ActionEnum.TOOL_WEB, "https://m.baidu.com", "https://m.baidu.com"},
                {ActionEnum.TOOL_ZFB_SAO, "", "alipays://platformapi/startapp?saId=10000007"},
                {ActionEnum.TOOL_ZFB_SHOU, "", "alipays://platformapi/startapp?saId=20000123"},
                {ActionEnum.TOOL_ZFB_FU, "", "alipays://platformapi/startapp?saId=20000056"},
        };
        for (Object[] row : table) {
            tap((ActionEnum) row[0], (String) row[1]);
            started(Intent.ACTION_VIEW, (String) row[2]);
        }

        // The scan action opens a fixed component with a boolean extra and no data URI.
        tap(ActionEnum.TOOL_WX_SAO, "");
        Intent wx = started(Intent.ACTION_VIEW, null);
        assertEquals(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"), wx.getComponent());
        assertTrue(wx.getBooleanExtra("LauncherUI.From.Scaner.Shortcut", false));
    }

    @Test
    public void missingTargetAppEndsInToast() {
        // An uninstalled package starts nothing and only shows a toast.
        tap(ActionEnum.APP_OPEN, "com.example.absent");
        nothingStarted();
        assertEquals("未安装该应用！", ShadowToast.getTextOfLatestToast());

        // With activity checking on, starting an intent that no activity resolves throws, so these
        // launches must catch that and show the failure toast instead.
        shadowOf(app()).checkActivities(true);
        for (ActionEnum type : Arrays.asList(ActionEnum.TOOL_QQ, ActionEnum.TOOL_WX_SAO, ActionEnum.TOOL_ZFB_SAO)) {
            // Clearing toasts per type makes sure the asserted text comes from this tap.
            ShadowToast.reset();
            tap(type, "12345");
            assertEquals(type.toString(), "打开失败，请检查是否已安装对应应用！", ShadowToast.getTextOfLatestToast());
        }
    }

    // (b) system settings pages
    @Test
    public void everySettingsEntryOpensItsPage() {
        // Each SYSTEM_GOTO_ type paired with the Settings action its page must open.
        Object[][] table = {
                {ActionEnum.SYSTEM_GOTO_SETTING, Settings.ACTION_SETTINGS},
                {ActionEnum.SYSTEM_GOTO_WIFI, Settings.ACTION_WIFI_SETTINGS},
                {ActionEnum.SYSTEM_GOTO_FLY, Settings.ACTION_AIRPLANE_MODE_SETTINGS},
                {ActionEnum.SYSTEM_GOTO_DEV, Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS},
                {ActionEnum.SYSTEM_GOTO_TF, Settings.ACTION_INTERNAL_STORAGE_SETTINGS},
                {ActionEnum.SYSTEM_GOTO_APP, Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS},
                {ActionEnum.SYSTEM_GOTO_AS, Settings.ACTION_ACCESSIBILITY_SETTINGS},
        };
        // Counting the SYSTEM_GOTO_ constants makes the test fail if one is added to ActionEnum
        // without a row here.
        int gotos = 0;
        for (ActionEnum type : ActionEnum.values()) {
            if (type.toString().startsWith("SYSTEM_GOTO_")) gotos++;
        }
        assertEquals(gotos, table.length);
        for (Object[] row : table) {
            tap((ActionEnum) row[0], "");
            started((String) row[1], null);
        }
    }

    // (c) device controls
    @Test
    public void ringerModesNeedPolicyAccess() {
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Without notification policy access, quiet mode opens the policy access settings and
        // leaves the ringer at normal.
        tap(ActionEnum.SYSTEM_MODEL_QUEIT, "");
        started(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, null);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());

        // Once access is granted, each mode sets its ringer value directly and starts no activity.
        shadowOf(nm).setNotificationPolicyAccessGranted(true);
        Object[][] table = {
                {ActionEnum.SYSTEM_MODEL_QUEIT, AudioManager.RINGER_MODE_SILENT},
                {ActionEnum.SYSTEM_MODEL_VIBRARY, AudioManager.RINGER_MODE_VIBRATE},
                {ActionEnum.SYSTEM_MODEL_STANDER, AudioManager.RINGER_MODE_NORMAL},
        };
        for (Object[] row : table) {
            tap((ActionEnum) row[0], "");
            assertEquals(row[0].toString(), row[1], audio.getRingerMode());
        }
        nothingStarted();
    }

    @Test
    public void switchesFollowDetailOneOrZero() {
        WifiManager wifi = (WifiManager) app().getSystemService(Context.WIFI_SERVICE);
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        CameraManager camera = (CameraManager) app().getSystemService(Context.CAMERA_SERVICE);
        // A camera "0" reporting a flash gives the torch action a target.
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(camera).addCamera("0", flash);

        // Detail "1" turns a switch on and "0" off; running "1" then "0" checks both directions,
        // each state read right after its tap.
        for (String detail : Arrays.asList("1", "0")) {
            boolean on = detail.equals("1");
            tap(ActionEnum.SYSTEM_WIFI, detail);
            assertEquals(on, wifi.isWifiEnabled());
            tap(ActionEnum.SYSTEM_BLUE, detail);
            assertEquals(on, bt.isEnabled());
            tap(ActionEnum.SYSTEM_LIGHT, detail);
            assertEquals(on, shadowOf(camera).getTorchMode("0"));
        }
        nothingStarted();
        // None of the switches starts a page or shows a toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void volumeIsPercentOfMusicMaximum() {
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        tap(ActionEnum.SYSTEM_VOLUME_NUM, "40");
        // The volume is a percentage of the music stream's maximum with integer division: were the
        // maximum 15, "40" would give 15 * 40 / 100 = 6.
        assertEquals(max * 40 / 100, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void brightnessNeedsWriteSettings() throws Exception {
        AppOpsManager ops = (AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE);
        // MODE_ERRORED denies write-settings access, so the brightness action opens this package's
        // write-settings page with a toast and changes nothing.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ERRORED);
        tap(ActionEnum.SYSTEM_SCREEN_NUM, "60");
        started(Settings.ACTION_MANAGE_WRITE_SETTINGS, "package:" + app().getPackageName());
        assertEquals("请先打开系统设置", ShadowToast.getTextOfLatestToast());

        // With access allowed, brightness mode becomes manual and "60" gives 255 * 60 / 100 = 153.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        tap(ActionEnum.SYSTEM_SCREEN_NUM, "60");
        nothingStarted();
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL,
                Settings.System.getInt(app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));
        assertEquals(255 * 60 / 100, Settings.System.getInt(app().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
    }

    // (d) phone call
    @Test
    public void callOnlyWithPermission() {
        // Without CALL_PHONE the call action opens this package's app details page and nothing
        // more; after granting it starts ACTION_CALL on "tel:10086".
        tap(ActionEnum.TOOL_CALL, "10086");
        started(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package:" + app().getPackageName());
        nothingStarted();

        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(ActionEnum.TOOL_CALL, "10086");
        started(Intent.ACTION_CALL, "tel:10086");
    }

    // (e) accessibility group
    private static ShadowAccessibilityService startService(boolean switchedOn) {
        // When switchedOn, this package's service component is written to
        // ENABLED_ACCESSIBILITY_SERVICES in the form "package/class".
        if (switchedOn) {
            Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                    app().getPackageName() + "/" + Accessibility.class.getName());
        }
        Accessibility s = Robolectric.setupService(Accessibility.class);
        // The created service is put in the static field so a running instance is present for the
        // actions.
        Accessibility.mAccessibility = s;
        return shadowOf(s);
    }

    @Test
    public void serviceOffOpensAccessibilitySettings() {
        // With a live instance but the service not enabled in settings, every AS-group action
        // opens accessibility settings, sends no action or gesture and leaves a toast.
        ShadowAccessibilityService service = startService(false);
        for (ActionEnum type : ActionEnum.values()) {
            if (type.getGroupType() != GroupEnum.AS) continue;
            tap(type, "");
            started(Settings.ACTION_ACCESSIBILITY_SETTINGS, null);
        }
        AppTestSupport.idle(100);
        assertEquals(Collections.emptyList(), service.getGlobalActionsPerformed());
        assertEquals(0, service.getGesturesDispatched().size());
        assertEquals("请先打开无障碍服务", ShadowToast.getTextOfLatestToast());

        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app().getPackageName() + "/" + Accessibility.class.getName());
        // Enabled in settings but with no live instance, the action still opens accessibility
        // settings, so both are needed.
        Accessibility.mAccessibility = null;
        tap(ActionEnum.HEAD_HOME, "");
        started(Settings.ACTION_ACCESSIBILITY_SETTINGS, null);
    }

    @Test
    public void globalActionsGoToRunningService() {
        ShadowAccessibilityService service = startService(true);
        // The four global actions must reach the service in the order tapped and start no
        // activity.
        tap(ActionEnum.HEAD_BACK, "");
        tap(ActionEnum.HEAD_HOME, "");
        tap(ActionEnum.HEAD_LOCK, "");
        tap(ActionEnum.HEAD_POWER, "");
        assertEquals(Arrays.asList(AccessibilityService.GLOBAL_ACTION_BACK, AccessibilityService.GLOBAL_ACTION_HOME,
                AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN, AccessibilityService.GLOBAL_ACTION_POWER_DIALOG),
                service.getGlobalActionsPerformed());
        nothingStarted();
    }

    /**
     * PathMeasure at distance 0 or at the full length gives a stroke's start or end point.
     */
    private static float[] point(GestureDescription.StrokeDescription stroke, boolean end) {
        PathMeasure measure = new PathMeasure(stroke.getPath(), false);
        float[] pos = new float[2];
        measure.getPosTan(end ? measure.getLength() : 0, pos, null);
        return pos;
    }

    @Test
    public void swipesAreGesturesAcrossTheScreen() {
        ShadowAccessibilityService service = startService(true);
        // Rows give the expected sign of the x and y movement; HEAD_LEFT must end left of its
        // start, signum(to.x - from.x) = -1, with y unchanged.
        Object[][] table = {
                {ActionEnum.HEAD_LEFT, -1, 0}, {ActionEnum.HEAD_RIGHT, 1, 0},
                {ActionEnum.HEAD_UP, 0, -1}, {ActionEnum.HEAD_DOWN, 0, 1},
        };
        for (int i = 0; i < table.length; i++) {
            tap((ActionEnum) table[i][0], "");
            GestureDescription g = service.getGesturesDispatched().get(i).description();
            assertEquals(1, g.getStrokeCount());
            float[] from = point(g.getStroke(0), false), to = point(g.getStroke(0), true);
            assertEquals(table[i][0].toString(), table[i][1], (int) Math.signum(to[0] - from[0]));
            assertEquals(table[i][0].toString(), table[i][2], (int) Math.signum(to[1] - from[1]));
        }
        // Exactly one gesture is sent per swipe.
        assertEquals(table.length, service.getGesturesDispatched().size());
    }

    @Test
    public void clicksLandOnFaceViewLocation() {
        ShadowAccessibilityService service = startService(true);
        // With the FaceView stored at (120, 340), every click stroke must be a zero-length path
        // there, so its bounds collapse to RectF(120, 340, 120, 340).
        DataUtil.setlocation(app(), FloatEnum.FaceView, 120, "X");
        DataUtil.setlocation(app(), FloatEnum.FaceView, 340, "Y");
        tap(ActionEnum.HEAD_CLICK, "");
        tap(ActionEnum.HEAD_DOUBLE_CLICK, "");
        tap(ActionEnum.HEAD_LONG_CLICK, "");
        List<ShadowAccessibilityService.GestureDispatch> sent = service.getGesturesDispatched();
        assertEquals(3, sent.size());
        // A single tap and a long press send one stroke each, a double tap two.
        int[] strokes = {1, 2, 1};
        for (int i = 0; i < 3; i++) {
            GestureDescription g = sent.get(i).description();
            assertEquals(strokes[i], g.getStrokeCount());
            for (int s = 0; s < g.getStrokeCount(); s++) {
                RectF bounds = new RectF();
                g.getStroke(s).getPath().computeBounds(bounds, true);
                assertEquals(new RectF(120, 340, 120, 340), bounds);
            }
        }
        int tapTimeout = ViewConfiguration.getTapTimeout();
        GestureDescription twice = sent.get(1).description();
        // Tap strokes stay under the tap timeout, the second stroke of a double tap starts after
        // the first ends, and the long press outlasts the long-press timeout.
        assertTrue(sent.get(0).description().getStroke(0).getDuration() < tapTimeout);
        assertTrue(twice.getStroke(0).getDuration() < tapTimeout && twice.getStroke(1).getDuration() < tapTimeout);
        assertTrue(twice.getStroke(1).getStartTime() > twice.getStroke(0).getStartTime() + twice.getStroke(0).getDuration());
        assertTrue(sent.get(2).description().getStroke(0).getDuration() > ViewConfiguration.getLongPressTimeout());
    }

    /**
     * Polls in real time, 20 ms at a time for up to 4 s, because HEAD_CLEAR runs off the main
     * thread and idling the looper alone does not finish it.
     */
    private static List<Integer> awaitActions(ShadowAccessibilityService service, int count) throws Exception {
        long start = System.currentTimeMillis();
        while (service.getGlobalActionsPerformed().size() < count && System.currentTimeMillis() - start < 4000) {
            Thread.sleep(20);
        }
        return service.getGlobalActionsPerformed();
    }

    @Test
    public void clearGoesHomeThenRecentsOffMainThread() throws Exception {
        ShadowAccessibilityService service = startService(true);
        // Home must arrive first and recents second.
        tap(ActionEnum.HEAD_CLEAR, "");
        assertEquals(Collections.singletonList(AccessibilityService.GLOBAL_ACTION_HOME), awaitActions(service, 1));
        assertEquals(Arrays.asList(AccessibilityService.GLOBAL_ACTION_HOME, AccessibilityService.GLOBAL_ACTION_RECENTS),
                awaitActions(service, 2));
    }
}
