/*
 * Catalogue of every action a binding can trigger, each carrying its tab group, display name,
 * optional remark, drawable resource, three flags and an int. The adapter and the remark helper
 * resolve a stored binding by passing its action-type string to ActionEnum.valueOf, then read the
 * icon, the hasDetail flag or the group from the matching constant. Because those strings go
 * through valueOf, a stored type must spell a constant name exactly. Renaming or removing a
 * constant therefore makes older stored bindings throw IllegalArgumentException when they are
 * resolved.
 */
package com.syvolin.remotecontrol.Ball;

import com.syvolin.remotecontrol.R;

/**
 * Constructor arguments are, in order: group, name, remark, icon, isAs, isVip, the int stored in
 * AndroidOS, and hasDetail.
 */
public enum ActionEnum {

    /**
     * Every constant here passes false for isVip and 26 for the int, so neither value currently
     * tells one action from another.
     */
    APP_OPEN(GroupEnum.APP, "打开APP", "", R.drawable.app_open,
            false, false, 26, false),

    /**
     * Among the TOOL and SYSTEM entries, only those with true as the last argument (QQ, call, URL
     * scheme, web, wifi, bluetooth, torch, volume and brightness) make AutoUtils.getRemark build a
     * summary from the detail string; the rest get the default prompt.
     */
    TOOL_SHORTCUT_FULL(GroupEnum.TOOL, "全屏截图", "", R.drawable.icon_shortcut_app,
            false, false, 26, false),
    TOOL_SHORTCUT_RECT(GroupEnum.TOOL, "区域截图", "", R.drawable.icon_shortcut_app,
            false, false, 26, false),
    TOOL_QQ(GroupEnum.TOOL, "指定qq聊天", "", R.drawable.set_qq,
            false, false, 26, true),
    TOOL_CALL(GroupEnum.TOOL, "打电话", "", R.drawable.kuai_call,
            false, false, 26, true),
    TOOL_URL_SCHEME(GroupEnum.TOOL, "打开URL Scheme", "", R.drawable.url_scheme,
            false, false, 26, true),
    TOOL_WEB(GroupEnum.TOOL, "打开网页", "", R.drawable.web,
            false, false, 26, true),
    TOOL_WX_SAO(GroupEnum.TOOL, "微信扫一扫", "", R.drawable.wx01,
            false, false, 26, false),
    TOOL_ZFB_SAO(GroupEnum.TOOL, "支付宝扫一扫", "", R.drawable.zfb_01,
            false, false, 26, false),
    TOOL_ZFB_SHOU(GroupEnum.TOOL, "支付宝收钱", "", R.drawable.zfb_03,
            false, false, 26, false),
    TOOL_ZFB_FU(GroupEnum.TOOL, "支付宝付钱", "", R.drawable.zfb_02,
            false, false, 26, false),

    SYSTEM_WIFI(GroupEnum.SYSTEM, "wifi控制", "", R.drawable.setting_wifi,
            false, false, 26, true),
    SYSTEM_BLUE(GroupEnum.SYSTEM, "蓝牙控制", "", R.drawable.setting_blue,
            false, false, 26, true),
    SYSTEM_LIGHT(GroupEnum.SYSTEM, "手电控制", "", R.drawable.setting_led,
            false, false, 26, true),
    SYSTEM_VOLUME_NUM(GroupEnum.SYSTEM, "音量大小", "", R.drawable.set_volume,
            false, false, 26, true),
    SYSTEM_SCREEN_NUM(GroupEnum.SYSTEM, "屏幕亮度", "", R.drawable.screen_ligth,
            false, false, 26, true),
    SYSTEM_MODEL_QUEIT(GroupEnum.SYSTEM, "静音模式", "", R.drawable.setting_queit,
            false, false, 26, false),
    SYSTEM_MODEL_VIBRARY(GroupEnum.SYSTEM, "振动模式", "", R.drawable.setting_vibrate,
            false, false, 26, false),
    SYSTEM_MODEL_STANDER(GroupEnum.SYSTEM, "标准模式", "", R.drawable.setting_standard,
            false, false, 26, false),

    SYSTEM_GOTO_SETTING(GroupEnum.SYSTEM, "进入系统设置", "", R.drawable.setting_setting,
            false, false, 26, false),
    SYSTEM_GOTO_WIFI(GroupEnum.SYSTEM, "进入wifi管理页面", "", R.drawable.setting_set_wifi,
            false, false, 26, false),
    SYSTEM_GOTO_FLY(GroupEnum.SYSTEM, "进入飞行模式设置", "", R.drawable.setting_fly,
            false, false, 26, false),
    SYSTEM_GOTO_DEV(GroupEnum.SYSTEM, "进入开发者模式", "", R.drawable.setting_dev,
            false, false, 26, false),
    SYSTEM_GOTO_TF(GroupEnum.SYSTEM, "进入存储管理", "", R.drawable.setting_save,
            false, false, 26, false),
    SYSTEM_GOTO_APP(GroupEnum.SYSTEM, "进入应用管理类", "", R.drawable.setting_app,
            false, false, 26, false),
    SYSTEM_GOTO_AS(GroupEnum.SYSTEM, "进入无障碍设置", "", R.drawable.setting_as,
            false, false, 26, false),

