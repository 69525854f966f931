/*
 * Persists app settings in private SharedPreferences files. Almost every value goes to the
 * "DataUtil_1" file; only the float-view visibility flag uses "VoiceData_1". Keys are a fixed
 * prefix, sometimes joined with an id or an enum's toString, so one preference slot exists per
 * enum constant or id. Each setter writes synchronously with commit, and each getter supplies its
 * own default when the key is missing. setShowFloatView also shows or destroys the floating view.
 */
package com.syvolin.remotecontrol.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.google.gson.Gson;
import com.syvolin.remotecontrol.AD.MyApp;
import com.syvolin.remotecontrol.Ball.FloatEnum;
import com.syvolin.remotecontrol.Ball.FloatTypeEnum;
import com.syvolin.remotecontrol.Bean.BindBean;

public class DataUtil {

	public static void setFisrtData(Context context, boolean vaule) {
		SharedPreferences dataPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
		// commit writes synchronously before returning; its boolean result is ignored, so a failed
		// write goes unnoticed.
		dataPreferences.edit().putBoolean("setFisrtData", vaule).commit();
	}

	public static boolean getFisrtData(Context context) {
		SharedPreferences dataPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
		// Defaults to true, so the value reads as true until setFisrtData stores something else.
		return dataPreferences.getBoolean("setFisrtData", true);

	}

	public static void setShowSearch(Context context, boolean vaule) {
		SharedPreferences dataPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
		dataPreferences.edit().putBoolean("setShowSearch", vaule).commit();
	}

	public static boolean getShowSearch(Context context) {
		SharedPreferences dataPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
		return dataPreferences.getBoolean("setShowSearch", false);
	}


	public static void setHasShowGuide(Context context, boolean vaule) {
		SharedPreferences dataPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
		dataPreferences.edit().putBoolean("setHasShowGuide", vaule).commit();
	}

	public static boolean getHasShowGuide(Context context) {
		SharedPreferences dataPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
		return dataPreferences.getBoolean("setHasShowGuide", false);
	}

	public static void setFisrtTip(Context context, boolean vaule) {
		SharedPreferences dataPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
		dataPreferences.edit().putBoolean("setFisrtTip", vaule).commit();
	}

	public static boolean getFisrtTip(Context context) {
		SharedPreferences dataPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
		return dataPreferences.getBoolean("setFisrtTip", true);

	}

	public static void setUserID(Context context, String userID) {
		SharedPreferences dataPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
		// Stored under the key "getUserID", which getUserID reads back.
		dataPreferences.edit().putString("getUserID", userID).commit();
	}

	public static String getUserID(Context context) {
		SharedPreferences dataPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);

		// Returns null until setUserID has been called.
		return dataPreferences.getString("getUserID", null);
	}

	public static void setBindType(Context context, String id, String userID) {
		SharedPreferences dataPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
		// The id is appended to the key, e.g. id "3" stores under "setBindType3", giving one slot
		// per id.
		dataPreferences.edit().putString("setBindType" + id, userID).commit();
	}

	public static String getBindType(Context context, String id) {
		SharedPreferences dataPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
		return dataPreferences.getString("setBindType" + id, null);
	}

	public static void setFaceViewBind(Context context, FloatTypeEnum FloatTypeEnums, BindBean vaule) {
		SharedPreferences dataPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
		if (vaule == null) {
			// Clearing writes an empty string, not a removal; getFaceViewBind maps that back to
			// null.
			dataPreferences.edit().putString("setFaceViewBind" + FloatTypeEnums.toString(), "").commit();
		} else {
			// Stored as Gson JSON, so changes to BindBean's fields affect whether old saved values
			// still parse.
			dataPreferences.edit().putString("setFaceViewBind" + FloatTypeEnums.toString(), new Gson().toJson(vaule)).commit();
		}
	}

	public static BindBean getFaceViewBind(Context context, FloatTypeEnum FloatTypeEnums) {
		SharedPreferences dataPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
		String vaule = dataPreferences.getString("setFaceViewBind" + FloatTypeEnums.toString(), null);
		// isEmpty covers both a never-written key (null) and a cleared one (""), and both return
		// null.
		if (TextUtils.isEmpty(vaule)) {
			return null;
		} else {
			return new Gson().fromJson(vaule, BindBean.class);
		}
	}

	public static void setlocation(Context context, FloatEnum FloatEnums, int vaule, String key2) {
		SharedPreferences dataPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
		// The caller-chosen key2 comes first, e.g. key2 "x" and an enum whose toString is "A" give
		// key "xA"; different key2 values keep separate positions per enum.
		dataPreferences.edit().putInt(key2 + FloatEnums.toString(), vaule).commit();
	}

	public static int getlocation(Context context, FloatEnum FloatEnums, String key2) {
		SharedPreferences dataPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
		return dataPreferences.getInt(key2 + FloatEnums.toString(), 0);
	}

	public static void setSize(Context context, FloatEnum FloatEnums, int vaule) {
		SharedPreferences dataPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
		// The key prefix is "setIntData", not "setSize"; getSize must use the same prefix to read
		// it back.
		dataPreferences.edit().putInt("setIntData" + FloatEnums.toString(), vaule).commit();
	}

	public static int getSize(Context context, FloatEnum FloatEnums) {
		SharedPreferences dataPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);

		// 0 when no size has been saved for this enum constant.
		return dataPreferences.getInt("setIntData" + FloatEnums.toString(), 0);
	}

	public static void setAlpha(Context context, FloatEnum FloatEnums, int vaule) {
		SharedPreferences dataPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
		dataPreferences.edit().putInt("setAlpha" + FloatEnums.toString(), vaule).commit();
	}

	public static int getAlpha(Context context, FloatEnum FloatEnums) {

		SharedPreferences dataPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
		// 0 when no alpha has been saved for this enum constant.
		return dataPreferences.getInt("setAlpha" + FloatEnums.toString(), 0);

	}

	public static void setFloatViewType(Context context, FloatEnum FloatEnums, int vaule) {
		SharedPreferences dataPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
		dataPreferences.edit().putInt("setFloatViewType" + FloatEnums.toString(), vaule).commit();
	}

	public static int getFloatViewType(Context context, FloatEnum FloatEnums) {
		SharedPreferences dataPreferences = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);

		// 0 when no view type has been saved for this enum constant.
		return dataPreferences.getInt("setFloatViewType" + FloatEnums.toString(), 0);

	}

	public static void setShowFloatView(Context context, FloatEnum FloatEnums, boolean vaule) {
		// This flag lives in the "VoiceData_1" file, separate from the other settings.
		SharedPreferences dataPreferences = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
		dataPreferences.edit().putBoolean("setShowFloatView" + FloatEnums.toString(), vaule).commit();
		// The flag is committed before showing or destroying the view, so the stored state is kept
		// even if the view calls fail.
		if (vaule) {
			MyApp.getInstance().showFloatView(FloatEnums);
			// The same enum toString used in the preference key identifies the view in
			// YYFloatViewSDK.
			YYFloatViewSDK.getInstance().show(FloatEnums.toString());
		} else {
			try {

				// Exceptions from destroy are only logged, so hiding never throws to the caller.
				YYFloatViewSDK.getInstance().destroy(FloatEnums.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	public static boolean getShowFloatView(Context context, FloatEnum FloatEnums) {
		SharedPreferences dataPreferences = context.getSharedPreferences("VoiceData_1", Context.MODE_PRIVATE);
		// false until setShowFloatView stores true for this enum constant.
		return dataPreferences.getBoolean("setShowFloatView" + FloatEnums.toString(), false);
	}
}
