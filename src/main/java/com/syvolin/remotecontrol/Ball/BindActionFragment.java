/*
 * Lists shortcut actions, lets the user pick one and saves the pick as a binding. When the view is
 * created, the list is filled with one of two things: installed apps, loaded on a background
 * thread and applied on the UI thread, or the ActionEnum constants of the chosen group. For apps,
 * a search box filters the list by substring and the adapter highlights the match in red. Tapping
 * a row either saves at once or first opens a bottom dialog (slider, two-choice menu or text
 * input) whose answer becomes the detail value. The save goes to DataUtil's float-view binding, a
 * new BindBeanSqlUtil record, or an update of the record with the given bind ID, and then the
 * hosting activity is finished.
 */
package com.syvolin.remotecontrol.Ball;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvolin.remotecontrol.AD.ADSDK;
import com.syvolin.remotecontrol.AD.MyApp;
import com.syvolin.remotecontrol.AD.OnBasicListener;
import com.syvolin.remotecontrol.Bean.AppBean;
import com.syvolin.remotecontrol.Bean.BindBean;
import com.syvolin.remotecontrol.Bean.BindBeanSqlUtil;
import com.syvolin.remotecontrol.Bean.ChoseActionBean;
import com.syvolin.remotecontrol.R;
import com.syvolin.remotecontrol.Util.ApplicationInfoUtil;
import com.syvolin.remotecontrol.Util.DataUtil;
import com.syvolin.remotecontrol.Util.EditDialogUtil;
import com.syvolin.remotecontrol.Util.LayoutDialogUtil;
import com.syvolin.remotecontrol.Util.RandomUtil;
import com.syvolin.remotecontrol.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.View.MyButtomView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择需要绑定的快捷方式
 */

public class BindActionFragment extends Fragment {

    /**
     * Set by the four-argument constructor; onCreateView falls back to the attached activity when
     * it is still null, as it is after the system recreates the fragment.
     */
    private Context mContext;
    /**
     * These view references are filled in onCreateView before init runs, and init, setFind and the
     * adapter all depend on them being set.
     */
    EditText mIdSearchEdit;
    ImageView mIdClear;
    LinearLayout mIdSearchLayout;
    ListView mIdListview;
    TextView mIdLoading;
    /**
     * Kept from onAttach so that the background app loader can post to the UI thread, and so that
     * onCreateView has a context after the no-argument constructor.
     */
    Activity mActivity;
    /**
     * Chooses what init loads: APP loads installed apps, and any other value lists the ActionEnum
     * constants whose group type equals it. It stays TOOL when the no-argument constructor is
     * used.
     */
    private GroupEnum mGroupEnum = GroupEnum.TOOL;
    /**
     * When set, the picked action overwrites the record with this ID. When empty, and no float
     * type is given, a new record is added.
     */
    private String mBindID;
    /**
     * Name of a FloatTypeEnum constant, resolved with valueOf. When non-empty it takes priority,
     * and the pick is stored through DataUtil instead of the binding table.
     */
    private String mFloatTypeEnumString;
    private ObjAdapter mObjAdapter;
    /**
     * The full, unfiltered item list. The search filter builds new lists from it, and clearing the
     * search hands this same list back to the adapter.
     */
    private List<ChoseActionBean> mChoseActionBeanList;
    /**
     * The current search text. It is written by the text watcher and by ObjAdapter.setData, and
     * getView reads it to choose between plain and highlighted names.
     */
    private String mSearchName;
    /**
     * The currently bound record, looked up once in the constructor. It is used only to tick the
     * row that matches the existing binding.
     */
    private BindBean mBindBean;

    /**
     * Leaves every field at its default, so mGroupEnum is TOOL and no bind ID or float type is
     * set; a pick then adds a new record.
     */
    public BindActionFragment() {
    }