    /**
     * The HEAD_ group is the only one with isAs true and the only one with non-empty remarks.
     * These entries sit under GroupEnum.AS, which BindActionActivity hides on HW builds.
     */
    HEAD_CLICK(GroupEnum.AS, "点击", "点击头像所在坐标", R.drawable.click_bg,
            true, false, 26, false),
    HEAD_BACK(GroupEnum.AS, "返回", "模拟返回上一步", R.drawable.back_bg,
            true, false, 26, false),
    HEAD_LEFT(GroupEnum.AS, "左滑", "模拟左滑手势", R.drawable.d_left,
            true, false, 26, false),
    HEAD_RIGHT(GroupEnum.AS, "右滑", "模拟右滑手势", R.drawable.d_right,
            true, false, 26, false),
    HEAD_UP(GroupEnum.AS, "上滑", "模拟上滑手势", R.drawable.d_up,
            true, false, 26, false),
    HEAD_DOWN(GroupEnum.AS, "下滑", "模拟下滑手势", R.drawable.d_down,
            true, false, 26, false),
    HEAD_HOME(GroupEnum.AS, "主页", "模拟返回主页", R.drawable.home,
            true, false, 26, false),
    HEAD_DOUBLE_CLICK(GroupEnum.AS, "双击", "双击头像所在坐标", R.drawable.click_double,
            true, false, 26, false),
    HEAD_LONG_CLICK(GroupEnum.AS, "长按", "长按头像所在坐标", R.drawable.click_long,
            true, false, 26, false),
    HEAD_LOCK(GroupEnum.AS, "锁屏", "模拟锁定屏幕", R.drawable.lock,
            true, false, 26, false),
    HEAD_POWER(GroupEnum.AS, "长按电源", "模拟长按电源", R.drawable.power,
            true, false, 26, false),
    HEAD_CLEAR(GroupEnum.AS, "清除任务", "模拟打开最近任务清除任务", R.drawable.clear,
            true, false, 26, false),

    /**
     * The lone semicolon ends the constant list so the fields and constructor can follow; new
     * constants go above it.
     */
    ;

    private GroupEnum groupType;
    private String actionName;//动作名称
    private String actionRemark;//动作备注
    private int actionImg;//动作图标
    private boolean isAs;//是否是无障碍功能
    private boolean isVip;
    /**
     * Holds the seventh constructor argument; because the field name is capitalised, the
     * constructor assigns it without this.
     */
    private int AndroidOS;
    private boolean hasDetail;//是否有详情页面

    /**
     * An enum constructor runs once per constant when the class loads, and it copies the arguments
     * straight into fields without checking them.
     */
    ActionEnum(GroupEnum groupType, String actionName, String actionRemark,
               int actionImg, boolean isAs, boolean isVip, int androidOS, boolean hasDetail) {
        this.groupType = groupType;
        this.actionName = actionName;
        this.actionRemark = actionRemark;
        this.actionImg = actionImg;
        this.isAs = isAs;
        this.isVip = isVip;
        AndroidOS = androidOS;
        this.hasDetail = hasDetail;
    }

    public GroupEnum getGroupType() {
        return groupType;
    }

    /**
     * Setters write to the single shared constant, so a change made here is seen by every later
     * reader of that constant for the rest of the process, not just by one binding.
     */
    public void setGroupType(GroupEnum groupType) {
        this.groupType = groupType;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionRemark() {
        return actionRemark;
    }

    public void setActionRemark(String actionRemark) {
        this.actionRemark = actionRemark;
    }

    public int getActionImg() {
        return actionImg;
    }

    public void setActionImg(int actionImg) {
        this.actionImg = actionImg;
    }

    public boolean isAs() {
        return isAs;
    }

    public void setAs(boolean as) {
        isAs = as;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public int getAndroidOS() {
        return AndroidOS;
    }

    public void setAndroidOS(int androidOS) {
        AndroidOS = androidOS;
    }

    /**
     * AutoUtils.getRemark reads this to decide whether to summarise the detail string.
     */
    public boolean isHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(boolean hasDetail) {
        this.hasDetail = hasDetail;
    }
}
