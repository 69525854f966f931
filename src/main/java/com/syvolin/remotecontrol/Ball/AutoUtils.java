/*
 * Builds a one-line summary for a saved binding: the user's own remark wins, and otherwise a label
 * is derived from the binding's action type and its detail string.
 */
package com.syvolin.remotecontrol.Ball;

import android.text.TextUtils;

import com.syvolin.remotecontrol.AD.MyApp;
import com.syvolin.remotecontrol.Bean.BindBean;
import com.syvolin.remotecontrol.Util.ApplicationInfoUtil;

public class AutoUtils {
    public static String getRemark(BindBean bindBean) {
        // This runs before the remark check, so an unknown action-type string throws even when the
        // binding has its own remark.
        ActionEnum ae = ActionEnum.valueOf(bindBean.getBindActionType());
        String remark = bindBean.getBindRemark();
        if (!TextUtils.isEmpty(remark)) {
            return remark;
        }
        // Actions whose hasDetail flag is false return the same prompt as the default branch,
        // without reading the detail string.
        if (!ae.isHasDetail()) {
            return "点击此处可备注";
        }

        switch (ae) {
            case APP_OPEN:
                String pkName = bindBean.getDetailJson();
                String name = ApplicationInfoUtil.findAPPName(MyApp.getContext(), pkName);
                return "打开应用【" + name + "】";
            case TOOL_SHORTCUT_FULL:
            case TOOL_SHORTCUT_RECT:
                // Toggle-style details are compared with "1": "1" selects the first label, and any
                // other non-null string, such as "0", selects the second.
                return bindBean.getDetailJson().equals("1") ? "分享" : "不分享";
            case TOOL_QQ:
                return "QQ号码：" + bindBean.getDetailJson();
            case TOOL_CALL:
                return "电话号码：" + bindBean.getDetailJson();
            case TOOL_URL_SCHEME:
                return "URL Scheme：" + bindBean.getDetailJson();
            case TOOL_WEB:
                return "打开网页：" + bindBean.getDetailJson();
            case SYSTEM_WIFI:
                return bindBean.getDetailJson().equals("1") ? "打开wiif" : "关闭wifi";
            case SYSTEM_BLUE:
                return bindBean.getDetailJson().equals("1") ? "打开蓝牙" : "关闭蓝牙";
            case SYSTEM_LIGHT:
                return bindBean.getDetailJson().equals("1") ? "打开手电筒" : "关闭手电筒";
            case SYSTEM_VOLUME_NUM:
                return "音量大小：" + bindBean.getDetailJson();
            case SYSTEM_SCREEN_NUM:
                return "屏幕亮度：" + bindBean.getDetailJson();
            default:
                return "点击此处可备注";
        }
    }

}
