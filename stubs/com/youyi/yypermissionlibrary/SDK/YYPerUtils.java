// Stand-in for the maker's permission library (served by no registry): reports the real grant state of
// overlay, storage, camera and call, and asks for a missing one. From a FragmentActivity a headless
// fragment asks and the listener gets the real answer; from any other context the app's settings
// page opens and the listener gets false.
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Toast;

public class YYPerUtils {
    private static Context mContext;

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        mContext = app != null ? app : context;
    }

    public static boolean hasOp() {
        return mContext != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(mContext));
    }

    public static void openOp() {
        open(mContext, Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
    }

    public static boolean hasSD() {
        return granted(mContext, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasCamera() {
        return granted(mContext, Manifest.permission.CAMERA);
    }

    public static boolean hasCall() {
        return granted(mContext, Manifest.permission.CALL_PHONE);
    }

    public static void camera(OnPerListener listener) {
        ask(mContext, null, listener, Manifest.permission.CAMERA);
    }

    public static void sdThree(Context context, String reason, OnPerListener listener) {
        ask(context, reason, listener, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void cameraThree(Context context, String reason, OnPerListener listener) {
        ask(context, reason, listener, Manifest.permission.CAMERA);
    }

    public static void callThree(Context context, String reason, OnPerListener listener) {
        ask(context, reason, listener, Manifest.permission.CALL_PHONE);
    }

    private static boolean granted(Context context, String... perms) {
        if (context == null) return false;
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    private static void open(Context context, String action) {
        if (context == null) return;
        Intent intent = new Intent(action, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void ask(Context context, String reason, OnPerListener listener, String... perms) {
        if (granted(context, perms)) {
            listener.result(true, "已授权");
            return;
        }
        if (context != null && !TextUtils.isEmpty(reason)) {
            Toast.makeText(context, reason, Toast.LENGTH_LONG).show();
        }
        if (context instanceof FragmentActivity) {
            PerFragment fragment = new PerFragment();
            fragment.mPerms = perms;
            fragment.mListener = listener;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .add(fragment, "yy_per").commitAllowingStateLoss();
            return;
        }
        open(context, Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        listener.result(false, "未授权");
    }

    // Headless fragment: asks once and hands the real answer to the listener, then leaves.
    public static class PerFragment extends Fragment {
        private String[] mPerms;
        private OnPerListener mListener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mPerms != null) {
                requestPermissions(mPerms, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean ok = grantResults.length > 0;
            for (int result : grantResults) {
                ok = ok && result == PackageManager.PERMISSION_GRANTED;
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (mListener != null) {
                mListener.result(ok, ok ? "已授权" : "未授权");
            }
        }
    }
}
