/*
 * Lists each FloatTypeEnum action and lets the user bind or clear it, and start or stop the
 * floating face view. ButterKnife fills the @Bind fields in onCreateView and clears them in
 * onDestroyView. onResume then refreshes, in order, the ad button, the start/stop buttons, the
 * permission tip and the list. Each row reads its saved binding from DataUtil and opens
 * BindActionActivity to change it. Start and stop flip the FaceView flag stored through DataUtil,
 * and showViewStart picks the button to show from whether YYFloatViewSDK holds a visible FaceView.
 */
package com.syvolin.remotecontrol.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.syvolin.remotecontrol.AD.ADSDK;
import com.syvolin.remotecontrol.AS.AsSDK;
import com.syvolin.remotecontrol.Ball.BindActionActivity;
import com.syvolin.remotecontrol.Ball.FloatEnum;
import com.syvolin.remotecontrol.Ball.FloatTypeEnum;
import com.syvolin.remotecontrol.AD.MyApp;
import com.syvolin.remotecontrol.Bean.BindBean;
import com.syvolin.remotecontrol.R;
import com.syvolin.remotecontrol.Util.ActivityUtil;
import com.syvolin.remotecontrol.Util.CheckUtil;
import com.syvolin.remotecontrol.Util.DataUtil;
import com.syvolin.remotecontrol.Util.PhoneUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

@SuppressLint("ValidFragment")
public class FaceFragment extends Fragment {
    private static final String TAG = "FaceFragment";
    @Bind(R.id.id_lmiot_title_bar)
    TitleBarView mIdTitleBarView;
    @Bind(R.id.id_zan)
    ImageView mIdZan;
    @Bind(R.id.id_permission_dialog_layout)
    LinearLayout mIdPermissionDialogLayout;
    @Bind(R.id.id_tip_layout)
    LinearLayout mIdTipLayout;
    @Bind(R.id.id_listview)
    ListView mIdListview;
    @Bind(R.id.id_start_face)
    TextView mIdStartFace;
    @Bind(R.id.id_stop_face)
    TextView mIdStopFace;
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null. Every
     * use below reads it: title clicks, the tip checks, list rows and buttons.
     */
    private Context mContext;
    /**
     * Refilled in showListView on each resume. The adapter indexes it directly, so it must be set
     * before setAdapter.
     */
    private FloatTypeEnum[] mFloatTypeEnums;

    @SuppressLint("ValidFragment")
    public FaceFragment(Context context) {
        mContext = context;
    }

