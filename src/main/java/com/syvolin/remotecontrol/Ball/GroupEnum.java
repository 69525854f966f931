package com.syvolin.remotecontrol.Ball;

/**
 * Action groups in tab order, each with its tab name.
 */
public enum GroupEnum {
    /**
     * Moving a constant moves its tab, since declaration order is the tab order.
     */
    APP("应用"), TOOL("工具"), SYSTEM("系统"), AS("无障碍");

    private String groupName;

    GroupEnum(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }
}
