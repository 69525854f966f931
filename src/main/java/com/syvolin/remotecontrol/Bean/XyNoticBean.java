/*
 * Plain holder for a notice's id, time, message, level, link, share flag, ad type and upload
 * version. Each field has one getter and one setter, and there is no other logic.
 */
package com.syvolin.remotecontrol.Bean;

public class XyNoticBean {
    private String noticID;
    private String noticTime;
    private String noticMsg;
    /**
     * Primitive fields read as 0 or false until set; the String fields start as null.
     */
    private int noticLevel;
    private String noticUrl;
    private boolean showShare;
    private int AdType;
    private String uploadVersion;

    public String getNoticID() {
        return noticID;
    }

    public void setNoticID(String noticID) {
        this.noticID = noticID;
    }

    public String getNoticTime() {
        return noticTime;
    }

    public void setNoticTime(String noticTime) {
        this.noticTime = noticTime;
    }

    public String getNoticMsg() {
        return noticMsg;
    }

    public void setNoticMsg(String noticMsg) {
        this.noticMsg = noticMsg;
    }

    public int getNoticLevel() {
        return noticLevel;
    }

    public void setNoticLevel(int noticLevel) {
        this.noticLevel = noticLevel;
    }

    public String getNoticUrl() {
        return noticUrl;
    }

    public void setNoticUrl(String noticUrl) {
        this.noticUrl = noticUrl;
    }

    public boolean isShowShare() {
        return showShare;
    }

    public void setShowShare(boolean showShare) {
        this.showShare = showShare;
    }

    public int getAdType() {
        return AdType;
    }

    /**
     * The field is named AdType with a capital letter, so it differs from the parameter adType and
     * needs no this qualifier.
     */
    public void setAdType(int adType) {
        AdType = adType;
    }

    public String getUploadVersion() {
        return uploadVersion;
    }

    public void setUploadVersion(String uploadVersion) {
        this.uploadVersion = uploadVersion;
    }
}
