/*
 * Drives BindActionActivity under Robolectric: its tab bar, the searchable list of installed apps,
 * destruction while apps are still loading, and how a chosen action is saved. The intent carries
 * at most one extra: none adds a new record, "bindID" overwrites that record in place, and
 * "floatTypeEnum" stores the action as that float type's bind through DataUtil instead of in the
 * record list. Actions that need a detail go through a dialog and save only on confirm, and the
 * page finishes once something is saved.
 */
package com.syvolin.remotecontrol;

import static com.syvolin.remotecontrol.AppTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.design.widget.TabLayout;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.syvolin.remotecontrol.AD.ADSDK;
import com.syvolin.remotecontrol.Ball.BindActionActivity;
import com.syvolin.remotecontrol.Ball.FloatTypeEnum;
import com.syvolin.remotecontrol.Bean.BindBean;
import com.syvolin.remotecontrol.Bean.BindBeanSqlUtil;
import com.syvolin.remotecontrol.Util.DataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindPickerTest {
    /**
     * Singleton store read back after each choice to see what the picker saved.
     */
    private final BindBeanSqlUtil db = BindBeanSqlUtil.getInstance();

    @Before
    public void noAd() {
        // ADSDK.mIsGDT is static, so it is set before each test and put back in reset, which also
        // clears the nowCheckVersion one test changes.
        ADSDK.mIsGDT = true;
    }

    @After
    public void reset() {
        ADSDK.mIsGDT = false;
        ADSDK.nowCheckVersion = "";
    }

    private static BindActionActivity open(String key, String value) {
        Intent intent = new Intent(app(), BindActionActivity.class);
        // A null key opens the picker with no extra, which is the plain add mode.
        if (key != null) intent.putExtra(key, value);
        // setup() runs create, start and resume, so the tab fragments and their lists exist when
        // the activity is returned.
        return Robolectric.buildActivity(BindActionActivity.class, intent).setup().get();
    }

    /** The list of tab pos (0 APP, 1 TOOL, 2 SYSTEM, 3 AS). */
    private static ListView tab(BindActionActivity a, int pos) {
        // Pager fragments are found by the tag a fragment pager adapter gives them,
        // "android:switcher:" plus pager id plus ":" plus position, so tab 0 is the app list and
        // tab 3 the accessibility list.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.id_viewpager + ":" + pos)
                .getView().findViewById(R.id.id_listview);
    }

    private static void choose(BindActionActivity a, int pos, String name) {
        Ui.row(tab(a, pos), R.id.id_name, name).performClick();
    }

    @Test
    public void oneTabPerGroupAndHwVersionHidesAs() {
        TabLayout tabs = open(null, null).findViewById(R.id.tab_layout);
        // Four tabs in group order, with labels for apps, tools, system and accessibility.
        assertEquals(4, tabs.getTabCount());
        String[] names = {"应用", "工具", "系统", "无障碍"};
        for (int i = 0; i < 4; i++) assertEquals(names[i], tabs.getTabAt(i).getText().toString());

        // With nowCheckVersion set to "HW_1" the accessibility tab is dropped, leaving three tabs
        // with the system tab last at position 2.
        ADSDK.nowCheckVersion = "HW_1";
        tabs = open(null, null).findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("系统", tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void appTabListsInstalledAppsAndSearchFiltersAndHighlights() {
        PackageInfo info = new PackageInfo();
        // A fake installed package labelled "记事本" gives the app list a second entry besides this
        // app itself.
        info.packageName = "com.example.notes";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "记事本";
        shadowOf(app().getPackageManager()).installPackage(info);

        BindActionActivity a = open(null, null);
        ListView list = tab(a, 0);
        // The app list fills in the background, so idle up to 100 rounds of 50 ms until at least
        // two rows, this app and the fake one, are present.
        for (int i = 0; i < 100 && list.getAdapter().getCount() < 2; i++) AppTestSupport.idle(50);
        Ui.row(list, R.id.id_name, app().getString(R.string.app_name));

        int count = list.getAdapter().getCount();
        EditText search = ((View) list.getParent()).findViewById(R.id.id_search_edit);
        // Filtering runs on each text change: "记事" leaves one row, and its two matched characters
        // are wrapped in a red ForegroundColorSpan, so span end minus start is 2.
        search.setText("记事");
        assertEquals(1, list.getAdapter().getCount());
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.id_name);
        assertEquals("记事本", name.getText().toString());
        Spanned shown = (Spanned) name.getText();
        ForegroundColorSpan red = shown.getSpans(0, shown.length(), ForegroundColorSpan.class)[0];
        assertEquals(0xFFFF0000, red.getForegroundColor());
        assertEquals(2, shown.getSpanEnd(red) - shown.getSpanStart(red));
        View clear = ((View) list.getParent()).findViewById(R.id.id_clear);
        // The clear button shows only while there is search text; emptying the field hides it and
        // restores the full row count.
        assertEquals(View.VISIBLE, clear.getVisibility());
        search.setText("zz");
        assertEquals(0, list.getAdapter().getCount());
        search.setText("");
        assertEquals(count, list.getAdapter().getCount());
        assertEquals(View.GONE, clear.getVisibility());

        // In add mode picking an app saves its package name as the detail and closes the picker.
        choose(a, 0, "记事本");
        assertEquals("com.example.notes", db.searchList().get(0).getDetailJson());
        assertTrue(a.isFinishing());
    }

    @Test
    public void leavingWhileAppsLoadDoesNotCrashAndRestoredPickerClosesItself() throws Exception {
        final Throwable[] crash = new Throwable[1];
        // Uncaught exceptions from the loader thread are recorded in crash[0] instead of ending
        // the run; the old handler is restored before asserting.
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                crash[0] = e;
            }
        });
        // The package list waits for this lock, so the page is gone before the apps are read.
        synchronized (ReflectionHelpers.getStaticField(ShadowPackageManager.class, "lock")) {
            Robolectric.buildActivity(BindActionActivity.class).setup().destroy();
        }
        // Once the lock is released the blocked loader reads the apps and hands its result to an
        // already destroyed page, which must not throw.
        AppTestSupport.idle(500);
        Thread.setDefaultUncaughtExceptionHandler(old);
        assertNull(crash[0]);

        ActivityController<BindActionActivity> c = Robolectric.buildActivity(BindActionActivity.class).setup();
        // recreate() rebuilds the activity as after a configuration change; the restored picker
        // must still save a choice and finish.
        c.recreate();
        choose(c.get(), 1, "微信扫一扫");
        assertTrue(c.get().isFinishing());
    }

    @Test
    public void actionWithoutDetailAddsReplacesOrBindsFloatTypeThenCloses() {
        BindActionActivity a = open(null, null);
        // A tool action with no detail is saved at once, with its enum name as the action type.
        choose(a, 1, "微信扫一扫");
        assertTrue(a.isFinishing());
        BindBean added = db.searchList().get(0);
        assertEquals("TOOL_WX_SAO", added.getBindActionType());

        // With "bindID" the chosen system action overwrites that record: the list stays at one row
        // whose name and type become the settings action.
        a = open("bindID", added.getBindID());
        choose(a, 2, "进入系统设置");
        assertTrue(a.isFinishing());
        List<BindBean> list = db.searchList();
        assertEquals(1, list.size());
        assertEquals("进入系统设置", list.get(0).getBindName());
        assertEquals("SYSTEM_GOTO_SETTING", list.get(0).getBindActionType());

        // In float-type mode the title bar shows the double-click text, and the choice goes only
        // to that type's bind: the CLICK bind stays null and the list still has one row.
        a = open("floatTypeEnum", FloatTypeEnum.DOUBLE_CLICK.toString());
        assertTrue(Ui.withText(a.findViewById(R.id.id_title_bar), "双击头像触发动作") != null);
        choose(a, 3, "返回");
        assertTrue(a.isFinishing());
        assertEquals("HEAD_BACK", DataUtil.getFaceViewBind(app(), FloatTypeEnum.DOUBLE_CLICK).getBindActionType());
        assertNull(DataUtil.getFaceViewBind(app(), FloatTypeEnum.CLICK));
        assertEquals(1, db.searchList().size());
    }

    @Test
    public void actionsWithDetailSaveOnlyOnConfirmIntoTheirTarget() {
        BindActionActivity a = open(null, null);
        choose(a, 2, "音量大小");
        // Cancel saves nothing and keeps the page open; the second try moves the seek bar to 75
        // and confirm stores "75" as the detail.
        Ui.clickInDialog("取消");
        assertEquals(0, db.searchList().size());
        assertFalse(a.isFinishing());
        choose(a, 2, "音量大小");
        ((SeekBar) Ui.dialog().findViewById(R.id.id_seekbar)).setProgress(75);
        Ui.clickInDialog("确定");
        assertEquals("75", db.searchList().get(0).getDetailJson());
        assertTrue(a.isFinishing());

        a = open("floatTypeEnum", FloatTypeEnum.CLICK.toString());
        // For a float type, the Wi-Fi dialog's "关闭wifi" button stores "0" in the CLICK bind, while
        // cancel stores nothing.
        choose(a, 2, "wifi控制");
        Ui.clickInDialog("取消");
        assertNull(DataUtil.getFaceViewBind(app(), FloatTypeEnum.CLICK));
        assertFalse(a.isFinishing());
        choose(a, 2, "wifi控制");
        Ui.clickInDialog("关闭wifi");
        assertEquals("0", DataUtil.getFaceViewBind(app(), FloatTypeEnum.CLICK).getDetailJson());
        assertTrue(a.isFinishing());

        a = open("bindID", db.searchList().get(0).getBindID());
        choose(a, 1, "打电话");
        // Confirming the empty number field saves nothing and keeps the page open; the entered "
        // 10086 " is trimmed to "10086" and overwrites the record's type and detail.
        Ui.clickInDialog("确定");
        assertFalse(a.isFinishing());
        ((EditText) Ui.dialog().findViewById(R.id.dialog_util_edit)).setText(" 10086 ");
        Ui.clickInDialog("确定");
        assertTrue(a.isFinishing());
        List<BindBean> list = db.searchList();
        assertEquals(1, list.size());
        assertEquals("TOOL_CALL", list.get(0).getBindActionType());
        assertEquals("10086", list.get(0).getDetailJson());
    }
}
