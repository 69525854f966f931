/*
 * Launches go through the two private start() helpers, which add the new-task flag and turn a
 * failed launch into a logged error and an error toast instead of a crash. Device switches call
 * the system managers directly and fall back to a settings page or an error toast when the
 * platform refuses. Gesture and window methods read Accessibility.mAccessibility on each call, so
 * they follow the service's connect and disconnect without any setup. The singleton itself holds
 * no state.
 */
package com.syvolin.remotecontrol.AS;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.accessibilityservice.GestureDescription;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.syvolin.remotecontrol.AS.Core.TextBean;
import com.syvolin.remotecontrol.Util.CheckUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Every action the grid runs through Android itself: settings pages, launches of other apps,
 * device switches, and (through the running Accessibility service) global actions and gestures.
 * Everything starts from the application context, hence FLAG_ACTIVITY_NEW_TASK on every intent.
 */
public class AsSDK {
    /**
     * Created lazily without locking; since AsSDK has no fields, a second instance made by a race
     * would behave the same.
     */
    private static AsSDK mAsSDK;

    public static AsSDK getInstance() {
        if (mAsSDK == null) {
            mAsSDK = new AsSDK();
        }
        return mAsSDK;
    }

    /**
     * True when the user has switched this app's service on, as listed by the secure setting or
     * by AccessibilityManager (entries may be in the long or the short ComponentName form).
     */
    public boolean checkAs(Context context) {
        ComponentName self = new ComponentName(context, Accessibility.class);
        // The setting may be null; concatenation then gives "null:", which unflattenFromString
        // does not parse, so it never matches. The trailing ':' separates it from the manager's
        // entries.
        String ids = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES) + ":";
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // Entries from both sources go into one ':'-separated string, so a single split checks
        // them all.
        for (AccessibilityServiceInfo info : manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
            ids += info.getId() + ":";
        }
        for (String id : ids.split(":")) {
            // unflattenFromString accepts both "pkg/.Cls" and "pkg/pkg.Cls"; it returns null for a
            // malformed entry, and equals(null) is false.
            if (self.equals(ComponentName.unflattenFromString(id))) return true;
        }
        return false;
    }

    //设置页面
    public void gotoAsSetting(Context context) {
        start(context, Settings.ACTION_ACCESSIBILITY_SETTINGS, null);
    }

    /**
     * Opens the same accessibility settings page as gotoAsSetting.
     */
    public void gotoAssibilityPermissionSetting(Context context) {
        gotoAsSetting(context);
    }

    public void gotoSelfSetting(Context context) {
        // The "package:" URI narrows the details page to this app.
        start(context, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package:" + context.getPackageName());
    }

    public void gotoFloatSetting(Context context) {
        CheckUtil.gotoFloatPermissionSetting(context);
    }

    public void gotoSystemPermissionSetting(Context context) {
        // Opens this app's write-settings grant, which saveBrightness needs.
        start(context, Settings.ACTION_MANAGE_WRITE_SETTINGS, "package:" + context.getPackageName());
    }

    public void gotoSystemSetting(Context context) {
        start(context, Settings.ACTION_SETTINGS, null);
    }

    public void gotoSetingWifi(Context context) {
        start(context, Settings.ACTION_WIFI_SETTINGS, null);
    }

    public void gotoSetingFLy(Context context) {
        start(context, Settings.ACTION_AIRPLANE_MODE_SETTINGS, null);
    }

    public void gotoSettingDeveloper(Context context) {
        start(context, Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, null);
    }

    public void gotoSettingMemory(Context context) {
        start(context, Settings.ACTION_INTERNAL_STORAGE_SETTINGS, null);
    }

    public void gotoSettingAppList(Context context) {
        start(context, Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, null);
    }

    //打开其他应用
    /**
     * Starts the package's launcher activity; clearTask starts it afresh (FLAG_ACTIVITY_CLEAR_TASK).
     */
    public void openAPp(Context context, String packageName, boolean clearTask) {
        // An empty name and a package with no launcher activity both end with the error toast and
        // no launch.
        Intent intent = TextUtils.isEmpty(packageName) ? null : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            ToastUtil.err("未安装该应用！");
            return;
        }
        // CLEAR_TASK only takes effect together with NEW_TASK, which start() always adds.
        if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        start(context, intent);
    }

    public void talkQQ(Context context, String qq) {
        // qq is appended to the URI as given, without encoding.
        start(context, Intent.ACTION_VIEW, "mqqwpa://im/chat?chat_type=wpa&uin=" + qq);
    }

    public void call(Context context, String phone) {
        // ACTION_CALL dials at once and needs the call permission; without it the
        // SecurityException is caught in start().
        start(context, Intent.ACTION_CALL, "tel:" + phone);
    }

    public void openUrlScheme(Context context, String urlScheme) {
        start(context, Intent.ACTION_VIEW, urlScheme);
    }

    public void openWeb(Context context, String url) {
        start(context, Intent.ACTION_VIEW, url != null && url.contains("://") ? url : "http://" + url);
    }

    public void toolWxZxing(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Names another app's activity explicitly; when that app is missing, start() catches the
        // failure.
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
        start(context, intent);
    }

    public void openZfbZxing(Context context) {
        start(context, Intent.ACTION_VIEW, "alipays://platformapi/startapp?saId=10000007");
    }

    public void openZfbShou(Context context) {
        start(context, Intent.ACTION_VIEW, "alipays://platformapi/startapp?saId=20000123");
    }

    public void toolZfbCode(Context context) {
        start(context, Intent.ACTION_VIEW, "alipays://platformapi/startapp?saId=20000056");
    }

    private void start(Context context, String action, String uri) {
        Intent intent = new Intent(action);
        // A null uri leaves the intent with an action only.
        if (uri != null) intent.setData(Uri.parse(uri));
        start(context, intent);
    }

    private void start(Context context, Intent intent) {
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // ActivityNotFoundException when the target app is not installed; SecurityException
            // when a grant is missing.
            e.printStackTrace();
            ToastUtil.err("打开失败，请检查是否已安装对应应用！");
        }
    }

    //控制设备
    public void noRingAndVibrateModel(Context context) {
        // Unlike the launch helpers, a refused ringer change (for example, silent mode under Do
        // Not Disturb without policy access) is caught and only logged, with no toast.
        ringerMode(context, AudioManager.RINGER_MODE_SILENT);
    }

    public void vibrateModel(Context context) {
        ringerMode(context, AudioManager.RINGER_MODE_VIBRATE);
    }

    public void ringAndVibrateModel(Context context) {
        ringerMode(context, AudioManager.RINGER_MODE_NORMAL);
    }

    private void ringerMode(Context context, int mode) {
        try {
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * From Android 10 an app can no longer switch Wi-Fi itself (the call returns false): the user
     * is then sent to the Wi-Fi page.
     */
    public void controlWifi(Context context, boolean open) {
        // The Wi-Fi manager comes from the application context, so no activity is held by it.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A false return, as from Android 10 on, sends the user to the Wi-Fi page instead.
        if (wifiManager == null || !wifiManager.setWifiEnabled(open)) gotoSetingWifi(context);
    }

    public void controlBlueTooth(Context context, boolean open) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            // No adapter, a false return and an exception such as a missing Bluetooth permission
            // all end in the same error toast.
            if (adapter == null || !(open ? adapter.enable() : adapter.disable())) ToastUtil.err("蓝牙控制失败！");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.err("蓝牙控制失败！");
        }
    }

    /**
     * Switches the torch of the first camera that has a flash.
     */
    public void controlLight(Context context, boolean open) {
        try {
            CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            for (String id : cameraManager.getCameraIdList()) {
                // Boolean.TRUE.equals treats a missing (null) flash entry as no flash.
                if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    cameraManager.setTorchMode(id, open);
                    // The return skips the toast below, so the toast appears only when no camera
                    // has a flash or an exception was thrown.
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToastUtil.err("手电筒控制失败！");
    }

    /**
     * percent (0-100) of the music stream's maximum.
     */
    public void controlVolume(Context context, int percent) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Integer arithmetic truncates: with max 15 and percent 50, 15 * 50 / 100 = 7; a percent
        // of 150 is clamped to 100 first.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max * Math.max(0, Math.min(100, percent)) / 100, AudioManager.FLAG_SHOW_UI);
    }

    /**
     * percent (0-100) of 255, in manual mode. Needs the write-settings grant.
     */
    public void saveBrightness(Context context, int percent) {
        try {
            // Manual mode is set first; otherwise automatic brightness would override the value
            // written next.
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            // With percent 50, 255 * 50 / 100 = 127.
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255 * Math.max(0, Math.min(100, percent)) / 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //无障碍服务：服务未运行时什么也不做
    public void performAction(Accessibility.ActionType actionType) {
        if (Accessibility.mAccessibility != null) {
            // The action's boolean result is ignored.
            Accessibility.mAccessibility.performGlobalAction(actionType.getAction());
        }
    }

    public void clickXY(int x, int y) {
        // A 50 ms stroke that does not move registers as a tap.
        gesture(x, y, x, y, 50, 1);
    }

    public void doubleClickXY(int x, int y) {
        // Two 50 ms taps: the second starts at 150 ms.
        gesture(x, y, x, y, 50, 2);
    }

    public void press(int x, int y, long duration) {
        gesture(x, y, x, y, duration, 1);
    }

    public void swipe(int x1, int y1, int x2, int y2, long duration) {
        gesture(x1, y1, x2, y2, duration, 1);
    }

    /**
     * One gesture of count strokes from (x1, y1) to (x2, y2), each lasting duration ms, 100 ms
     * apart. A stroke that does not move is a tap (or a press when long).
     */
    private void gesture(int x1, int y1, int x2, int y2, long duration, int count) {
        // dispatchGesture exists only from Android 7.0 (N); below that, and with no connected
        // service, nothing happens.
        if (Accessibility.mAccessibility == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return;
        try {
            Path path = new Path();
            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
            GestureDescription.Builder builder = new GestureDescription.Builder();
            for (int i = 0; i < count; i++) {
                // The start times step by duration + 100: with count 2 and duration 50, the
                // strokes start at 0 and 150 ms. Every stroke reuses the same Path.
                builder.addStroke(new GestureDescription.StrokeDescription(path, i * (duration + 100), duration));
            }
            // No callback is passed, so whether the gesture completed is not reported.
            Accessibility.mAccessibility.dispatchGesture(builder.build(), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nodes of the active window whose view id contains text, at the centres of their bounds.
     */
    public List<TextBean> clickViewIDByLike(String text) {
        // Stays empty when the service is not connected or no node matches.
        List<TextBean> textBeans = new ArrayList<>();
        if (Accessibility.mAccessibility != null) {
            // getRootInActiveWindow can return null; findViewID returns at once on null.
            findViewID(Accessibility.mAccessibility.getRootInActiveWindow(), text, textBeans);
        }
        return textBeans;
    }

    private void findViewID(AccessibilityNodeInfo node, String text, List<TextBean> textBeans) {
        if (node == null) return;
        String id = node.getViewIdResourceName();
        // The match is a substring of the full resource name, in the form "package:id/name", so
        // "btn" matches every id that contains it.
        if (id != null && id.contains(text)) {
            Rect rect = new Rect();
            node.getBoundsInScreen(rect);
            textBeans.add(new TextBean(rect.centerX(), rect.centerY()));
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            // Depth-first, with a parent added before its children, so the results follow the
            // tree's order.
            findViewID(node.getChild(i), text, textBeans);
        }
    }
}
