/*
 * Hosts the app's two tabs and performs start-up work. onCreate binds the views and, outside debug
 * builds, verifies the app signature and exits on a mismatch. On the first run it seeds default
 * positions, sizes, alpha and three bound actions, then builds the tab menu. It shows the floating
 * ball when overlay permission is granted and the saved flag is on. In debug builds, a long press
 * on the navigation bar opens a developer screen. Tab selection swaps one of two fragment
 * instances, both created in setMenu, into the frame layout.
 */
package com.syvolin.remotecontrol.Activity;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.syvolin.remotecontrol.AD.MyApp;
import com.syvolin.remotecontrol.Ball.ActionEnum;
import com.syvolin.remotecontrol.Ball.FloatEnum;
import com.syvolin.remotecontrol.Bean.BindBean;
import com.syvolin.remotecontrol.Bean.BindBeanSqlUtil;
import com.syvolin.remotecontrol.R;
import com.syvolin.remotecontrol.Util.ActivityUtil;
import com.syvolin.remotecontrol.Util.DataUtil;
import com.syvolin.remotecontrol.Util.DebugUtli;
import com.syvolin.remotecontrol.Util.TimeUtils;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.SignEnum;
import com.youyi.yyviewsdklibrary.YYSDK;

public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";

    BottomNavigationView mNavigation;
    FrameLayout mIdMainFramelayout;

    private FloatBallFragment mFloatBallFragment;
    private SysSettingFragment mSettingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must come first, because setMenu and the debug long-click listener both use mNavigation.
        initView();

        // Debug模式不校验
        if (!DebugUtli.isDebugVersion(MyApp.getContext())) {
            // 校验签名
            if (!YYSDK.getInstance().isRightSign(SignEnum.alijia2021)) {
                // 退出应用
                MyApp.getInstance().exit();
            }
        }

        // 如果是第一次运行 则初始化全部数据
        if (DataUtil.getFisrtData(MyApp.getContext())) {
            // Seeds defaults for both views: position 300/300 for the face view and 500/500 for
            // the ball, size 150 and alpha 1000, which BallSettingActivity shows as slider
            // positions 15 and 100.
            DataUtil.setlocation(this, FloatEnum.FaceView, 300, "X");
            DataUtil.setlocation(this, FloatEnum.FaceView, 300, "Y");
            DataUtil.setSize(this, FloatEnum.FaceView, 150);
            DataUtil.setAlpha(this, FloatEnum.FaceView, 1000);

            DataUtil.setlocation(this, FloatEnum.BallView, 500, "X");
            DataUtil.setlocation(this, FloatEnum.BallView, 500, "Y");
            DataUtil.setSize(this, FloatEnum.BallView, 150);
            DataUtil.setAlpha(this, FloatEnum.BallView, 1000);


            // Seeds three bound actions so the ball's grid is not empty on first launch.
            AddBindEnum(ActionEnum.TOOL_SHORTCUT_FULL);
            AddBindEnum(ActionEnum.TOOL_WX_SAO);
            AddBindEnum(ActionEnum.SYSTEM_GOTO_SETTING);

            // Clearing the flag last makes this block run once. If the app stops before this line,
            // the defaults are written again on the next launch.
            DataUtil.setFisrtData(MyApp.getContext(), false);
        }

        setMenu();

        // 有悬浮权限且已开启时显示悬浮球
        if (YYPerUtils.hasOp() && DataUtil.getShowFloatView(MyApp.getContext(), FloatEnum.BallView)) {
            // Both the app-level showFloatView and the SDK's show, keyed by the enum name, are
            // called.
            MyApp.getInstance().showFloatView(FloatEnum.BallView);
            YYFloatViewSDK.getInstance().show(FloatEnum.BallView.toString());
        }

        if (DebugUtli.isDebugVersion(MyApp.getContext())) {
            mNavigation.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ActivityUtil.skipActivity(MainActivity.this, rmccDevActivity001.class);
                    return true;
                }
            });
        }
    }

    private void AddBindEnum(ActionEnum actionEnum) {
        // Builds a record from the enum's action name, constant name and remark, with two fresh
        // IDs from TimeUtils and an empty string and 0 for the remaining fields.
        BindBeanSqlUtil.getInstance().add(new BindBean(null, TimeUtils.createID(), actionEnum.getActionName(),
                actionEnum.toString(), actionEnum.getActionName(),
                actionEnum.getActionRemark(), "", 0, TimeUtils.createID()));
    }


    private void setMenu() {
        // Each fragment is created once and kept, so switching tabs reuses the same instance
        // instead of building a new one.
        mFloatBallFragment = new FloatBallFragment(this);
        mSettingFragment = new SysSettingFragment(this);

        mNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.id_menu_float:
                        // commitAllowingStateLoss lets the swap proceed even after state has been
                        // saved, at the cost of it not being restored later.
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout,
                                mFloatBallFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_menu_setting:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout,
                                mSettingFragment).commitAllowingStateLoss();
                        break;
                    default:
                        break;
                }
                // Returning true marks the tapped item as selected, even for ids the switch does
                // not handle.
                return true;
            }
        });
        // Called after the listener is set, so this selection runs it and the ball tab is shown on
        // launch.
        mNavigation.setSelectedItemId(R.id.id_menu_float);
    }

    private void initView() {
        mIdMainFramelayout = findViewById(R.id.id_main_framelayout);
        mNavigation = findViewById(R.id.navigation);
    }
}
