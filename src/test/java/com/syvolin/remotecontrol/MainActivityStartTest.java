/*
 * Starts MainActivity under Robolectric and checks what a start stores and shows. The first test
 * calls AppTestSupport.debugBuild() first. It expects three bindings in the BindBeanSqlUtil store
 * and size, alpha and location values readable through DataUtil. It also expects FloatBallFragment
 * in the main frame, and SysSettingFragment once the bottom navigation selects the settings item.
 * A second start in that test must leave the binding count unchanged. The other test skips
 * debugBuild() and expects the activity to be finishing right after setup.
 */
package com.syvolin.remotecontrol;

import static com.syvolin.remotecontrol.AppTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;

import com.syvolin.remotecontrol.Activity.FloatBallFragment;
import com.syvolin.remotecontrol.Activity.MainActivity;
import com.syvolin.remotecontrol.Activity.SysSettingFragment;
import com.syvolin.remotecontrol.Ball.FloatEnum;
import com.syvolin.remotecontrol.Bean.BindBean;
import com.syvolin.remotecontrol.Bean.BindBeanSqlUtil;
import com.syvolin.remotecontrol.Util.DataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void debugStartSeedsFirstRunDataOnceAndSwitchesTabs() {
        AppTestSupport.debugBuild();
        // setup() takes the activity through create, start, resume and visible, so any start-time
        // seeding has already run when the asserts below read the store.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.isFinishing());

        List<BindBean> list = BindBeanSqlUtil.getInstance().searchList();
        // The seeded bindings are expected in this order from searchList(), so index 0 to 2 each
        // maps to one fixed name.
        assertEquals(3, list.size());
        assertEquals("全屏截图", list.get(0).getBindName());
        assertEquals("微信扫一扫", list.get(1).getBindName());
        assertEquals("进入系统设置", list.get(2).getBindName());
        assertEquals(150, DataUtil.getSize(app(), FloatEnum.BallView));
        assertEquals(1000, DataUtil.getAlpha(app(), FloatEnum.FaceView));
        assertEquals(500, DataUtil.getlocation(app(), FloatEnum.BallView, "X"));
        assertEquals(300, DataUtil.getlocation(app(), FloatEnum.FaceView, "Y"));

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout);
        assertTrue(shown instanceof FloatBallFragment);
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.id_menu_setting);
        AppTestSupport.idle(100);
        // The frame is read again only after AppTestSupport.idle(100), not straight after
        // setSelectedItemId.
        shown = activity.getSupportFragmentManager().findFragmentById(R.id.id_main_framelayout);
        assertTrue(shown instanceof SysSettingFragment);

        // A second start finds the first-run flag cleared and seeds nothing more.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The count must stay 3, not 6: the second start may not add the three bindings again.
        assertEquals(3, BindBeanSqlUtil.getInstance().searchList().size());
    }

    @Test
    public void releaseStartExitsAtSignatureCheck() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without the debugBuild() call the first test makes, the activity must already be
        // finishing once setup() returns.
        assertTrue(activity.isFinishing());
    }
}
