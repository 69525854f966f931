/*
 * Gathers package details from the system PackageManager: a list of every installed package as
 * AppBean objects, or the icon or label of one package looked up by name. Each lookup that fails
 * is logged and turned into a null icon or an empty name instead of an exception, so callers must
 * check for those values.
 */
package com.syvolin.remotecontrol.Util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.syvolin.remotecontrol.Bean.AppBean;

import java.util.ArrayList;
import java.util.List;

public class ApplicationInfoUtil {
	/**
	 * 默认应用类型
	 */
	public static final int DEFAULT = 0;
	/**
	 * 系统应用类型
	 */
	public static final int SYSTEM_APP = 1;
	/**
	 * 非系统应用类型
	 */
	public static final int NONSYSTEM_APP = 2;

	/**
	 * 获取所有的应用
	 *
	 * @return
	 */
	public static ArrayList<AppBean> getAllApp(Context context) {
		ArrayList<AppBean> listAppBean = new ArrayList<>();
		// Flags value 0 requests no extra sections, so each PackageInfo carries only the basic
		// fields read below.
		List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(0);
		for (int i = 0; i < packageInfo.size(); i++) {
			PackageInfo packages = packageInfo.get(i);

			// Label and icon are loaded through the package's ApplicationInfo, so each loop pass
			// makes two more PackageManager calls on top of the initial listing.
			ApplicationInfo applicationInfo = packages.applicationInfo;
			// 获取应用的名称
			AppBean appBean = new AppBean(applicationInfo.loadLabel(context.getPackageManager()).toString(),
					packages.packageName, // 获取应用的包名
					packages.versionName, // 获取应用的版本号
					packages.versionCode, // 获取应用的版本号
					applicationInfo.loadIcon(context.getPackageManager()));
			// Entries keep the order getInstalledPackages returned, with no filtering or sorting,
			// so system and non-system packages are mixed.
			listAppBean.add(appBean);
		}

		return listAppBean;
	}

	public static Drawable findAppIcon(Context context, String pkg) {
		Drawable drawable = null;
		try {
			// On any exception, including an unknown package name, the method returns the initial
			// null.
			drawable = context.getPackageManager().getApplicationIcon(pkg);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return drawable;
	}

	public static String findAPPName(Context context, String packageName) {
		PackageManager pm = context.getPackageManager();
		// Stays empty when the package is not installed, because the NameNotFoundException branch
		// only logs.
		String name = "";
		try {
			ApplicationInfo ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			name = pm.getApplicationLabel(ai).toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return name;
	}
}
