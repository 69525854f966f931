/*
 * Supplies list views for the saved bindings plus a trailing add cell. Tapping a binding closes
 * the host dialog and runs its action through DoActionUtils, sometimes after an ad. Long-pressing
 * opens a menu to rename, replace or delete the binding. The cells and the menu share mList and
 * mDialog: a delete removes the binding from the same list the adapter counts, and each navigation
 * dismisses the dialog first.
 */
package com.syvolin.remotecontrol.Ball;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvolin.remotecontrol.AD.ADSDK;
import com.syvolin.remotecontrol.AD.MyApp;
import com.syvolin.remotecontrol.Bean.BindBean;
import com.syvolin.remotecontrol.Bean.BindBeanSqlUtil;
import com.syvolin.remotecontrol.R;
import com.syvolin.remotecontrol.Util.ApplicationInfoUtil;
import com.syvolin.remotecontrol.Util.EditDialogUtil;
import com.syvolin.remotecontrol.Util.RandomUtil;

import java.util.ArrayList;
import java.util.List;

public class BallAdapter extends BaseAdapter {
    private Context mContext;
    private List<BindBean> mList;
    /**
     * May be null; each use checks it before dismissing, so the adapter also works without a
     * dialog.
     */
    private final Dialog mDialog;

    public BallAdapter(Context context, List<BindBean> list, Dialog dialog) {
        mContext = context;
        mList = list;
        mDialog = dialog;
    }

    @Override
    public int getCount() {
        // One extra position past the bindings is the add cell, so an empty list still yields one
        // view.
        return mList.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A fresh view is inflated for each position rather than reusing convertView, so each
        // cell's listeners capture the bean currently at that position.
        View view = View.inflate(mContext, R.layout.item_ball, null);
        final LinearLayout pressLayout = view.findViewById(R.id.id_press_main);
        ImageView addView = view.findViewById(R.id.id_add);
        ImageView img = view.findViewById(R.id.id_img);
        ImageView icon = view.findViewById(R.id.id_icon);
        final TextView acName = view.findViewById(R.id.id_action_name);
        // The position equal to mList.size() is the add cell. For example, with three bindings,
        // positions 0 to 2 are bindings and position 3 is the add button.
        if (position == mList.size()) {
            addView.setVisibility(View.VISIBLE);
            pressLayout.setVisibility(View.GONE);
            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDialog != null) mDialog.dismiss();
                    Intent intent = new Intent(mContext, BindActionActivity.class);
                    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from the
                    // application context instead of from an activity; without it the call throws.
                    if (mContext instanceof MyApp) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    mContext.startActivity(intent);
                }
            });
        } else {
            addView.setVisibility(View.GONE);
            pressLayout.setVisibility(View.VISIBLE);
            final BindBean bindBean = mList.get(position);
            acName.setText(bindBean.getBindName());
            ActionEnum ae = ActionEnum.valueOf(bindBean.getBindActionType());
            //图标,特殊处理APP
            if (ae.equals(ActionEnum.APP_OPEN)) {
                icon.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                Drawable drawable = ApplicationInfoUtil.findAppIcon(mContext, bindBean.getDetailJson());
                Glide.with(mContext).load(drawable).into(icon);
            } else {
                icon.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(ae.getActionImg()).into(img);
            }
            //动作
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so the click listener below does not
                    // also run the action.
                    showMenu(acName, bindBean);
                    return true;
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is closed before the ad or the action starts.
                    if (mDialog != null) mDialog.dismiss();

                    // When this flag is set, the action runs at once. Otherwise a random draw
                    // decides, and only a draw of 4 puts an ad first.
                    if (ADSDK.mIsGDT) {
                        DoActionUtils.doAction(mContext,bindBean);//执行动作
                    } else {
                        int i = RandomUtil.getRandomNum(1, 7);
                        if (i == 4) {
                            // The callback ignores showed and runs the action either way.
                            ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean showed) {
                                    DoActionUtils.doAction(mContext,bindBean);//执行动作
                                }
                            });
                        } else {
                            DoActionUtils.doAction(mContext,bindBean);//执行动作
                        }
                    }
                }
            });
        }
        return view;
    }

    /**
     * The indices passed to click follow the order in which items are added here: 0 renames, 1
     * replaces, 2 deletes.
     */
    private void showMenu(final TextView tvName, final BindBean bindBean) {
        List<EditDialogUtil.MenuBean> list = new ArrayList<>();
        list.add(new EditDialogUtil.MenuBean(R.drawable.mm_edit, "修改名称"));
        list.add(new EditDialogUtil.MenuBean(R.drawable.mm_change, "替换动作"));
        list.add(new EditDialogUtil.MenuBean(R.drawable.mm_del, "删除动作"));
        EditDialogUtil.getInstance().buttomMenuDialog(mContext, list, new EditDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int which) {
                switch (which) {
                    case 0:
                        EditDialogUtil.getInstance().edit(mContext, 1, "修改名称", "", "请输入名称",
                                bindBean.getBindName(), new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        // Updates the visible label, the in-memory bean and
                                        // storage together, so the cell shows the new name without
                                        // rebuilding the adapter.
                                        tvName.setText(text);
                                        bindBean.setBindName(text);
                                        BindBeanSqlUtil.getInstance().add(bindBean);
                                    }
                                });
                        break;
                    case 1:
                        if (mDialog != null) mDialog.dismiss();
                        Intent intent = new Intent(mContext, BindActionActivity.class);
                        // Passes bindID to BindActionActivity, which forwards it to each
                        // BindActionFragment as the binding to replace.
                        intent.putExtra("bindID",bindBean.getBindID());
                        if (mContext instanceof MyApp) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        mContext.startActivity(intent);
                        break;
                    case 2:
                        // Deletes from storage, then from mList, then notifies. Removing the bean
                        // from mList is what shrinks getCount; skipping it would leave a stale
                        // cell.
                        BindBeanSqlUtil.getInstance().delByID(bindBean.getBindID());
                        mList.remove(bindBean);
                        BallAdapter.this.notifyDataSetChanged();
                        break;
                }
            }
        });
    }
}
