// Stand-in for the maker's view library (served by no registry): keeps the app context for toasts.
// The signature check stays in force: this stand-in holds no signature, so it always refuses.
package com.youyi.yyviewsdklibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class YYSDK {
    private static final YYSDK sInstance = new YYSDK();
    private static Context mContext;

    public enum YToastEnum { success, warn, err }

    public static YYSDK getInstance() {
        return sInstance;
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        mContext = app != null ? app : context;
    }

    public boolean isRightSign(SignEnum signEnum) {
        return false;
    }

    public static void toast(YToastEnum type, final String msg) {
        if (mContext == null) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
