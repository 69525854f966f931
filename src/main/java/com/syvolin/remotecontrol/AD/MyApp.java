/*
 * Sets up the bind database helper, YYSDK and YYPerUtils at startup and keeps a static handle to
 * itself, so other classes can reach the application context. Activities register through
 * addActivity, and exit() finishes all of them at once. showFloatView reads the size, place,
 * alpha, type and on/off flag of one FloatEnum from DataUtil and builds an overlay window from
 * them. It hands the window to YYFloatViewSDK under the enum's name and writes the place back when
 * a drag ends. A tap on the ball opens a dialog over other apps that lists the rows of
 * BindBeanSqlUtil.
 */
package com.syvolin.remotecontrol.AD;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.syvolin.remotecontrol.Ball.BallAdapter;
import com.syvolin.remotecontrol.Ball.FloatEnum;
import com.syvolin.remotecontrol.Bean.BindBeanSqlUtil;
import com.syvolin.remotecontrol.R;
import com.syvolin.remotecontrol.Util.DataUtil;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The application: keeps the open activities and puts the float views (the ball and the face
 * view) over other apps.
 */
public class MyApp extends Application {
    /**
     * Null until onCreate runs; getInstance and getContext return this field, so a call made
     * before then gets null.
     */
    private static MyApp mMyApp;
    /**
     * Touched only by addActivity and exit: finishing entries are pruned on each add and the whole
     * list is cleared on exit; duplicates are not checked.
     */
    private List<Activity> mActivityList = new ArrayList<>();

    public static MyApp getInstance() {
        return mMyApp;
    }

    public static Context getContext() {
        return mMyApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mMyApp = this;
        // The panel later reads its actions through this same singleton, so the helper must be set
        // up before any float view can be tapped.
        BindBeanSqlUtil.getInstance().initDbHelp(this);
        YYSDK.init(this);
        YYPerUtils.init(this);
    }

    public void addActivity(Activity activity) {
        // Removal goes through the iterator, because removing inside a for-each loop would throw
        // ConcurrentModificationException.
        Iterator<Activity> iterator = mActivityList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isFinishing()) {
                iterator.remove();
            }
        }
        mActivityList.add(activity);
    }

    public void exit() {
        for (Activity activity : mActivityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivityList.clear();
    }

    public void stopFace() {
        // Only the face view is destroyed, by its tag; the ball stays.
        YYFloatViewSDK.getInstance().destroy(FloatEnum.FaceView.toString());
    }

    /**
     * Builds (again) the float view from its saved size, alpha, place and type, and shows it when
     * it is saved as on. A tap on the ball opens the panel; type 0 drags and saves the place, 1
     * stays put, 2 drags and snaps to the nearer side edge, then saves.
     */
    public void showFloatView(final FloatEnum floatEnum) {
        // Used as both width and height in pixels, and again in the edge-snap arithmetic below.
        final int size = DataUtil.getSize(this, floatEnum);
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = getOverlayType();
        // The overlay never takes key focus, so typing in the app underneath keeps working.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.format = PixelFormat.TRANSLUCENT;
        // With TOP|LEFT, x and y are offsets of the view's top-left corner from the screen's
        // top-left, which is what DataUtil saves.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = DataUtil.getlocation(this, floatEnum, "X");
        params.y = DataUtil.getlocation(this, floatEnum, "Y");
        params.width = size;
        params.height = size;
        // Alpha is stored in thousandths: a saved 800 gives 0.8.
        params.alpha = DataUtil.getAlpha(this, floatEnum) / 1000f;

        View view = new View(this);
        view.setBackgroundResource(R.drawable.float_ball_bg);
        view.setOnTouchListener(new View.OnTouchListener() {
            private float mDownX;
            private float mDownY;
            private int mStartX;
            private int mStartY;
            // Once true, it stays true until the next ACTION_DOWN, so a drag that comes back near
            // its start still does not count as a tap.
            private boolean mMoved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Read on every event, so a type changed in settings applies without rebuilding
                // the view.
                int type = DataUtil.getFloatViewType(MyApp.this, floatEnum);
                WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mDownX = event.getRawX();
                    mDownY = event.getRawY();
                    // The window position at the press is kept, and each move sets start plus the
                    // total raw delta, so rounding errors never pile up between events.
                    mStartX = params.x;
                    mStartY = params.y;
                    mMoved = false;
                    return true;
                }
                // Other actions, such as ACTION_CANCEL, are consumed and ignored, so a cancelled
                // drag saves no place.
                if (event.getAction() != MotionEvent.ACTION_MOVE && event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                int dx = (int) (event.getRawX() - mDownX);
                int dy = (int) (event.getRawY() - mDownY);
                int slop = ViewConfiguration.get(MyApp.this).getScaledTouchSlop();
                // Movement counts only past the system touch slop, so a slightly shaky tap still
                // opens the panel.
                mMoved = mMoved || Math.abs(dx) > slop || Math.abs(dy) > slop;
                if (mMoved && type != 1) {
                    params.x = mStartX + dx;
                    params.y = mStartY + dy;
                    windowManager.updateViewLayout(v, params);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!mMoved) {
                        // Only the ball reacts to a tap here; a tap on the face view does nothing
                        // in this listener.
                        if (floatEnum == FloatEnum.BallView) {
                            showPanel();
                        }
                    } else if (type != 1) {
                        if (type == 2) {
                            int screenWidth = getResources().getDisplayMetrics().widthPixels;
                            // The view's centre is compared with the screen's middle: with width
                            // 1080 and size 150, x 300 gives centre 375 < 540 and snaps to 0,
                            // while x 600 gives centre 675 and snaps to 1080 - 150 = 930.
                            params.x = params.x + size / 2 < screenWidth / 2 ? 0 : screenWidth - size;
                            windowManager.updateViewLayout(v, params);
                        }
                        // Saved after the snap, so the stored place is the edge position, not the
                        // one where the finger lifted.
                        DataUtil.setlocation(MyApp.this, floatEnum, params.x, "X");
                        DataUtil.setlocation(MyApp.this, floatEnum, params.y, "Y");
                    }
                }
                return true;
            }
        });
        YYFloatViewSDK.getInstance().addView(floatEnum.toString(), view, params);
        // The view is always added but only shown when its saved flag is on.
        if (DataUtil.getShowFloatView(this, floatEnum)) {
            YYFloatViewSDK.getInstance().show(floatEnum.toString());
        }
    }

    /**
     * The ball's panel: a dialog over other apps with the grid of bound actions and the add cell.
     */
    private void showPanel() {
        // The dialog is built on the application context, not on an activity, so its window must
        // get the overlay type before show(); without that type the window manager refuses it.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.float_panel);
        dialog.getWindow().setType(getOverlayType());
        GridView gridView = dialog.findViewById(R.id.id_float_gridview);
        // The list is read from the database each time the panel opens, so newly bound actions
        // appear without a restart.
        gridView.setAdapter(new BallAdapter(this, BindBeanSqlUtil.getInstance().searchList(), dialog));
        dialog.show();
    }

    private int getOverlayType() {
        // TYPE_APPLICATION_OVERLAY from Android 8 on, where apps may no longer use TYPE_PHONE;
        // both need the overlay grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        return WindowManager.LayoutParams.TYPE_PHONE;
    }
}
