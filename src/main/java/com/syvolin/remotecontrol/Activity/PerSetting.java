/*
 * Shows a permission settings screen with six rows and keeps each row's status up to date.
 * onCreate binds the views and wires the title bar's back action. onResume runs on first display
 * and again each time the user returns, for example from a system settings page. On each run it
 * re-reads every permission, sets the row's display, and attaches a click handler that opens the
 * matching settings page or request dialog. Three rows show YES/NO states from app checks, while
 * the other three use NORMAL rows whose label text carries the granted state.
 */
package com.syvolin.remotecontrol.Activity;

import android.os.Bundle;
import android.view.View;

import com.syvolin.remotecontrol.AD.MyApp;
import com.syvolin.remotecontrol.AS.AsSDK;
import com.syvolin.remotecontrol.R;
import com.syvolin.remotecontrol.Util.CheckUtil;
import com.syvolin.remotecontrol.Util.PhoneUtil;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyPerssionView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class PerSetting extends BaseActivity {
    /**
     * Each MyPerssionView row passes its current ShowType to its click listener, and the handlers
     * in onResume use that value to decide whether to act.
     */
    TitleBarView mIdTitleBar;
    MyPerssionView mIdPerAs;
    MyPerssionView mIdPerFloat;
    MyPerssionView mIdPerHou;
    MyPerssionView mIdPerSd;
    MyPerssionView mIdPerCamera;
    MyPerssionView mIdPerCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_per);
        // initView must run before any listener or onResume touches these fields, because they
        // stay null until found by id; onCreate always precedes onResume, so the order holds.
        initView();

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                // Back closes only this screen; title and menu taps have no action.
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });
    }

    @Override
    protected void onResume() {
        // The checks live in onResume rather than onCreate so that a permission granted in system
        // settings shows as YES as soon as the user comes back.
        super.onResume();
        //无障碍
        if (AsSDK.getInstance().checkAs(MyApp.getContext())) {
            mIdPerAs.showType(MyPerssionView.ShowType.YES);
        } else {
            mIdPerAs.showType(MyPerssionView.ShowType.NO);
        }

        // The listener is replaced on every resume. A tap opens the settings page only when the
        // row shows NO, so tapping a granted row does nothing.
        mIdPerAs.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType status) {
                if (status == MyPerssionView.ShowType.NO) {
                    //去设置
                    AsSDK.getInstance().gotoAsSetting(MyApp.getContext());
                }
            }
        });
        //悬浮窗
        if (CheckUtil.checkOp(MyApp.getContext())) {
            mIdPerFloat.showType(MyPerssionView.ShowType.YES);
        } else {
            mIdPerFloat.showType(MyPerssionView.ShowType.NO);
        }

        // Same pattern as the row above, with CheckUtil supplying both the overlay check and its
        // settings page.
        mIdPerFloat.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType status) {
                if (status == MyPerssionView.ShowType.NO) {
                    //去设置
                    CheckUtil.gotoFloatPermissionSetting(MyApp.getContext());
                }
            }
        });

        //后台弹窗
        if (PhoneUtil.getPhoneCompany().equals("xiaomi")) {
            // This row appears only when PhoneUtil reports one particular vendor string. For any
            // other value it is hidden and gets no listener, and a GONE view receives no taps.
            mIdPerHou.setVisibility(View.VISIBLE);
            if (CheckUtil.checkXiaoMiOP(MyApp.getContext())) {
                mIdPerHou.showType(MyPerssionView.ShowType.YES);
            } else {
                mIdPerHou.showType(MyPerssionView.ShowType.NO);
            }


            mIdPerHou.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
                @Override
                public void onItemClick(MyPerssionView.ShowType status) {
                    if (status == MyPerssionView.ShowType.NO) {
                        //去设置
                        AsSDK.getInstance().gotoSelfSetting(MyApp.getContext());
                    }
                }
            });

        } else {
            // GONE also takes the row out of the layout, so no empty gap is left.
            mIdPerHou.setVisibility(View.GONE);
        }


        //sd卡
        if (YYPerUtils.hasSD()) {
            // These three rows never get a YES/NO display here; their status is shown only as
            // label text, granted (已授权) or not granted (未授权).
            mIdPerSd.setNorMalName("已授权");
        } else {
            mIdPerSd.setNorMalName("未授权");
        }
        mIdPerSd.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType status) {
                // The request runs only when the row reports NORMAL, and it does not check the
                // current label first. YYPerUtils shows the purpose text to the user together with
                // the request.
                if (status == MyPerssionView.ShowType.NORMAL) {
                    //去设置
                    YYPerUtils.sdThree(PerSetting.this, "本地存储权限申请目的：\n读取本地文件、文件分享、文件保存", new OnPerListener() {
                        @Override
                        public void result(boolean per, String msg) {
                            // Only a grant updates the label and shows a toast. A refusal leaves
                            // the label as it was, and the next onResume re-reads the real state.
                            if (per) {
                                ToastUtil.success("申请成功！");
                                mIdPerSd.setNorMalName("已授权");
                            }
                        }
                    });
                }
            }
        });

        //相机
        if (YYPerUtils.hasCamera()) {
            mIdPerCamera.setNorMalName("已授权");
        } else {
            mIdPerCamera.setNorMalName("未授权");
        }
        mIdPerCamera.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType status) {
                if (status == MyPerssionView.ShowType.NORMAL) {
                    //去设置
                    YYPerUtils.cameraThree(PerSetting.this, "相机权限申请目的：\n用于拍照获取图片、扫描识别二维码、条形码、打开闪光灯等", new OnPerListener() {
                        @Override
                        public void result(boolean per, String msg) {
                            // Same flow as the storage row: the label changes only on success.
                            if (per) {
                                ToastUtil.success("申请成功！");
                                mIdPerCamera.setNorMalName("已授权");
                            }
                        }
                    });
                }
            }
        });

        //电话
        if (YYPerUtils.hasCall()) {
            mIdPerCall.setNorMalName("已授权");
        } else {
            mIdPerCall.setNorMalName("未授权");
        }
        mIdPerCall.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType status) {
                if (status == MyPerssionView.ShowType.NORMAL) {
                    //去设置
                    YYPerUtils.callThree(PerSetting.this, "电话权限申请目的：\n用于快速拨打指定号码，提供效率", new OnPerListener() {
                        @Override
                        public void result(boolean per, String msg) {
                            // Same success-only update as the two rows above.
                            if (per) {
                                ToastUtil.success("申请成功！");
                                mIdPerCall.setNorMalName("已授权");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Binds every row field by id. It must be called after setContentView, otherwise these lookups
     * find nothing.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdPerAs = findViewById(R.id.id_per_as);
        mIdPerFloat = findViewById(R.id.id_per_float);
        mIdPerHou = findViewById(R.id.id_per_hou);
        mIdPerSd = findViewById(R.id.id_per_sd);
        mIdPerCamera = findViewById(R.id.id_per_camera);
        mIdPerCall = findViewById(R.id.id_per_call);
    }
}
