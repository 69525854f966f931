/*
 * Holds one bound action. The full constructor fills every column, while the no-argument one
 * leaves the strings and id null and sortNum 0, for the setters to fill. Getters and setters do no
 * checks, so any value, including null or a repeated bindID, passes through unchanged to the code
 * that stores it.
 */
package com.syvolin.remotecontrol.Bean;

/**
 * One bound action of the float panel (greenDAO entity, table BIND_BEAN). bindID is the unique
 * business key; bindActionType holds an ActionEnum name and detailJson its detail value.
 */
public class BindBean {
    /**
     * A boxed Long, so it can be null, unlike the primitive sortNum.
     */
    private Long id;
    private String bindID;
    private String bindName;
    private String bindActionType;
    private String bindActionName;
    private String bindRemark;
    /**
     * Stored as plain text; the bean never parses it, so its format is up to the code that reads
     * the action.
     */
    private String detailJson;
    /**
     * Defaults to 0 after the no-argument constructor, so beans that are never given a number all
     * share 0.
     */
    private int sortNum;
    /**
     * Kept as a string; its format is whatever the caller writes.
     */
    private String createTime;

    public BindBean(Long id, String bindID, String bindName, String bindActionType,
                    String bindActionName, String bindRemark, String detailJson, int sortNum,
                    String createTime) {
        this.id = id;
        this.bindID = bindID;
        this.bindName = bindName;
        this.bindActionType = bindActionType;
        this.bindActionName = bindActionName;
        this.bindRemark = bindRemark;
        this.detailJson = detailJson;
        this.sortNum = sortNum;
        this.createTime = createTime;
    }

    /**
     * Leaves every field at its default: null for objects, 0 for sortNum.
     */
    public BindBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBindID() {
        return bindID;
    }

    public void setBindID(String bindID) {
        this.bindID = bindID;
    }

    public String getBindName() {
        return bindName;
    }

    public void setBindName(String bindName) {
        this.bindName = bindName;
    }

    public String getBindActionType() {
        return bindActionType;
    }

    public void setBindActionType(String bindActionType) {
        this.bindActionType = bindActionType;
    }

    public String getBindActionName() {
        return bindActionName;
    }

    public void setBindActionName(String bindActionName) {
        this.bindActionName = bindActionName;
    }

    public String getBindRemark() {
        return bindRemark;
    }

    public void setBindRemark(String bindRemark) {
        this.bindRemark = bindRemark;
    }

    public String getDetailJson() {
        return detailJson;
    }

    public void setDetailJson(String detailJson) {
        this.detailJson = detailJson;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
