package com.syvolin.remotecontrol.Bean;

import android.graphics.drawable.Drawable;

import com.syvolin.remotecontrol.Ball.ActionEnum;
import com.syvolin.remotecontrol.Ball.GroupEnum;

/**
 * One row of the bind picker: the action, its shown name, its detail value (the package name for
 * an app) and, for apps, the icon.
 */
public class ChoseActionBean {
    /**
     * Set only through the constructor; no getter reads it.
     */
    private GroupEnum groupEnum;
    private ActionEnum actionType;
    private String showName;
    /**
     * May be null for actions that need no detail value.
     */
    private String detailJson;
    /**
     * Null for rows that are not apps.
     */
    private Drawable drawable;

    public ChoseActionBean(GroupEnum groupEnum, ActionEnum actionType, String showName, String detailJson, Drawable drawable) {
        this.groupEnum = groupEnum;
        this.actionType = actionType;
        this.showName = showName;
        this.detailJson = detailJson;
        this.drawable = drawable;
    }

    public ActionEnum getActionType() {
        return actionType;
    }

    public String getShowName() {
        return showName;
    }

    public String getDetailJson() {
        return detailJson;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
