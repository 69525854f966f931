/*
 * Main tab for the floating ball. A switch turns the ball on or off, a grid lists bound actions
 * read from the database, and a tip row appears when required permissions are missing.
 * onCreateView inflates the layout and wires the listeners once. onResume then refreshes on every
 * return: it restarts the permission check, syncs the switch with the saved show flag and rebuilds
 * the grid. The context passed to the constructor is kept in mContext and used for navigation,
 * permission checks and the grid adapter.
 */
package com.syvolin.remotecontrol.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syvolin.remotecontrol.AD.MyApp;
import com.syvolin.remotecontrol.AS.AsSDK;
import com.syvolin.remotecontrol.Ball.BallAdapter;
import com.syvolin.remotecontrol.Ball.FloatEnum;
import com.syvolin.remotecontrol.Bean.BindBean;
import com.syvolin.remotecontrol.Bean.BindBeanSqlUtil;
import com.syvolin.remotecontrol.R;
import com.syvolin.remotecontrol.Util.ActivityUtil;
import com.syvolin.remotecontrol.Util.CheckUtil;
import com.syvolin.remotecontrol.Util.DataUtil;
import com.syvolin.remotecontrol.Util.PhoneUtil;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import java.util.List;

public class FloatBallFragment extends Fragment implements View.OnClickListener{
    TitleBarView mIdTitleFloat;
    LinearLayout mIdPermissionDialogLayout;
    LinearLayout mIdTipLayout;
    MyNameDetailView mIdOpenLayout;
    GridView mIdGridview;
    ImageView mIdClose;
    ImageView mIdHome;
    ImageView mIdSetting;
    private Context mContext;
    private Intent mIntent;

    public FloatBallFragment() {}

    /**
     * Keeps the host context that the listeners, the permission checks and the adapter use later.
     */
    public FloatBallFragment(Context context) {
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so root layout parameters from the container are not applied.
        View view = inflater.inflate(R.layout.fragment_float_ball, null);

        mIdTitleFloat = view.findViewById(R.id.id_title_float);
        mIdPermissionDialogLayout = view.findViewById(R.id.id_permission_dialog_layout);
        mIdTipLayout = view.findViewById(R.id.id_tip_layout);
        mIdOpenLayout = view.findViewById(R.id.id_open_layout);
        mIdGridview = view.findViewById(R.id.id_gridview);
        mIdClose = view.findViewById(R.id.id_close);
        mIdHome = view.findViewById(R.id.id_home);
        mIdSetting = view.findViewById(R.id.id_setting);

        mIdTipLayout.setOnClickListener(this);
        mIdClose.setOnClickListener(this);
        mIdHome.setOnClickListener(this);
        mIdSetting.setOnClickListener(this);


        mIdTitleFloat.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                // The title bar's menu button leads to the size, transparency and type settings
                // screen.
                ActivityUtil.skipActivity(mContext, BallSettingActivity.class);
            }
        });

        mIdOpenLayout.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {

            }

            @Override
            public void onChecked(boolean b) {
                if (b) {
                    // Turning the switch on without overlay permission shows a warning, opens the
                    // permission screen, unchecks the switch and returns before anything is saved.
                    // Turning it off skips this check.
                    if (!YYPerUtils.hasOp()) {
                        ToastUtil.warning("请先打开悬浮权限！");
                        YYPerUtils.openOp();
                        mIdOpenLayout.setChecked(false);
                        return;
                    }
                }
                // Both states are written here; the off state destroys the ball view.
                DataUtil.setShowFloatView(mContext, FloatEnum.BallView, b);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rerun on every resume, so the tip reflects permissions granted while the user was away
        // in settings.
        checkMethod();
        boolean showFloatView = DataUtil.getShowFloatView(MyApp.getContext(), FloatEnum.BallView);
        // The switch follows the saved flag rather than whatever it showed before the fragment
        // paused.
        mIdOpenLayout.setChecked(showFloatView);

        showListView();
    }

    public void checkMethod() {
        try {
            // Posted with a 500 ms delay on a Handler for the calling thread, so the check runs
            // after resume has finished.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // Xiaomi devices need a third, vendor-specific check. The tip shows if any
                    // check fails and hides only when all of them pass.
                    if (PhoneUtil.getPhoneCompany().equals("xiaomi")) {
                        //如果当前手机小米手机
                        boolean isEnable = AsSDK.getInstance().checkAs(MyApp.getContext());
                        boolean isOp = CheckUtil.checkOp(mContext);
                        boolean isXiaoMiOP = CheckUtil.checkXiaoMiOP(mContext);

                        if (!isEnable || !isOp || !isXiaoMiOP) {
                            // Guards the view reference, since the task runs half a second after
                            // it was posted.
                            if (mIdTipLayout != null) {
                                mIdTipLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (mIdTipLayout != null) {
                                mIdTipLayout.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        //如果当前手非小米手机
                        boolean isEnable = AsSDK.getInstance().checkAs(MyApp.getContext());
                        boolean isOp = CheckUtil.checkOp(mContext);

                        if (!isEnable || !isOp) {
                            if (mIdTipLayout != null) {
                                mIdTipLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (mIdTipLayout != null) {
                                mIdTipLayout.setVisibility(View.GONE);
                            }
                        }

                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    //展示GridView列表
    private void showListView() {
        // The whole list is reloaded from the database each time, so bindings added elsewhere
        // appear on return.
        List<BindBean> searchList = BindBeanSqlUtil.getInstance().searchList();
        mIdGridview.setAdapter(new BallAdapter(mContext, searchList, null));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_tip_layout:
                // Tapping the tip row opens PerSetting so the missing permissions can be granted.
                mIntent = new Intent(mContext, PerSetting.class);
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }
}