    public BindActionFragment(Context context, String bindID, String floatTypeEnumString, GroupEnum groupEnum) {
        mContext = context;
        mBindID = bindID;
        mFloatTypeEnumString = floatTypeEnumString;
        mGroupEnum = groupEnum;
        // Loaded here so that getView can show which action is already bound. It is null when no
        // record has this ID.
        mBindBean = BindBeanSqlUtil.getInstance().searchByID(mBindID);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // fragment与activity产生关联时
    // 同时得到activity
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    /**
     * Returns the activity stored by onAttach rather than getActivity(), so the background
     * callback still reaches an activity after the fragment is detached.
     */
    public Activity getMyActivity() {
        return mActivity;
    }

    /**
     * The context passed to the constructor is preferred. Otherwise the attached activity is used,
     * and finishMethod later casts this context to Activity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mContext == null) {
            mContext = getMyActivity();
        }
        View v = View.inflate(mContext, R.layout.fragment_bind_action, null);
        mIdSearchEdit = v.findViewById(R.id.id_search_edit);
        mIdClear = v.findViewById(R.id.id_clear);
        mIdSearchLayout = v.findViewById(R.id.id_search_layout);
        mIdLoading = v.findViewById(R.id.id_loading);
        mIdListview = v.findViewById(R.id.id_listview);
        // init needs the view fields assigned above, because it reads and changes their
        // visibility.
        init();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * setFind runs first, so that the search listeners exist before any data arrives. The adapter
     * is created at the end in both branches, and it wraps the same list object that the
     * background loader later adds to.
     */
    public void init() {
        setFind();
        mChoseActionBeanList = new ArrayList<>();
        ActionEnum[] values = ActionEnum.values();
        // Only the APP group does slow work and shows the search box; every other group is built
        // at once from the enum.
        switch (mGroupEnum) {
            case APP:
                mIdLoading.setVisibility(View.VISIBLE);
                mIdListview.setVisibility(View.GONE);
                mIdSearchLayout.setVisibility(View.VISIBLE);
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        //需要子线程中处理的逻辑
                        final List<AppBean> allApp = ApplicationInfoUtil.getAllApp(MyApp.getContext());
                        // Views may only be touched on the UI thread, so the results are applied
                        // through runOnUiThread, on the activity kept at attach (getActivity() is
                        // null once the page has been left).
                        getMyActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mIdLoading.setVisibility(View.GONE);
                                mIdListview.setVisibility(View.VISIBLE);
                                // An empty app list leaves the loading view hidden and an empty
                                // list shown.
                                if (allApp.size() > 0) {
                                    for (AppBean allAppBean : allApp) {
                                        Drawable appIcon = allAppBean.getAppIcon();
                                        ChoseActionBean choseActionBean = new ChoseActionBean(GroupEnum.APP, ActionEnum.APP_OPEN, allAppBean.getAppName(), allAppBean.getPackageName(), appIcon);
                                        mChoseActionBeanList.add(choseActionBean);
                                        // Items are appended to the shared list, and the adapter
                                        // is refreshed with it as each one is added. The empty
                                        // search name makes getView show plain names.
                                        if (mObjAdapter != null) {
                                            mObjAdapter.setData(mChoseActionBeanList, "");
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
                break;
            default:
                mIdSearchLayout.setVisibility(View.GONE);
                // Walks the constants in declaration order and keeps those in this group. These
                // items have no icon drawable and an empty detail, because getView loads their
                // image from the enum.
                for (ActionEnum value : values) {
                    if (value.getGroupType().equals(mGroupEnum)) {
                        ChoseActionBean choseActionBean = new ChoseActionBean(value.getGroupType(), value, value.getActionName(), "", null);
                        mChoseActionBeanList.add(choseActionBean);
                    }
                }
                break;
        }

        // In the APP case the list is still empty here and is filled in later by the background
        // callback.
        mObjAdapter = new ObjAdapter(mChoseActionBeanList);
        mIdListview.setAdapter(mObjAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Saves an action whose detail value came from a dialog. The bind name is the action's own
     * name here, whereas the direct-save path in getView uses the row's display name.
     */
    private void resultDetailBean(ActionEnum actionEnum, String detailJson) {
        // A float type takes priority over a bind ID. With both set, the binding goes to DataUtil
        // and the table record is left untouched.
        if (!TextUtils.isEmpty(mFloatTypeEnumString)) {
            BindBean bindBean = new BindBean(null, TimeUtils.createID(), actionEnum.getActionName(), actionEnum.toString(), actionEnum.getActionName(), actionEnum.getActionRemark(), detailJson, 0, TimeUtils.createID());
            DataUtil.setFaceViewBind(mContext, FloatTypeEnum.valueOf(mFloatTypeEnumString), bindBean);

        } else if (TextUtils.isEmpty(mBindID)) {
            // No ID to edit, so a fresh record is created with new IDs and a 0 in the field before
            // the final ID.
            BindBean bindBean = new BindBean(null, TimeUtils.createID(), actionEnum.getActionName(), actionEnum.toString(), actionEnum.getActionName(), actionEnum.getActionRemark(), detailJson, 0, TimeUtils.createID());
            BindBeanSqlUtil.getInstance().add(bindBean);
        } else {
            // Editing path: the existing record is fetched, its action fields and detail are
            // overwritten, and it is passed back to add. This assumes the ID still exists, because
            // the result is used without a null check.
            BindBean bindBean = BindBeanSqlUtil.getInstance().searchByID(mBindID);
            bindBean.setBindName(actionEnum.getActionName());
            bindBean.setBindActionType(actionEnum.toString());
            bindBean.setBindActionName(actionEnum.getActionName());
            bindBean.setDetailJson(detailJson);
            // The creation time is refreshed on each edit.
            bindBean.setCreateTime(TimeUtils.getCurrentTime());
            BindBeanSqlUtil.getInstance().add(bindBean);
        }
        // Every branch ends by closing the page, so a pick is final.
        finishMethod();
    }

    //关闭页面，偶尔先展示广告
    private void finishMethod() {
        // When ADSDK.mIsGDT is set, the page closes with no ad. Otherwise a random number from
        // RandomUtil.getRandomNum(1, 5) decides.
        if (ADSDK.mIsGDT) {
            ((Activity) mContext).finish();
        } else {
            // Only a result of exactly 2 shows an ad first. In that case the activity finishes in
            // the ad callback whether or not isClose is true, so the page closes either way.
            int randomNum = RandomUtil.getRandomNum(1, 5);
            if (randomNum == 2) {
                ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean isClose) {
                        ((Activity) mContext).finish();
                    }
                });
            } else {
                ((Activity) mContext).finish();
            }
        }
    }

    /**
     * Connects the clear button and the live filter. Both act on the search box, which is visible
     * only for the APP group.
     */
    private void setFind() {
        mIdClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged, which hides this button and restores the
                // full list.
                mIdSearchEdit.setText("");
            }
        });

        mIdSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every keystroke, from the full list, so deleting characters
                // widens the results again.
                mSearchName = s.toString();
                if (TextUtils.isEmpty(mSearchName)) {
                    mIdClear.setVisibility(View.GONE);
                    if (mObjAdapter != null) {
                        // A null search name makes getView show names without highlight.
                        mObjAdapter.setData(mChoseActionBeanList, null);
                    }
                } else {
                    mIdClear.setVisibility(View.VISIBLE);
                    // A new list is built each time, so the full list is never shortened. If the
                    // full list is empty, for example while apps are still loading, the adapter is
                    // not updated.
                    List<ChoseActionBean> choseActionBeanList = new ArrayList<>();
                    if (mChoseActionBeanList != null && mChoseActionBeanList.size() > 0) {
                        for (ChoseActionBean choseActionBean : mChoseActionBeanList) {
                            // The match is a case-sensitive substring test on the display name.
                            // For example, "Map" matches "Maps" but not "maps".
                            if (choseActionBean.getShowName().contains(mSearchName) || choseActionBean.getShowName().equals(mSearchName)) {
                                choseActionBeanList.add(choseActionBean);
                            }
                        }
                        if (mObjAdapter != null) {
                            // Passing the search text makes getView wrap each occurrence of it in
                            // red.
                            mObjAdapter.setData(choseActionBeanList, mSearchName);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Opens a text-input dialog with empty initial values. Any entered value is reported as a
     * success, so the caller saves it as the detail.
     */
    public void buttomToolText(String title, int inputType, String tipText, final OnBasicListener onBasicListener) {
        EditDialogUtil.getInstance().edit(mContext, inputType, title, "", tipText, "", new EditDialogUtil.EditMethod() {
            @Override
            public void edit(String value) {
                onBasicListener.result(true, value);
            }
        });
    }

    /**
     * Shows a two-item bottom menu and turns the choice into a detail value. The first item gives
     * "1" and the second gives "0".
     */
    private void buttomSwitch(String open, String close, final OnBasicListener onBasicListener) {
        List<EditDialogUtil.MenuBean> menuBeanList = new ArrayList<>();
        menuBeanList.add(new EditDialogUtil.MenuBean(0, open));
        menuBeanList.add(new EditDialogUtil.MenuBean(0, close));
        EditDialogUtil.getInstance().buttomMenuDialog(mContext, menuBeanList, new EditDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int position) {
                switch (position) {
                    // Position -1 is reported as not successful, so the callers in getView save
                    // nothing and the page stays open.
                    case -1:
                        onBasicListener.result(false, "0");
                        break;
                    // Position 0 is the open item, for example the flashlight or Bluetooth on
                    // option, and its detail is "1".
                    case 0:
                        onBasicListener.result(true, "1");
                        break;
                    // Position 1 is the close item, and its detail is "0" with success set to
                    // true, so it is saved, unlike -1.
                    case 1:
                        onBasicListener.result(true, "0");
                        break;
                }
            }
        });
    }

    /**
     * Opens a bottom slider dialog. The chosen whole number, without its unit, is the detail
     * value, so confirming at 75 on the slider passes "75".
     */
    public void buttomProgress(final String title, final String unit, final OnBasicListener onBasicListener) {
        final Dialog dialog = LayoutDialogUtil.createBottomDailog(mContext, R.layout.dialog_buttom_edit_progress);
        final TextView tvValue = dialog.findViewById(R.id.id_value);
        final SeekBar seekbar = dialog.findViewById(R.id.id_seekbar);
        // The starting label always shows the % sign, whatever unit is given; labels after a
        // slider move use the unit passed in.
        tvValue.setText(50 + "%");
        // The tag carries the number that is returned. Confirming without moving the slider
        // therefore returns "50".
        tvValue.setTag(50);
        seekbar.setProgress(50);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label and the tag are updated together, so confirm returns exactly the
                // number on display.
                tvValue.setText(progress + unit);
                tvValue.setTag(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        MyButtomView myButtomView = dialog.findViewById(R.id.id_my_buttomview);
        myButtomView.setTitle(title);
        myButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            // The dialog is dismissed before the callback, because the callback may finish the
            // activity.
            @Override
            public void onSureClick(View v) {
                dialog.dismiss();
                int intValue = (int) tvValue.getTag();
                onBasicListener.result(true, "" + intValue);
            }
        });

    }

    /**
     * An inner class, so it reads and writes the fragment's mSearchName, mBindBean and mContext
     * directly.
     */
    private class ObjAdapter extends BaseAdapter {
        private List<ChoseActionBean> mList;

        public ObjAdapter(List<ChoseActionBean> list) {
            // Keeps the list by reference, so items that init adds to mChoseActionBeanList appear
            // once notifyDataSetChanged is called.
            mList = list;
        }

        @Override
        public int getCount() {
            // A null list shows no rows.
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are read from mList by position inside getView, so getItem and getItemId are
            // not relied on.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on each call and convertView is ignored, so no icon, tick or
            // listener is carried over from another item.
            View v = View.inflate(mContext, R.layout.item_chose, null);
            ImageView idImg = v.findViewById(R.id.id_img);
            RoundedImageView idAutoIcon = v.findViewById(R.id.auto_icon);
            ImageView idChecked = v.findViewById(R.id.id_checked);
            ImageView idUnchecked = v.findViewById(R.id.id_unchecked);
            TextView idName = v.findViewById(R.id.id_name);

            final ChoseActionBean choseActionBean = mList.get(position);
            final ActionEnum actionEnum = choseActionBean.getActionType();
            // App rows show their drawable in the rounded icon, while action rows load the enum's
            // image into the plain image view.
            switch (actionEnum) {
                case APP_OPEN:
                    idImg.setVisibility(View.GONE);
                    idAutoIcon.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(choseActionBean.getDrawable()).into(idAutoIcon);
                    break;
                default:
                    idImg.setVisibility(View.VISIBLE);
                    idAutoIcon.setVisibility(View.GONE);
                    Glide.with(mContext).load(actionEnum.getActionImg()).into(idImg);
                    break;
            }
            String showName = choseActionBean.getShowName();
            if (TextUtils.isEmpty(mSearchName)) {
                idName.setText(showName);
            } else {
                // Each occurrence of the search text is wrapped in a red font tag and rendered as
                // HTML. For example, "Google Maps" with search "Map" becomes "Google <font
                // color='#FF0000'>Map</font>s".
                idName.setText(Html.fromHtml(showName.replace(mSearchName, "<font color='" + "#FF0000" + "'>" + mSearchName + "</font>")));
            }
            // With no existing binding, every row shows the unchecked mark.
            if (mBindBean == null) {
                idChecked.setVisibility(View.GONE);
                idUnchecked.setVisibility(View.VISIBLE);
            } else {
                if (mBindBean.getBindActionType().equals(actionEnum.toString())) {
                    // All app rows share the APP_OPEN type, so the stored detail must also equal
                    // the row's detail. This ticks only the bound app instead of every app.
                    if (actionEnum.equals(ActionEnum.APP_OPEN)) {
                        String detailJson = choseActionBean.getDetailJson();
                        if (mBindBean.getDetailJson().equals(detailJson)) {
                            idChecked.setVisibility(View.VISIBLE);
                            idUnchecked.setVisibility(View.GONE);
                        } else {
                            idChecked.setVisibility(View.GONE);
                            idUnchecked.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Any other action type matches on type alone, since each such action
                        // appears once in its group.
                        idChecked.setVisibility(View.VISIBLE);
                        idUnchecked.setVisibility(View.GONE);
                    }

                } else {
                    idChecked.setVisibility(View.GONE);
                    idUnchecked.setVisibility(View.VISIBLE);
                }
            }

            // The listener captures this row's bean and action, so each row saves its own item.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Actions that need a parameter open a dialog first, and only a successful
                    // answer reaches resultDetailBean. Other actions are saved at once below.
                    if (actionEnum.isHasDetail()) {
                        switch (actionEnum) {
                            // Volume and brightness share the slider dialog and differ only in its
                            // title, with percent as the unit.
                            case SYSTEM_VOLUME_NUM:
                            case SYSTEM_SCREEN_NUM:
                                String title = "";
                                String unit = "%";
                                switch (actionEnum) {
                                    case SYSTEM_VOLUME_NUM:
                                        title = "设置音量大小";

                                        break;
                                    case SYSTEM_SCREEN_NUM:
                                        title = "设置屏幕亮度";
                                        break;
                                }
                                buttomProgress(title, unit, new OnBasicListener() {
                                    @Override
                                    public void result(boolean isSuc, String document) {
                                        if (isSuc) {
                                            resultDetailBean(actionEnum, document);
                                        }
                                    }
                                });
                                break;
                            // Each on/off action reuses buttomSwitch with its own pair of menu
                            // labels, and saves "1" for the first choice and "0" for the second.
                            case SYSTEM_LIGHT:
                                buttomSwitch("打开手电筒", "关闭手电筒", new OnBasicListener() {
                                    @Override
                                    public void result(boolean isSuc, String document) {
                                        if (isSuc) {
                                            resultDetailBean(actionEnum, document);
                                        }
                                    }
                                });
                                break;
                            case SYSTEM_BLUE:
                                buttomSwitch("打开蓝牙", "关闭蓝牙", new OnBasicListener() {
                                    @Override
                                    public void result(boolean isSuc, String document) {
                                        if (isSuc) {
                                            resultDetailBean(actionEnum, document);
                                        }
                                    }
                                });
                                break;
                            case SYSTEM_WIFI:
                                buttomSwitch("打开wifi", "关闭wifi", new OnBasicListener() {
                                    @Override
                                    public void result(boolean isSuc, String document) {
                                        if (isSuc) {
                                            resultDetailBean(actionEnum, document);
                                        }
                                    }
                                });
                                break;
                            case TOOL_SHORTCUT_RECT:
                            case TOOL_SHORTCUT_FULL:
                                // Both screenshot actions ask whether to share after capture, and
                                // the choice is saved as the detail.
                                buttomSwitch("截图完成后分享", "直接截图不分享", new OnBasicListener() {
                                    @Override
                                    public void result(boolean isSuc, String document) {
                                        if (isSuc) {
                                            resultDetailBean(actionEnum, document);
                                        }
                                    }
                                });
                                break;
                            case TOOL_QQ:
                            case TOOL_URL_SCHEME:
                            case TOOL_CALL:
                            case TOOL_WEB:
                                // 输入类型编号由 EditDialogUtil 解释
                                int inputType = 3;
                                // The action's own name is the dialog title. The hint text and
                                // input type number are chosen per action below.
                                String title2 = actionEnum.getActionName();
                                String tipText = "请输入";
                                // The input type starts at 3, which stays in place for TOOL_CALL;
                                // the URL scheme and web page actions set 1, and QQ sets 2.
                                switch (actionEnum) {
                                    case TOOL_URL_SCHEME:
                                        tipText = "请输入URL Scheme";
                                        inputType = 1;
                                        break;
                                    case TOOL_QQ:
                                        tipText = "请输入QQ号码";
                                        inputType = 2;
                                        break;
                                    case TOOL_CALL:
                                        tipText = "请输入手机号码";
                                        break;
                                    case TOOL_WEB:
                                        tipText = "请输入要打开的网页";
                                        inputType = 1;
                                        break;
                                }
                                // The typed text is saved unchanged as the detail value.
                                buttomToolText(title2, inputType, tipText, new OnBasicListener() {
                                    @Override
                                    public void result(boolean isSuc, String document) {
                                        if (isSuc) {
                                            resultDetailBean(actionEnum, document);
                                        }
                                    }
                                });
                                break;
                        }
                    } else {
                        // Same three-way choice as in resultDetailBean, but here the row's display
                        // name and its own detail are stored. An app binding therefore keeps the
                        // app's name and that row's detail.
                        if (!TextUtils.isEmpty(mFloatTypeEnumString)) {
                            BindBean bindBean = new BindBean(null, TimeUtils.createID(), choseActionBean.getShowName(), actionEnum.toString(), actionEnum.getActionName(), actionEnum.getActionRemark(), choseActionBean.getDetailJson(), 0, TimeUtils.createID());
                            DataUtil.setFaceViewBind(mContext, FloatTypeEnum.valueOf(mFloatTypeEnumString), bindBean);
                        } else if (TextUtils.isEmpty(mBindID)) {
                            // New record with freshly created IDs, stored in the binding table.
                            BindBean bindBean = new BindBean(null, TimeUtils.createID(), choseActionBean.getShowName(), actionEnum.toString(), actionEnum.getActionName(), actionEnum.getActionRemark(), choseActionBean.getDetailJson(), 0, TimeUtils.createID());
                            BindBeanSqlUtil.getInstance().add(bindBean);
                        } else {
                            // The existing record is fetched by ID, and this branch expects it to
                            // exist, because its result is used without a null check.
                            BindBean bindBean = BindBeanSqlUtil.getInstance().searchByID(mBindID);
                            bindBean.setBindName(choseActionBean.getShowName());
                            bindBean.setBindActionType(actionEnum.toString());
                            bindBean.setBindActionName(actionEnum.getActionName());
                            bindBean.setDetailJson(choseActionBean.getDetailJson());
                            bindBean.setCreateTime(TimeUtils.getCurrentTime());
                            BindBeanSqlUtil.getInstance().add(bindBean);
                        }
                        // Closes the page, possibly after an ad, in the same way as the dialog
                        // path.
                        finishMethod();
                    }
                }
            });
            return v;
        }

        public void setData(List<ChoseActionBean> list, String searchName) {
            mList = list;
            // This sets the fragment's mSearchName, so the highlight in getView follows the list
            // that was passed in. The text watcher and the app loader both go through here.
            mSearchName = searchName;
            // Redraws every row, which also recomputes highlights and check marks.
            notifyDataSetChanged();
        }
    }
}
