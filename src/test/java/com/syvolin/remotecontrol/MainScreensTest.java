/*
 * Drives the main screen's views under Robolectric and checks the intents, dialogs, toasts and
 * stored bindings each user action produces. Each test starts from a MainActivity built in
 * debugStart after AppTestSupport.debugBuild(). ADSDK.mIsGDT is set true there and set back to
 * false in reset, so the static flag does not carry into other test classes. Started activities
 * are read one at a time from the ShadowApplication queue through next(), so each assertion takes
 * the intent of the click just before it. Dialog buttons and list rows are found through the Ui
 * helpers by their shown text.
 */
package com.syvolin.remotecontrol;

import static com.syvolin.remotecontrol.AppTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.BottomNavigationView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syvolin.remotecontrol.AD.ADSDK;
import com.syvolin.remotecontrol.Activity.MainActivity;
import com.syvolin.remotecontrol.Activity.WebViewActivity;
import com.syvolin.remotecontrol.Activity.rmccDevActivity001;
import com.syvolin.remotecontrol.Ball.BindActionActivity;
import com.syvolin.remotecontrol.Bean.BindBean;
import com.syvolin.remotecontrol.Bean.BindBeanSqlUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    private MainActivity main;
    /**
     * Read from app() when JUnit builds the test instance, before debugStart runs. JUnit builds
     * one instance per test method, so each test gets the shadow of its own application.
     */
    private final ShadowApplication shadowApp = shadowOf(app());

    @Before
    public void debugStart() {
        ADSDK.mIsGDT = true;
        AppTestSupport.debugBuild();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void reset() {
        ADSDK.mIsGDT = false;
    }

    /**
     * Takes the oldest started-activity intent not yet read off the queue, or null when none is
     * left. An unexpected extra start therefore shifts every later assertion by one.
     */
    private Intent next() {
        return shadowApp.getNextStartedActivity();
    }

    @Test
    public void gridLongPressRenamesReplacesAndDeletes() {
        GridView grid = main.findViewById(R.id.id_gridview);
        List<BindBean> seeded = BindBeanSqlUtil.getInstance().searchList();

        // Long press on the first cell opens a dialog whose "修改名称" entry shows an edit box holding
        // the current name. Confirming must rename both the cell's label and the stored binding at
        // index 0.
        assertTrue(grid.getChildAt(0).performLongClick());
        Ui.clickInDialog("修改名称");
        EditText edit = Ui.dialog().findViewById(R.id.dialog_util_edit);
        assertEquals("全屏截图", edit.getText().toString());
        edit.setText("截屏");
        Ui.clickInDialog("确定");
        assertEquals("截屏", ((TextView) grid.getChildAt(0).findViewById(R.id.id_action_name)).getText().toString());
        List<BindBean> list = BindBeanSqlUtil.getInstance().searchList();
        assertEquals(3, list.size());
        assertEquals("截屏", list.get(0).getBindName());

        grid.getChildAt(1).performLongClick();
        Ui.clickInDialog("替换动作");
        Intent replace = next();
        assertEquals(BindActionActivity.class.getName(), replace.getComponent().getClassName());
        // seeded was read before the rename, but only its IDs are compared, so the rename does not
        // affect this check. The replace screen must get the pressed binding's ID in the "bindID"
        // extra.
        assertEquals(seeded.get(1).getBindID(), replace.getStringExtra("bindID"));

        grid.getChildAt(2).performLongClick();
        Ui.clickInDialog("删除动作");
        // Deleting the third binding drops the store from 3 to 2, and searchByID for its ID must
        // then return null.
        assertEquals(2, BindBeanSqlUtil.getInstance().searchList().size());
        assertEquals(null, BindBeanSqlUtil.getInstance().searchByID(seeded.get(2).getBindID()));
        // The grid's adapter still reports three cells after the store drops to two.
        assertEquals(3, grid.getAdapter().getCount());
    }

    @Test
    public void settingsTabMailStorePagesAndExit() throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_menu_setting);
        AppTestSupport.idle(100);
        assertEquals("当前版本：1.0", ((TextView) main.findViewById(R.id.id_version)).getText().toString());

        main.findViewById(R.id.id_bt_quetion).performClick();
        Intent mail = next();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The mail body must carry the device brand and model.
        assertTrue(text.contains(Build.BRAND) && text.contains(Build.MODEL));

        main.findViewById(R.id.id_bt_update).performClick();
        assertEquals(Uri.parse("market://details?id=com.syvolin.remotecontrol"), next().getData());

        int[] rows = {R.id.id_private, R.id.id_server};
        String[] pages = {"private.html", "server.html"};
        for (int i = 0; i < 2; i++) {
            main.findViewById(rows[i]).performClick();
            Intent web = next();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(ADSDK.HOST + "/" + pages[i], web.getStringExtra("url"));
            // Opening each page name from the app's assets throws IOException if the file is
            // absent, which fails the test.
            app().getAssets().open(pages[i]).close();
        }

        // From here Robolectric resolves started intents against known activities. The mailto
        // intent then finds no handler, and the button is expected to show a toast instead of
        // starting anything.
        shadowApp.checkActivities(true);
        main.findViewById(R.id.id_bt_quetion).performClick();
        assertEquals("未找到邮件应用", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.id_bt_exit).performClick();
        // The exit dialog's cancel button must leave the activity running; only the confirm button
        // below finishes it.
        Ui.clickInDialog("取消");
        assertFalse(main.isFinishing());
        main.findViewById(R.id.id_bt_exit).performClick();
        Ui.clickInDialog("确定");
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsTabRestoredBySystemStillOpensPolicyPage() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) c.get().findViewById(R.id.navigation)).setSelectedItemId(R.id.id_menu_setting);
        AppTestSupport.idle(100);
        // recreate() destroys and rebuilds the activity as after a configuration change, passing
        // its saved state. The settings tab is selected again on the new instance, and its privacy
        // row must still start WebViewActivity.
        c.recreate();
        ((BottomNavigationView) c.get().findViewById(R.id.navigation)).setSelectedItemId(R.id.id_menu_setting);
        AppTestSupport.idle(100);
        c.get().findViewById(R.id.id_private).performClick();
        assertEquals(WebViewActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void navigationLongPressOpensDeveloperScreenOfHundredRows() {
        // The long press goes to the bottom navigation view itself, not to one of its items.
        assertTrue(main.findViewById(R.id.navigation).performLongClick());
        Intent intent = next();
        assertEquals(rmccDevActivity001.class.getName(), intent.getComponent().getClassName());
        // Built from the started intent, so any extras the main screen put on it reach the
        // developer screen.
        rmccDevActivity001 dev = Robolectric.buildActivity(rmccDevActivity001.class, intent).setup().get();
        ListView list = dev.findViewById(R.id.list_view);
        assertEquals(100, list.getAdapter().getCount());
        // Ui.row throws AssertionError when no row shows the text. Finding the first and last
        // labels checks the numbering runs from 1 to 100.
        Ui.row(list, R.id.id_name, "第1个");
        Ui.row(list, R.id.id_name, "第100个");
        dev.findViewById(R.id.back_image_view).performClick();
        assertTrue(dev.isFinishing());
    }

    @Test
    public void developerRowOneShowsRmcc101() {
        // Built with no intent here, so the first row's image must not depend on extras from the
        // main screen.
        rmccDevActivity001 dev = Robolectric.buildActivity(rmccDevActivity001.class).setup().get();
        ListView list = dev.findViewById(R.id.list_view);
        ImageView img = list.getAdapter().getView(0, null, list).findViewById(R.id.id_img);
        // getCreatedFromResId gives the resource the drawable was loaded from, so the first row
        // must use R.drawable.rmcc101.
        assertEquals(R.drawable.rmcc101, shadowOf(img.getDrawable()).getCreatedFromResId());
    }
}
