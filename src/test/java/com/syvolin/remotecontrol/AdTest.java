/*
 * Robolectric tests of how ads gate app actions. ADSDK.showAD is started from the application
 * context, a main-grid action and the bind picker are each held back until the ad screen closes,
 * and setting ADSDK.mIsGDT skips ads entirely. Started activities are read one at a time from the
 * shadow application's queue with next(). The ad screen is driven with runAd, which runs the main
 * looper until the screen has closed itself. Because an ad appears on only some clicks, the gated
 * tests repeat the action until an ad intent comes up and check each non-ad attempt on the way.
 */
package com.syvolin.remotecontrol;

import static com.syvolin.remotecontrol.AppTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.GridView;
import android.widget.ListView;

import com.syvolin.remotecontrol.AD.ADSDK;
import com.syvolin.remotecontrol.AD.MyApp;
import com.syvolin.remotecontrol.AD.TTiaoSplashActivity;
import com.syvolin.remotecontrol.Activity.MainActivity;
import com.syvolin.remotecontrol.Ball.BindActionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    @After
    public void reset() {
        // mIsGDT is static, so it is reset here to stop one test's setting from reaching the next.
        ADSDK.mIsGDT = false;
    }

    private static Intent next() {
        // Removes and returns the next started activity intent, or null when none is queued.
        return shadowOf(app()).getNextStartedActivity();
    }

    private static boolean isAd(Intent intent) {
        return intent != null && new ComponentName(app(), TTiaoSplashActivity.class).equals(intent.getComponent());
    }

    /** Runs the ad screen until the stand-in's error closes it. */
    private static TTiaoSplashActivity runAd(Intent intent) {
        TTiaoSplashActivity ad = Robolectric.buildActivity(TTiaoSplashActivity.class, intent).setup().get();
        // Runs the callbacks the ad screen posted, so its closing and the listener call happen
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return ad;
    }

    private static GridView grid() {
        // Prepared before MainActivity is built so the grid is set up as in a debug build.
        AppTestSupport.debugBuild();
        return Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.id_gridview);
    }

    /** Opens the picker and chooses 微信扫一扫 (no detail). */
    private static BindActionActivity pick() {
        BindActionActivity a = Robolectric.buildActivity(BindActionActivity.class).setup().get();
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<index>", so this reads
        // page 1's fragment.
        ListView tool = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.id_viewpager + ":1")
                .getView().findViewById(R.id.id_listview);
        Ui.row(tool, R.id.id_name, "微信扫一扫").performClick();
        return a;
    }

    @Test
    public void showAdFromAppContextStartsScreenThatClosesAndCallsListener() {
        final List<Boolean> results = new ArrayList<>();
        ADSDK.getInstance().showAD(MyApp.getContext(), false, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean showed) {
                results.add(showed);
            }
        });
        Intent intent = next();
        assertTrue(isAd(intent));
        // Started from a non-activity context, so the intent needs NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        TTiaoSplashActivity ad = runAd(intent);
        assertEquals(1, results.size());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void gridCellWithAdDrawRunsActionAfterAd() {
        GridView grid = grid();
        Intent intent = null;
        // Up to 200 clicks until one brings up the ad screen; any click that does not must open
        // system settings directly.
        for (int i = 0; i < 200 && !isAd(intent); i++) {
            Ui.row(grid, R.id.id_action_name, "进入系统设置").performClick();
            intent = next();
            if (!isAd(intent)) assertEquals(Settings.ACTION_SETTINGS, intent.getAction());
        }
        assertTrue(isAd(intent));
        // While the ad is showing, the settings action has not been started yet.
        assertNull(next());
        runAd(intent);
        // The action starts only after the ad screen closes.
        assertEquals(Settings.ACTION_SETTINGS, next().getAction());
    }

    @Test
    public void pickerWithAdDrawClosesAfterAd() {
        BindActionActivity a = pick();
        // A picker that finished at once drew no ad and must have started nothing, so another is
        // opened, up to 100 times.
        for (int i = 0; i < 100 && a.isFinishing(); i++) {
            assertNull(next());
            a = pick();
        }
        // With an ad shown, the picker stays open until the ad is done.
        assertFalse(a.isFinishing());
        Intent intent = next();
        assertTrue(isAd(intent));
        runAd(intent);
        assertTrue(a.isFinishing());
    }

    @Test
    public void withAdsOffGridRunsActionAndPickerClosesWithoutAdScreen() {
        // Ads off: each of the 40 clicks must open settings directly, and each of the 15 picks
        // must close the picker without starting any screen.
        ADSDK.mIsGDT = true;
        GridView grid = grid();
        for (int i = 0; i < 40; i++) {
            Ui.row(grid, R.id.id_action_name, "进入系统设置").performClick();
            assertEquals(Settings.ACTION_SETTINGS, next().getAction());
        }
        for (int i = 0; i < 15; i++) {
            assertTrue(pick().isFinishing());
            assertNull(next());
        }
    }
}
