/*
 * Runs the action a BindBean is bound to, chosen by ActionEnum.valueOf of its action type string,
 * and passes the bean's detail string as the argument where the action needs one. Most work goes
 * through AsSDK: opening apps, web pages and URL schemes, ringer modes, settings pages, device
 * toggles, and accessibility clicks, swipes and global actions. Missing grants stop the action and
 * send the user to a settings page instead. Screenshots flow from YYScreenCutSDK into
 * resloveBitmap, which saves a PNG, and then into showImgDialog, whose edit and rotate buttons
 * overwrite that same file and reopen the dialog.
 */
package com.syvolin.remotecontrol.Ball;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.syvolin.remotecontrol.AD.MyApp;
import com.syvolin.remotecontrol.AS.Accessibility;
import com.syvolin.remotecontrol.AS.AsSDK;
import com.syvolin.remotecontrol.AS.Core.TextBean;
import com.syvolin.remotecontrol.Bean.BindBean;
import com.syvolin.remotecontrol.R;
import com.syvolin.remotecontrol.Util.CheckUtil;
import com.syvolin.remotecontrol.Util.DataUtil;
import com.syvolin.remotecontrol.Util.ImgUtil;
import com.syvolin.remotecontrol.Util.LayoutDialogUtil;
import com.syvolin.remotecontrol.Util.MathUtils;
import com.syvolin.remotecontrol.Util.TimeUtils;
import com.youyi.yycutsdklibrary.SDK.YYCutSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyscreencutlibrary.SDK.YYScreenCutSDK;
import com.youyi.yyviewsdklibrary.Dialog.photoview.PhotoView;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Only static methods and no state besides TAG; system calls use the application context from
 * MyApp.getContext(), and the passed context is used only for the call-permission request.
 */
public class DoActionUtils {
    private static final String TAG = "DoActionUtils";

