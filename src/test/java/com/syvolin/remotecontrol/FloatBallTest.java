/*
 * Exercises the floating ball, which YYFloatViewSDK holds under the tag "BallView", through
 * MainActivity and BallSettingActivity: showing it from the saved switch, the overlay permission
 * gate, size and alpha settings, the tap panel, three drag modes and the exit dialog. start marks
 * the build debuggable, sets overlay permission and writes the switch to the "VoiceData_1"
 * preferences before the activity reads them. The ball and face view are destroyed after each test
 * because the SDK instance comes from a static getInstance and outlives the activities.
 */
package com.syvolin.remotecontrol;

import static com.syvolin.remotecontrol.AppTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.provider.Settings;
import android.support.design.widget.BottomNavigationView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.Switch;

import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.syvolin.remotecontrol.AD.ADSDK;
import com.syvolin.remotecontrol.Activity.BallSettingActivity;
import com.syvolin.remotecontrol.Activity.MainActivity;
import com.syvolin.remotecontrol.Ball.FloatEnum;
import com.syvolin.remotecontrol.Util.DataUtil;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FloatBallTest {

    @After
    public void reset() {
        // Removing both views keeps a ball shown in one test from being found by the next.
        YYFloatViewSDK.getInstance().destroy("BallView");
        YYFloatViewSDK.getInstance().destroy("FaceView");
        ADSDK.mIsGDT = false;
    }

    /** Debug start with the ball's switch saved as given. */
    private static MainActivity start(boolean overlay, boolean on) {
        AppTestSupport.debugBuild();
        ShadowSettings.setCanDrawOverlays(overlay);
        // commit() writes synchronously, so the saved switch is in place before setup reads it.
        app().getSharedPreferences("VoiceData_1", 0).edit().putBoolean("setShowFloatView" + FloatEnum.BallView, on).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static View ball() {
        return YYFloatViewSDK.getInstance().getView("BallView");
    }

    private static WindowManager.LayoutParams params() {
        return (WindowManager.LayoutParams) ball().getLayoutParams();
    }

    private static void touch(int action, int x, int y) {
        // Arguments are down time, event time, action, x, y and meta state, all times zero.
        ball().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static Switch ballSwitch(MainActivity a) {
        MyNameDetailView row = a.findViewById(R.id.id_open_layout);
        // The switch is the row's second child.
        return (Switch) row.getChildAt(1);
    }

    @Test
    public void startShowsBallAtSavedPlaceAndSize() {
        // With no saved place or size, the ball shows at (500, 500), 150 by 150, fully opaque.
        start(true, true);
        assertNotNull(ball().getParent());
        assertEquals(View.VISIBLE, ball().getVisibility());
        assertEquals(500, params().x);
        assertEquals(500, params().y);
        assertEquals(150, params().width);
        assertEquals(150, params().height);
        assertEquals(1f, params().alpha, 0.001);
    }

    @Test
    public void switchOnWithoutOverlayWarnsOpensPermissionPageAndStaysOff() {
        MainActivity a = start(false, false);
        // Without overlay permission, turning the switch on shows a toast, opens the overlay
        // permission page, and leaves the switch, the saved value and the ball all off.
        ballSwitch(a).performClick();
        assertEquals("请先打开悬浮权限！", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app()).getNextStartedActivity().getAction());
        assertFalse(ballSwitch(a).isChecked());
        assertFalse(DataUtil.getShowFloatView(app(), FloatEnum.BallView));
        assertNull(ball());
    }

    @Test
    public void switchOffHidesBallAndSavesOff() {
        MainActivity a = start(true, true);
        View shown = ball();
        // Turning off removes the view: the tag no longer resolves and the old view is detached.
        ballSwitch(a).performClick();
        assertNull(ball());
        assertNull(shown.getParent());
        assertFalse(DataUtil.getShowFloatView(app(), FloatEnum.BallView));
    }

    @Test
    public void ballSettingShowsBallAgainAtNewSizeAndAlphaOnlyWhenOn() {
        MainActivity a = start(true, false);
        BallSettingActivity s = Robolectric.buildActivity(BallSettingActivity.class).setup().get();
        ((SeekBar) s.findViewById(R.id.id_ball_seekbar_width)).setProgress(20);
        ((SeekBar) s.findViewById(R.id.id_ball_seekbar_alpha)).setProgress(50);
        s.findViewById(R.id.id_bt_stop).performClick();
        assertNull(ball().getParent());
        ballSwitch(a).performClick();
        assertNotNull(ball().getParent());
        assertEquals(200, params().width);
        assertEquals(200, params().height);
        assertEquals(0.5f, params().alpha, 0.001);
        ((SeekBar) s.findViewById(R.id.id_ball_seekbar_width)).setProgress(30);
        assertNotNull(ball().getParent());
        assertEquals(300, params().width);
    }

    @Test
    public void tapOpensPanelAndCellClosesItAndRunsAction() {
        // Set for this test only; reset puts it back to false.
        ADSDK.mIsGDT = true;
        start(true, true);
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        // Down and up at the same point count as a tap and open the panel, whose last of four
        // cells shows the add view.
        touch(MotionEvent.ACTION_UP, 10, 10);
        Dialog panel = Ui.dialog();
        assertTrue(panel.isShowing());
        GridView grid = panel.findViewById(R.id.id_float_gridview);
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, grid.getAdapter().getView(3, null, grid).findViewById(R.id.id_add).getVisibility());
        // Picking a cell closes the panel and runs its action, here opening system settings.
        Ui.row(grid, R.id.id_action_name, "进入系统设置").performClick();
        assertFalse(panel.isShowing());
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(app()).getNextStartedActivity().getAction());
    }

    @Test
    public void dragSavesForMoveKeepsForStopSnapsToEdgeForSlide() {
        start(true, true);
        BallSettingActivity s = Robolectric.buildActivity(BallSettingActivity.class).setup().get();
        int[] buttons = {R.id.id_bt_move, R.id.id_bt_stop, R.id.id_bt_slide};
        // Each drag starts at (500, 500), goes down at (10, 10) and up at (110, 60): move adds
        // (+100, +50) for (600, 550), stop ignores the drag, and slide keeps y 550 but ends with x
        // at 170.
        int[][] saved = {{600, 550}, {500, 500}, {170, 550}};
        for (int type = 0; type < 3; type++) {
            // The saved place is reset each round so every mode starts from the same point.
            DataUtil.setlocation(app(), FloatEnum.BallView, 500, "X");
            DataUtil.setlocation(app(), FloatEnum.BallView, 500, "Y");
            s.findViewById(buttons[type]).performClick();
            touch(MotionEvent.ACTION_DOWN, 10, 10);
            touch(MotionEvent.ACTION_MOVE, 60, 40);
            touch(MotionEvent.ACTION_UP, 110, 60);
            assertEquals(saved[type][0], DataUtil.getlocation(app(), FloatEnum.BallView, "X"));
            assertEquals(saved[type][1], DataUtil.getlocation(app(), FloatEnum.BallView, "Y"));
            assertEquals(saved[type][0], params().x);
            // A drag must not open the panel as a tap would.
            assertNull(Ui.dialog());
        }
    }

    @Test
    public void exitFinishesActivitiesOnlyOnConfirm() {
        MainActivity a = start(true, false);
        BallSettingActivity s = Robolectric.buildActivity(BallSettingActivity.class).setup().get();
        ((BottomNavigationView) a.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_menu_setting);
        // Selecting the settings tab and idling lets that page's exit button exist before it is
        // clicked.
        AppTestSupport.idle(100);
        a.findViewById(R.id.id_bt_exit).performClick();
        // Cancel keeps both activities; confirm finishes BallSettingActivity too, not only the
        // activity whose button was clicked.
        Ui.clickInDialog("取消");
        assertFalse(a.isFinishing() || s.isFinishing());
        a.findViewById(R.id.id_bt_exit).performClick();
        Ui.clickInDialog("确定");
        assertTrue(a.isFinishing() && s.isFinishing());
    }
}