    @SuppressLint("ValidFragment")
    public FaceFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from container are not applied to the root
        // view.
        View vFace = inflater.inflate(R.layout.fragment_face, null);
        // Binding must come before setTitle, which uses mIdTitleBarView.
        ButterKnife.bind(this, vFace);
        setTitle();
        return vFace;
    }

    private void setTitle() {
        mIdTitleBarView.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                // This title bar's back button opens HelpActivity instead of going back.
                ActivityUtil.skipActivity(mContext, HelpActivity.class);
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onMenuClick(View view) {
                ActivityUtil.skipActivity(mContext, FaceSettingActivity.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // When ADSDK.mIsGDT is true the support button is hidden; otherwise it is shown.
        if (ADSDK.mIsGDT) {
            mIdZan.setVisibility(View.GONE);
        } else {
            mIdZan.setVisibility(View.VISIBLE);
        }

        showViewStart();
        checkMethod();
        showListView();
    }

    /**
     * A fresh adapter on every resume rereads each binding, so bindings saved while the fragment
     * was away show on return.
     */
    private void showListView() {
        mFloatTypeEnums = FloatTypeEnum.values();
        mIdListview.setAdapter(new MyAdapter());
    }

    /**
     * 检查权限是否齐全，决定是否显示提示栏
     */
    public void checkMethod() {
        try {
            // The check runs 500 ms later on the main thread's handler. The null checks on
            // mIdTipLayout cover the view being unbound in between. The try only guards the
            // scheduling; an exception thrown inside run is not caught here.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // On phones reported as xiaomi, a third check, checkXiaoMiOP, must also pass
                    // before the tip hides; elsewhere checkAs and checkOp are enough. Example: on
                    // xiaomi, checkAs true and checkOp true with checkXiaoMiOP false leaves the
                    // tip visible.
                    if (PhoneUtil.getPhoneCompany().equals("xiaomi")) {
                        boolean isAs = AsSDK.getInstance().checkAs(MyApp.getContext());
                        boolean isCheck = CheckUtil.checkOp(mContext);
                        boolean isStart = CheckUtil.checkXiaoMiOP(mContext);
                        if (isAs && isCheck && isStart) {
                            if (mIdTipLayout != null) {
                                mIdTipLayout.setVisibility(View.GONE);
                            }
                        } else {
                            if (mIdTipLayout != null) {
                                mIdTipLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        boolean isAs = AsSDK.getInstance().checkAs(MyApp.getContext());
                        boolean isCheck = CheckUtil.checkOp(mContext);
                        if (isAs && isCheck) {
                            if (mIdTipLayout != null) {
                                mIdTipLayout.setVisibility(View.GONE);
                            }
                        } else {
                            if (mIdTipLayout != null) {
                                mIdTipLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * getItem and getItemId return placeholders; getView indexes mFloatTypeEnums by position.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mFloatTypeEnums.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not used, so each listener
            // below captures its own row's floatTypeEnum.
            View view = View.inflate(mContext, R.layout.item_face, null);
            ImageView imageView = view.findViewById(R.id.id_img);
            ImageView imageView_clear = view.findViewById(R.id.id_clear);
            TextView textView = view.findViewById(R.id.id_name);
            TextView textView_value = view.findViewById(R.id.id_value);
            FloatTypeEnum floatTypeEnum = mFloatTypeEnums[position];
            Glide.with(mContext).load(floatTypeEnum.getImg()).into(imageView);
            textView.setText(floatTypeEnum.getName());
            // A null BindBean means nothing is bound for this type. The row then shows the
            // unconfigured text in red, and the clear button is hidden but keeps its space.
            BindBean bindBean = DataUtil.getFaceViewBind(MyApp.getContext(), floatTypeEnum);
            if (bindBean != null) {
                textView_value.setText(bindBean.getBindName());
                imageView_clear.setVisibility(View.VISIBLE);
                textView_value.setTextColor(getResources().getColor(R.color.colorAccent));
                imageView_clear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Writing null clears the binding. notifyDataSetChanged then redraws the
                        // rows, and this row falls into the unbound branch.
                        DataUtil.setFaceViewBind(MyApp.getContext(), floatTypeEnum, null);
                        notifyDataSetChanged();
                    }
                });
            } else {
                textView_value.setTextColor(Color.RED);
                textView_value.setText("暂未配置");
                imageView_clear.setVisibility(View.INVISIBLE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, BindActionActivity.class);
                    // The enum is passed by its toString value under the key floatTypeEnum, so the
                    // receiver must turn the string back into the constant.
                    intent.putExtra("floatTypeEnum", floatTypeEnum.toString());
                    mContext.startActivity(intent);
                }
            });
            return view;
        }
    }

    /**
     * Receives clicks from the four views wired in FaceFragment$$ViewBinder, so these ids must
     * match the ones wired there.
     */
    @OnClick({R.id.id_zan, R.id.id_tip_layout, R.id.id_start_face, R.id.id_stop_face})
    public void onViewClicked(View view) {
        Intent mIntent;
        switch (view.getId()) {
            case R.id.id_zan:
                // The thanks message shows whenever the listener fires, whatever isFusion holds.
                ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean isFusion) {
                        ToastUtil.success("感谢支持！");
                    }
                });
                break;
            case R.id.id_tip_layout:
                // Tip点击提示
                mIntent = new Intent(mContext, PerSetting.class);
                startActivity(mIntent);
                break;
            case R.id.id_start_face:
                // Starting needs the float permission first. Without it the user is sent to the
                // float settings and nothing is saved.
                if (!CheckUtil.checkOp(mContext)) {
                    ToastUtil.warning("请先打开悬浮球！");
                    AsSDK.getInstance().gotoFloatSetting(mContext);
                    return;
                }
                // The FaceView flag is saved as true and the buttons refreshed only after camera
                // permission is granted. A denial leaves everything unchanged.
                YYPerUtils.camera(new OnPerListener() {
                    @Override
                    public void result(boolean isOk, String key) {
                        if (isOk) {
                            DataUtil.setShowFloatView(MyApp.getContext(), FloatEnum.FaceView, true);
                            showViewStart();
                        }
                    }
                });
                break;
            case R.id.id_stop_face:
                // Stops the face view before clearing its flag, then refreshes the buttons from
                // the view's current visibility.
                MyApp.getInstance().stopFace();
                DataUtil.setShowFloatView(MyApp.getContext(), FloatEnum.FaceView, false);
                showViewStart();
                break;
        }
    }

    /**
     * Example: if no FaceView is registered, or the one registered is GONE, isShow is false, so
     * start is shown and stop is hidden.
     */
    private void showViewStart() {
        View view = YYFloatViewSDK.getInstance().getView(FloatEnum.FaceView.toString());
        boolean isShow = view != null && view.getVisibility() == View.VISIBLE;
        if (isShow) {
            mIdStartFace.setVisibility(View.GONE);
            mIdStopFace.setVisibility(View.VISIBLE);
        } else {
            mIdStartFace.setVisibility(View.VISIBLE);
            mIdStopFace.setVisibility(View.GONE);
        }
    }
}