    public static void doAction(Context context, BindBean bindBean) {
        // Enum.valueOf throws IllegalArgumentException when the stored type matches no constant
        // name exactly, and NullPointerException when it is null, so a bean with a stale or
        // misspelled type aborts before any switch case runs.
        ActionEnum actionEnum = ActionEnum.valueOf(bindBean.getBindActionType());

        switch (actionEnum) {
            case SYSTEM_MODEL_QUEIT:
            case SYSTEM_MODEL_VIBRARY:
            case SYSTEM_MODEL_STANDER:
                NotificationManager notificationManager = (NotificationManager) MyApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                // Notification-policy access exists only from API 24 (N); below that the ringer
                // change is attempted with no grant check. Without the grant the user is sent to
                // the settings screen, and the mode is not changed until the action is triggered
                // again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (!notificationManager.isNotificationPolicyAccessGranted()) {
                        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApp.getContext().startActivity(intent);
                        YYSDK.toast(YYSDK.YToastEnum.warn,"请先打开免打扰权限");
                        return;
                    }
                }
                // The three ringer cases share the grant check above, so the enum is switched on a
                // second time to pick which mode to apply.
                switch (actionEnum) {
                    case SYSTEM_MODEL_QUEIT:
                        AsSDK.getInstance().noRingAndVibrateModel(MyApp.getContext());
                        break;
                    case SYSTEM_MODEL_VIBRARY:
                        AsSDK.getInstance().vibrateModel(MyApp.getContext());
                        break;
                    case SYSTEM_MODEL_STANDER:
                        AsSDK.getInstance().ringAndVibrateModel(MyApp.getContext());
                        break;
                }
                break;
            case APP_OPEN://打开Apppackagename
                AsSDK.getInstance().openAPp(MyApp.getContext(), bindBean.getDetailJson(), false);
                break;
            case TOOL_SHORTCUT_FULL:
                // The listener may run after doAction has returned; bindBean is captured by the
                // anonymous class, which is why it must be effectively final.
                YYScreenCutSDK.getInstance().cutFull(MyApp.getContext(), new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean success, Bitmap bitmap) {
                        if (success) {
                            resloveBitmap(bitmap, bindBean);
                        } else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "截图失败！");
                        }
                    }
                });
                break;
            case TOOL_SHORTCUT_RECT:
                //在规定区域截屏
                YYScreenCutSDK.getInstance().cutRect(MyApp.getContext(), null, new YYScreenCutSDK.OnCutListener() {
                    @Override
                    public void result(boolean success, Bitmap bitmap) {
                        if (success) {
                            resloveBitmap(bitmap, bindBean);
                        } else {
                            YYSDK.toast(YYSDK.YToastEnum.err, "截图失败！");
                        }
                    }
                });
                break;
            case TOOL_QQ:
                AsSDK.getInstance().talkQQ(MyApp.getContext(), bindBean.getDetailJson());
                break;
            case TOOL_CALL:
                // The permission prompt uses the caller's context, while the call itself uses the
                // application context; on denial the callback does nothing and no message is
                // shown.
                YYPerUtils.callThree(context, "电话权限申请目的：\n用于快速拨打指定号码，提供效率", new OnPerListener() {
                    @Override
                    public void result(boolean isok, String message) {
                        if (isok) {
                            AsSDK.getInstance().call(MyApp.getContext(), bindBean.getDetailJson());
                        }
                    }
                });
                break;
            case TOOL_URL_SCHEME:
                AsSDK.getInstance().openUrlScheme(MyApp.getContext(), bindBean.getDetailJson());
                break;
            case TOOL_WEB://打开网页
                AsSDK.getInstance().openWeb(MyApp.getContext(), bindBean.getDetailJson());
                break;
            case TOOL_WX_SAO://打开微信扫一扫
                AsSDK.getInstance().toolWxZxing(MyApp.getContext());
                break;
            case TOOL_ZFB_SAO:
                AsSDK.getInstance().openZfbZxing(MyApp.getContext());
                break;
            case TOOL_ZFB_SHOU:
                AsSDK.getInstance().openZfbShou(MyApp.getContext());
                break;
            case TOOL_ZFB_FU:
                AsSDK.getInstance().toolZfbCode(MyApp.getContext());
                break;

            //跳转系统消息：
            case SYSTEM_GOTO_SETTING:
                AsSDK.getInstance().gotoSystemSetting(MyApp.getContext());
                break;
            case SYSTEM_GOTO_WIFI:
                AsSDK.getInstance().gotoSetingWifi(MyApp.getContext());
                break;
            case SYSTEM_GOTO_FLY:
                AsSDK.getInstance().gotoSetingFLy(MyApp.getContext());
                break;
            case SYSTEM_GOTO_DEV:
                AsSDK.getInstance().gotoSettingDeveloper(MyApp.getContext());
                break;
            case SYSTEM_GOTO_TF:
                AsSDK.getInstance().gotoSettingMemory(MyApp.getContext());
                break;
            case SYSTEM_GOTO_APP:
                AsSDK.getInstance().gotoSettingAppList(MyApp.getContext());
                break;
            case SYSTEM_GOTO_AS:
                AsSDK.getInstance().gotoAssibilityPermissionSetting(MyApp.getContext());
                break;

            //控制设备：
            case SYSTEM_WIFI:// 1 对应 open
                // The detail string is a flag here, not JSON: only the exact text "1" turns the
                // feature on, and anything else, including "true" or "01", turns it off.
                AsSDK.getInstance().controlWifi(MyApp.getContext(), isOpen(bindBean));
                break;
            case SYSTEM_BLUE:
                AsSDK.getInstance().controlBlueTooth(MyApp.getContext(), isOpen(bindBean));
                break;
            case SYSTEM_LIGHT:
                AsSDK.getInstance().controlLight(MyApp.getContext(), isOpen(bindBean));
                break;
            case SYSTEM_VOLUME_NUM:
                // The detail string is expected to hold a plain integer level; how
                // MathUtils.parseInt treats non-numeric text decides what value reaches
                // controlVolume.
                AsSDK.getInstance().controlVolume(MyApp.getContext(), MathUtils.parseInt(bindBean.getDetailJson()));
                break;
            case SYSTEM_SCREEN_NUM:
                // Writing brightness needs the system-settings grant; without it the user gets a
                // warning and the permission page, and the level is not applied on this call.
                if (CheckUtil.checkSystemSetting(MyApp.getContext())) {
                    AsSDK.getInstance().saveBrightness(MyApp.getContext(), MathUtils.parseInt(bindBean.getDetailJson()));
                } else {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "请先打开系统设置");
                    AsSDK.getInstance().gotoSystemPermissionSetting(MyApp.getContext());
                }
                break;

            //无障碍：头像所在坐标上的点击、全局操作和滑动手势
            case HEAD_CLICK:
            case HEAD_BACK:
            case HEAD_LEFT:
            case HEAD_RIGHT:
            case HEAD_UP:
            case HEAD_DOWN:
            case HEAD_HOME:
            case HEAD_DOUBLE_CLICK:
            case HEAD_LONG_CLICK:
            case HEAD_LOCK:
            case HEAD_POWER:
            case HEAD_CLEAR:
                // Without the running accessibility service the user is sent to its settings page,
                // as for the other missing grants above.
                if (!AsSDK.getInstance().checkAs(MyApp.getContext()) || Accessibility.mAccessibility == null) {
                    YYSDK.toast(YYSDK.YToastEnum.warn, "请先打开无障碍服务");
                    AsSDK.getInstance().gotoAsSetting(MyApp.getContext());
                    return;
                }
                // Swipes cross the middle three fifths of the screen; clicks land on the face
                // view's saved place.
                int w = MyApp.getContext().getResources().getDisplayMetrics().widthPixels;
                int h = MyApp.getContext().getResources().getDisplayMetrics().heightPixels;
                // The click point is the face view's saved location, read for every HEAD_ case
                // even though only the click, double-click and long-click cases use it.
                int x = DataUtil.getlocation(MyApp.getContext(), FloatEnum.FaceView, "X");
                int y = DataUtil.getlocation(MyApp.getContext(), FloatEnum.FaceView, "Y");
                switch (actionEnum) {
                    case HEAD_BACK:
                        AsSDK.getInstance().performAction(Accessibility.ActionType.ActionBack);
                        break;
                    case HEAD_HOME:
                        AsSDK.getInstance().performAction(Accessibility.ActionType.ActionHome);
                        break;
                    case HEAD_LOCK:
                        AsSDK.getInstance().performAction(Accessibility.ActionType.ActionLock);
                        break;
                    case HEAD_POWER:
                        AsSDK.getInstance().performAction(Accessibility.ActionType.ActionPower);
                        break;
                    case HEAD_LEFT:
                        // Multiplication comes before division to keep integer precision: with w =
                        // 1080 and h = 2400, the swipe runs from (864, 1200) to (216, 1200) with a
                        // last argument of 300.
                        AsSDK.getInstance().swipe(w * 4 / 5, h / 2, w / 5, h / 2, 300);
                        break;
                    case HEAD_RIGHT:
                        AsSDK.getInstance().swipe(w / 5, h / 2, w * 4 / 5, h / 2, 300);
                        break;
                    case HEAD_UP:
                        AsSDK.getInstance().swipe(w / 2, h * 4 / 5, w / 2, h / 5, 300);
                        break;
                    case HEAD_DOWN:
                        AsSDK.getInstance().swipe(w / 2, h / 5, w / 2, h * 4 / 5, 300);
                        break;
                    case HEAD_CLICK:
                        AsSDK.getInstance().clickXY(x, y);
                        break;
                    case HEAD_DOUBLE_CLICK:
                        AsSDK.getInstance().doubleClickXY(x, y);
                        break;
                    case HEAD_LONG_CLICK:
                        // The last argument 1000 is passed to press together with the same saved
                        // point used by the single and double clicks.
                        AsSDK.getInstance().press(x, y, 1000);
                        break;
                    case HEAD_CLEAR:
                        // clearMethod sleeps between its steps, so it runs off the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                clearMethod();
                            }
                        }).start();
                        break;
                }
                break;
        }
    }

    private static void resloveBitmap(Bitmap bitmap, BindBean bean) {
        try {
            // The name comes from TimeUtils.createID(), so each screenshot gets its own file under
            // the app's private files directory rather than replacing an earlier one.
            File file = new File(MyApp.getContext().getFilesDir(), TimeUtils.createID() + ".png");
            if (!file.exists()) {
                new File(file.getParent()).mkdirs();
                file.createNewFile();
            }
            ImgUtil.saveBitmpToFile(bitmap, file);
            // Reached only after the save call returns; an IOException from creating the file
            // skips the dialog and shows the failure toast.
            showImgDialog(file);
        } catch (IOException e) {
            e.printStackTrace();
            YYSDK.toast(YYSDK.YToastEnum.err, "截图失败！");
        }
    }

    /**
     * Returns true only for the exact string "1"; null and empty return false through
     * TextUtils.isEmpty, and any other text also returns false.
     */
    private static boolean isOpen(BindBean bean) {
        String detailJson = bean.getDetailJson();
        if (TextUtils.isEmpty(detailJson)) {
            return false;
        } else {
            if (detailJson.equals("1")) return true;
            else return false;
        }
    }

    /*
     * 通知系统扫描图片文件，使其更新到系统库中
     */
    private static void noitcSystem(String imgPath) {
        try {
            MediaScannerConnection.scanFile(MyApp.getContext(), new String[]{imgPath}, new String[]{"image/jpeg"}, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each button dismisses this dialog first; edit and rotate then call this method again with
     * the same path, so every reopen repeats the overlay check and builds a fresh dialog.
     */
    private static void showImgDialog(File file) {
        //该dialog中应该有编辑，分享，等功能
        if (!YYPerUtils.hasOp()) {
            ToastUtil.warning("请先打卡悬浮权限！");
            YYPerUtils.openOp();
            return;
        }

        //显示
        ImageView id_share, id_close, id_edit, id_rotate, id_del;
        PhotoView idYyPhotoview;
        // The dialog is created from the application context, so it is not tied to any activity.
        // This is why it is shown only with overlay permission.
        final Dialog dialog = LayoutDialogUtil.createSysDailog00(MyApp.getContext(), R.layout.dialog_show_img);
        idYyPhotoview = dialog.findViewById(R.id.id_yy_photoview);
        dialog.findViewById(R.id.id_main_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        id_close = dialog.findViewById(R.id.id_close);
        id_share = dialog.findViewById(R.id.id_share);
        id_edit = dialog.findViewById(R.id.id_edit);
        id_rotate = dialog.findViewById(R.id.id_rotate);
        id_del = dialog.findViewById(R.id.id_del);


        String imgPath = file.getAbsolutePath();


        Uri imgUri = null;
        // From API 24 the image is addressed through FileProvider with the authority package name
        // plus ".fileprovider", which must match the provider declared in the manifest;
        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imgUri = FileProvider.getUriForFile(MyApp.getContext(), MyApp.getContext().getPackageName() + ".fileprovider", new File(imgPath));
        } else {
            imgUri = Uri.fromFile(new File(imgPath));
        }

        idYyPhotoview.setImageURI(imgUri);


        id_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        id_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The path is read from the captured file when the button is pressed, so it still
                // names the image after earlier edits or rotations that overwrote it.
                share(file.getAbsolutePath());
            }
        });
        id_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                //用第三方库进行编辑
                YYCutSDK.getInstance(MyApp.getContext()).cut(imgPath, true, YYCutSDK.CutShape.Rect, new YYCutSDK.OnYYCutListener() {
                    @Override
                    public void result(boolean b, String s, Bitmap bitmap) {
                        if (b) {
                            ImgUtil.saveBitmpToFile(bitmap, new File(imgPath));
                            showImgDialog(new File(imgPath));
                        }
                    }
                });
            }
        });
        id_rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Decodes the full file, passes 90 to rotateBitMap, writes the result back over
                // the same path, and then reopens the dialog.
                ImgUtil.saveBitmpToFile(ImgUtil.rotateBitMap(BitmapFactory.decodeFile(imgPath), 90), new File(imgPath));
                showImgDialog(new File(imgPath));
            }
        });
        id_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    // File.delete reports failure by returning false, which is not checked, so the
                    // catch only covers runtime exceptions such as SecurityException.
                    file.delete();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    private static void share(String path) {
        if (TextUtils.isEmpty(path)) {
            ToastUtil.err("分享失败！");
            return;
        }
        File file = new File(path);
        Uri uri = Uri.fromFile(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(MyApp.getContext(), MyApp.getContext().getPackageName() + ".fileprovider", new File(path));
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");
        // Starting an activity from the application context, which is not an activity, requires
        // FLAG_ACTIVITY_NEW_TASK; the chooser intent gets the flag too because it is the intent
        // actually started.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent fenxiang = Intent.createChooser(shareIntent, "分享到");
        fenxiang.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.getContext().startActivity(fenxiang);

    }

    /**
     * Goes to the home screen, opens the recent-apps screen, then taps the first view found by
     * clickViewIDByLike("clear"), with pauses so each screen can appear. This takes about 9
     * seconds when a match is found and 6 seconds when none is.
     */
    private static void clearMethod() {
        try {
            AsSDK.getInstance().performAction(Accessibility.ActionType.ActionHome);
            Thread.sleep(2 * 1000);
            AsSDK.getInstance().performAction(Accessibility.ActionType.ActionRecent);
            Thread.sleep(2 * 1000);
            // A null or empty result means no matching view was found; in that case no tap is made
            // and only the final pause runs.
            List<TextBean> textBeans = AsSDK.getInstance().clickViewIDByLike("clear");
            if (textBeans != null && textBeans.size() > 0) {
                TextBean textBean = textBeans.get(0);
                // The tap goes to the coordinates stored in the first match, so when several views
                // match, the order of the returned list decides which one is tapped.
                AsSDK.getInstance().clickXY(textBean.getClickX(), textBean.getClickY());
                Thread.sleep(3 * 1000);
            }
            Thread.sleep(2 * 1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
