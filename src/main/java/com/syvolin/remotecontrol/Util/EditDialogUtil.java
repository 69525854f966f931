/*
 * Builds two kinds of bottom-anchored input dialog, a text editor and a tap menu, through the
 * singleton instance. Each dialog is created and shown by LayoutDialogUtil, which turns it into an
 * overlay window when the context is not an activity. Results go back through the two callback
 * interfaces: the edit callback runs only after a non-empty confirm, and the menu listener gets a
 * row index or -1. Each method call inflates and shows a new dialog, and there is no state kept
 * between calls.
 */
package com.syvolin.remotecontrol.Util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvolin.remotecontrol.R;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyButtomView;

import java.util.List;

/**
 * Bottom dialogs for text input and for a menu; they work from an activity and from the
 * application context (as overlay windows, see LayoutDialogUtil).
 */
public class EditDialogUtil {
    private static final EditDialogUtil ourInstance = new EditDialogUtil();

    public static EditDialogUtil getInstance() {
        return ourInstance;
    }

    private EditDialogUtil() {
    }

    /**
     * Receives the trimmed text, which is never empty.
     */
    public interface EditMethod {
        void edit(String text);
    }

    /**
     * position is the index into the list passed to buttomMenuDialog, or -1 when the menu is left
     * without a choice.
     */
    public interface OnMenuClickListener {
        void click(int position);
    }

    public static class MenuBean {
        /**
         * A drawable resource id; 0 hides the icon view for that row.
         */
        private int img;//0: no icon
        private String name;

        public MenuBean(int img, String name) {
            this.img = img;
            this.name = name;
        }
    }

    /**
     * inputType: 1 text, 2 QQ number, 3 phone number. Confirm passes the trimmed text to
     * editMethod; empty text is refused with the hint as a warning.
     */
    public void edit(Context context, int inputType, String title, String subTitle, final String hint, String value, final EditMethod editMethod) {
        // isSys false, so the dialog becomes an overlay only when the context is not an activity.
        final Dialog dialog = LayoutDialogUtil.createDialog(context, R.layout.dialog_util_edit, Gravity.BOTTOM, false);
        TextView tvSubTitle = dialog.findViewById(R.id.dialog_util_sub_title);
        tvSubTitle.setText(subTitle);
        // A null or empty subtitle hides its view, so no blank line takes space.
        tvSubTitle.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
        final EditText editText = dialog.findViewById(R.id.dialog_util_edit);
        // Picks the keyboard. For example, 2 gives a digits-only field and 3 a phone pad, while 1
        // or any other value gives plain text.
        editText.setInputType(inputType == 2 ? InputType.TYPE_CLASS_NUMBER
                : inputType == 3 ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_CLASS_TEXT);
        editText.setHint(hint);
        editText.setText(value);
        // Puts the cursor after the prefilled value so typing appends to it.
        editText.setSelection(editText.length());
        MyButtomView buttomView = dialog.findViewById(R.id.dialog_util_buttom_view);
        buttomView.setTitle(title);
        buttomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                dialog.dismiss();
            }

            @Override
            public void onSureClick(View v) {
                // Surrounding spaces are dropped: "  ab " becomes "ab", and spaces alone become
                // empty.
                String text = editText.getText().toString().trim();
                // Empty input shows the hint as a warning and keeps the dialog open for another
                // try.
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.warning(hint);
                    return;
                }
                // The dialog is closed before the callback runs, so the callback can open a new
                // dialog over a clean screen.
                dialog.dismiss();
                editMethod.edit(text);
            }
        });
        LayoutDialogUtil.show(dialog);
    }

    /**
     * A tap on a row reports its position; the cancel row, back key or outside touch report -1.
     */
    public void buttomMenuDialog(Context context, List<MenuBean> list, final OnMenuClickListener listener) {
        final Dialog dialog = LayoutDialogUtil.createDialog(context, R.layout.dialog_util_menu, Gravity.BOTTOM, false);
        LinearLayout menuLayout = dialog.findViewById(R.id.dialog_util_menu_layout);
        // One row per list entry, in list order; each click handler keeps its own index.
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            MenuBean menuBean = list.get(i);
            // The parent is given for layout parameters but not attached here; addView below
            // attaches the row.
            View item = dialog.getLayoutInflater().inflate(R.layout.dialog_util_menu_item, menuLayout, false);
            ImageView img = item.findViewById(R.id.dialog_util_menu_img);
            if (menuBean.img == 0) {
                img.setVisibility(View.GONE);
            } else {
                img.setImageResource(menuBean.img);
            }
            ((TextView) item.findViewById(R.id.dialog_util_menu_name)).setText(menuBean.name);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the menu before reporting the row's index.
                    dialog.dismiss();
                    listener.click(position);
                }
            });
            menuLayout.addView(item);
        }
        // The explicit cancel row dismisses and reports -1.
        dialog.findViewById(R.id.dialog_util_menu_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.click(-1);
            }
        });
        // Runs on back key or outside touch. dismiss() called from code does not fire it, so a row
        // tap never also reports -1.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                listener.click(-1);
            }
        });
        LayoutDialogUtil.show(dialog);
    }
}
