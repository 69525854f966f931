/*
 * Builds a settings page offering email feedback, the store page for updates, privacy and service
 * agreement pages in a web view, and an exit confirmation. onCreateView resolves the context,
 * inflates the layout, binds the rows and routes their taps to onClick, which switches on the view
 * id. onResume refreshes the version label each time the page is shown. mContext is set either by
 * the constructor or from the attached activity, and it is shared by the version lookup, the
 * intents and the exit dialog.
 */
package com.syvolin.remotecontrol.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syvolin.remotecontrol.AD.ADSDK;
import com.syvolin.remotecontrol.AD.MyApp;
import com.syvolin.remotecontrol.R;
import com.syvolin.remotecontrol.Util.LayoutDialogUtil;
import com.syvolin.remotecontrol.Util.PhoneUtil;
import com.syvolin.remotecontrol.Util.StateBarUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

public class SysSettingFragment extends Fragment implements View.OnClickListener {


    LinearLayout mIdBtQuetion;
    TextView mIdVersion;
    LinearLayout mIdBtUpdate;
    LinearLayout mIdServer;
    View mIdServerLine;
    LinearLayout mIdPrivate;
    TextView mIdBtExit;
    ScrollView mIdRemain;
    TextView mIdServerText;


    /**
     * onCreateView casts this to Activity for StateBarUtil.setPadding, so it must be an Activity
     * by that point or the cast throws.
     */
    private Context mContext;
    /**
     * Shared by the privacy and service actions; each tap builds a new Intent and overwrites this
     * field.
     */
    private Intent mIntent;

    /**
     * The system uses this no-argument constructor when it recreates the fragment; mContext is
     * then taken from the attached activity in onCreateView.
     */
    public SysSettingFragment() {
    }

    @SuppressLint("ValidFragment")
    public SysSettingFragment(Context context) {
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This fallback covers the no-argument construction path, where no context was passed in.
        if (mContext == null) {
            mContext = getActivity();
        }

        // Because the inflation passes no parent, the root view's layout attributes are not
        // applied from a container.
        View view = inflater.inflate(R.layout.fragment_sys_setting, null);

        mIdBtQuetion = view.findViewById(R.id.id_bt_quetion);
        mIdVersion = view.findViewById(R.id.id_version);
        mIdBtUpdate = view.findViewById(R.id.id_bt_update);
        mIdServer = view.findViewById(R.id.id_server);
        mIdServerLine = view.findViewById(R.id.id_server_line);
        mIdPrivate = view.findViewById(R.id.id_private);
        mIdBtExit = view.findViewById(R.id.id_bt_exit);
        mIdRemain = view.findViewById(R.id.id_remain);

        // All five rows share this fragment as their listener; onClick tells them apart by view
        // id.
        mIdBtQuetion.setOnClickListener(this);
        mIdBtUpdate.setOnClickListener(this);
        mIdServer.setOnClickListener(this);
        mIdPrivate.setOnClickListener(this);
        mIdBtExit.setOnClickListener(this);

        //设置padding
        StateBarUtil.setPadding((Activity) mContext, mIdRemain);

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Refreshed on every resume. If getVersion fails it returns an empty string, so the label
        // then shows with no number after it.
        mIdVersion.setText(getString(R.string.now_version) + getVersion());
    }

    /**
     * Opens an email composer addressed to the feedback mailbox, with the app version in the
     * subject and the device brand and model in the body. ACTION_SENDTO with a mailto URI targets
     * only apps that handle mailto. If none is installed, startActivity throws and the catch shows
     * an error toast instead.
     */
    private void sendMail() {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            String text = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" +
                    getString(R.string.pdn) + PhoneUtil.getModel() + "\n" +
                    getString(R.string.qsn);
            intent.setData(Uri.parse("mailto:" + "feedback" + "@mail.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + getVersion());
            intent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(intent);
        } catch (Exception e) {
            YYSDK.toast(YYSDK.YToastEnum.err, getString(R.string.pnsp));
            e.printStackTrace();
        }
    }

    /**
     * Reads versionName for this app's own package from the package manager. Any exception is
     * logged and an empty string is returned, so no failure reaches the caller.
     */
    private String getVersion() {
        try {
            String pkName = mContext.getPackageName();
            return mContext.getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_bt_quetion:
                sendMail();
                break;
            case R.id.id_bt_update:
                try {
                    // The market scheme asks a store app to open the details page for this
                    // package. If no app handles it, startActivity throws and a search-failed
                    // toast is shown.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.err("搜索失败");
                }
                break;
            case R.id.id_private:
                // WebViewActivity is given a title and a url extra; the url is ADSDK.HOST followed
                // by a fixed page path.
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
                break;
            case R.id.id_server:
                mIntent = new Intent(mContext, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
                break;
            case R.id.id_bt_exit:
                // The app exits only when the result is sure; any other result does nothing.
                LayoutDialogUtil.showSureDialog(mContext, "温馨提示", "您是否要退出APP?", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean sure) {
                        if (sure) {
                            MyApp.getInstance().exit();
                        }
                    }
                }, false);
                break;
        }
    }
}
