/*
 * Checks several runtime permissions, mostly by calling hidden AppOpsManager methods through
 * reflection, and opens the overlay-permission settings screen. The checks disagree on failure:
 * checkXiaoMiOP and checkNotic return false when reflection throws, while checkOp returns true.
 * checkSystemSetting uses the public Settings.System.canWrite instead.
 */
package com.syvolin.remotecontrol.Util;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import com.syvolin.remotecontrol.AD.MyApp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CheckUtil {
	public static boolean checkXiaoMiOP(Context context) {
		AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
		// Raw op code passed straight to checkOpNoThrow; any reflection failure, such as the
		// method not existing, makes the method return false.
		int op = 10021;
		try {
			Method method = ops.getClass().getMethod(CHECK_OP_NO_THROW, new Class[] { int.class, int.class, String.class });
			Integer result = (Integer) method.invoke(ops, new Object[] { op, Process.myUid(), context.getPackageName() });
			// The boxed result is unboxed for the comparison, so a null from invoke would throw
			// inside the try and also yield false.
			return result == AppOpsManager.MODE_ALLOWED;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Hidden method name shared by checkXiaoMiOP and checkNotic for reflective lookup.
	 */
	private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";

	/**
	 * Name of a hidden static field that checkNotic reads to get the notification op code at
	 * runtime.
	 */
	private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static boolean checkOp(Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
			try {
				// Resolves the concrete runtime class of the service object so getDeclaredMethod
				// searches that class.
				Class clazz = Class.forName(manager.getClass().getName());
				Method dispatchMethod = clazz.getDeclaredMethod("checkOp", new Class[] { int.class, int.class, String.class });
				//      AppOpsManager.OP_SYSTEM_ALERT_WINDOW It is 24
				int mode = (Integer) dispatchMethod.invoke(manager, new Object[] { 24, Binder.getCallingUid(), context.getPackageName() });
				return (AppOpsManager.MODE_ALLOWED == mode);
			} catch (Exception e) {

			}
			// Reached only when reflection throws, so the only way to get false is a successful
			// call whose mode is not MODE_ALLOWED.
			return true;
		} else {
			return true;
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	public static boolean checkSystemSetting(Context context) {
		// Short-circuits to true below API level M without calling canWrite; the application
		// context from MyApp is used, not the context argument.
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(MyApp.getContext());
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static boolean checkNotic(Context context) {
		boolean isOpened = false;
		try {
			AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
			ApplicationInfo appInfo = context.getApplicationInfo();
			String pkg = context.getApplicationContext().getPackageName();
			int uid = appInfo.uid;

			Class appOpsClass = null;
			appOpsClass = Class.forName(AppOpsManager.class.getName());
			Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
			Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);
			// The field is static, so the object passed to get is ignored and the op code is read
			// from the class.
			int value = (Integer) opPostNotificationValue.get(Integer.class);
			// Any exception (missing field, missing method, failed unboxing) lands in the catch
			// and reports notifications as not allowed.
			isOpened = ((Integer) checkOpNoThrowMethod.invoke(manager, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

		} catch (Exception e) {
			e.printStackTrace();
			isOpened = false;
		}
		return isOpened;
	}

	public static void gotoFloatPermissionSetting(Context context) {
		try {
			Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
			intent.setData(Uri.parse("package:" + context.getPackageName()));
			// NEW_TASK is required when the passed context is not an Activity, e.g. an application
			// or service context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
