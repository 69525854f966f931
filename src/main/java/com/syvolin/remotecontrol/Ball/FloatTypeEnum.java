package com.syvolin.remotecontrol.Ball;

import com.syvolin.remotecontrol.R;

/**
 * Triggers of the face float view, each bound to one action through DataUtil.setFaceViewBind.
 * Constant names are stored as keys, so renaming one loses its binding.
 */
public enum FloatTypeEnum {
    /**
     * The first value is the label shown, the second its icon.
     */
    CLICK("点击头像", R.drawable.click_bg),
    DOUBLE_CLICK("双击头像", R.drawable.click_double),
    LONG_CLICK("长按头像", R.drawable.click_long);

    /**
     * getName returns this label. name() still returns the constant name that is stored as the
     * key.
     */
    private String name;
    private int img;

    FloatTypeEnum(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
