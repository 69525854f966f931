package com.syvolin.remotecontrol.Util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.syvolin.remotecontrol.R;

/**
 * Dialogs built from a layout. From an activity they are ordinary dialogs; from any other context
 * (the application, where the ball's panel calls them) they are overlay windows.
 */
public class LayoutDialogUtil {

    public interface OnResultClickListener {
        void result(boolean sure);
    }

    /**
     * cancelable: the back key closes it; touchOutside: a touch outside closes it; isSys: shown as
     * an overlay window even from an activity. Sure reports true, cancel false; closing it by back
     * or outside touch reports nothing.
     */
    public static void showSureDialog(Context context, String title, String msg, boolean cancelable, boolean touchOutside,
                                      String cancelText, String sureText, final OnResultClickListener listener, boolean isSys) {
        final Dialog dialog = createDialog(context, R.layout.dialog_util_sure, Gravity.CENTER, isSys);
        dialog.setCancelable(cancelable);
        // An outside touch can close it only when the back key can too.
        dialog.setCanceledOnTouchOutside(cancelable && touchOutside);
        ((TextView) dialog.findViewById(R.id.dialog_util_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialog_util_msg)).setText(msg);
        TextView cancel = dialog.findViewById(R.id.dialog_util_cancel);
        TextView sure = dialog.findViewById(R.id.dialog_util_sure);
        cancel.setText(cancelText);
        sure.setText(sureText);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The listener may be null; the buttons still close the dialog.
                if (listener != null) listener.result(false);
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.result(true);
            }
        });
        show(dialog);
    }

    /**
     * A dialog at the bottom of the screen holding the layout, shown.
     */
    public static Dialog createBottomDailog(Context context, int layout) {
        return show(createDialog(context, layout, Gravity.BOTTOM, false));
    }

    /**
     * A full-screen dialog from the application context, as an overlay window over other apps,
     * shown.
     */
    public static Dialog createSysDailog00(Context context, int layout) {
        // Always the application context, so the dialog is never tied to an activity's lifetime.
        Dialog dialog = createDialog(context.getApplicationContext(), layout, Gravity.CENTER, true);
        // Replaces the WRAP_CONTENT height set in createDialog with full height.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        return show(dialog);
    }

    static Dialog createDialog(Context context, int layout, int gravity, boolean isSys) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView; Android refuses window features requested after content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        // Transparent, so only the layout's own background shows, with no default frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A window without an activity token can only be shown as an overlay.
        if (isSys || !(context instanceof Activity)) {
            // From Android O apps may only use TYPE_APPLICATION_OVERLAY; older versions need
            // TYPE_PHONE.
            window.setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
        }
        return dialog;
    }

    /**
     * Returns the dialog whether or not it could be shown.
     */
    static Dialog show(Dialog dialog) {
        try {
            dialog.show();
        } catch (Exception e) {
            // Without the overlay grant an overlay window is refused; the caller goes on unharmed.
            e.printStackTrace();
        }
        return dialog;
    }
}
