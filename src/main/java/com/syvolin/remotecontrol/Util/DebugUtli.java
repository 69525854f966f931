/*
 * Reports whether the app is debuggable by testing FLAG_DEBUGGABLE in its ApplicationInfo flags,
 * returning false if reading them throws.
 */
package com.syvolin.remotecontrol.Util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtli {
	public static boolean isDebugVersion(Context context) {
		try {
			ApplicationInfo info = context.getApplicationInfo();
			return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
