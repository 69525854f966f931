/*
 * Plain data holder with one getter and one setter per field and no logic. Nothing is validated or
 * defaulted, so unset String fields stay null and AdType stays 0.
 */
package com.syvolin.remotecontrol.AD;

public class XyNoticBean {

    /**
     * noticID, noticTime and uploadVersion are all kept as raw Strings; no time or version parsing
     * happens here.
     */
    private String noticID;
    private String noticTime;
    private String uploadVersion;
    /**
     * A primitive int, so it reads 0 until set, unlike the String fields, which read null.
     */
    private int AdType;
    /**
     * The T_ and G_ fields form two parallel sets. Each set has an app ID, a splash ID and five
     * reward video IDs; only the T_ set also has two full video IDs.
     */
    private String T_APPID;
    private String T_SPLASH_ID;
    /**
     * Numbered 01 and 02 with a leading zero, unlike the reward IDs numbered 1 to 5.
     */
    private String T_FULL_VIDEO01;
    private String T_FULL_VIDEO02;
    /**
     * Five reward slots per set, with no list or count, so a caller picks a slot by which getter
     * it calls.
     */
    private String T_REWARD_VIDEO_ID1;
    private String T_REWARD_VIDEO_ID2;
    private String T_REWARD_VIDEO_ID3;
    private String T_REWARD_VIDEO_ID4;
    private String T_REWARD_VIDEO_ID5;
    private String G_APPID;
    private String G_SPLASH_ID;
    private String G_REWARD_VIDEO_ID1;
    private String G_REWARD_VIDEO_ID2;
    private String G_REWARD_VIDEO_ID3;
    private String G_REWARD_VIDEO_ID4;
    private String G_REWARD_VIDEO_ID5;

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

    public String getUploadVersion() {
        return uploadVersion;
    }

    public void setUploadVersion(String uploadVersion) {
        this.uploadVersion = uploadVersion;
    }

    public int getAdType() {
        return AdType;
    }

    /**
     * The parameter has the same name as the field, so only the this. prefix makes the assignment
     * reach the field; every setter here follows this pattern.
     */
    public void setAdType(int AdType) {
        this.AdType = AdType;
    }

    public String getT_APPID() {
        return T_APPID;
    }

    public void setT_APPID(String T_APPID) {
        this.T_APPID = T_APPID;
    }

    public String getT_SPLASH_ID() {
        return T_SPLASH_ID;
    }

    public void setT_SPLASH_ID(String T_SPLASH_ID) {
        this.T_SPLASH_ID = T_SPLASH_ID;
    }

    public String getT_FULL_VIDEO01() {
        return T_FULL_VIDEO01;
    }

    public void setT_FULL_VIDEO01(String T_FULL_VIDEO01) {
        this.T_FULL_VIDEO01 = T_FULL_VIDEO01;
    }

    public String getT_FULL_VIDEO02() {
        return T_FULL_VIDEO02;
    }

    public void setT_FULL_VIDEO02(String T_FULL_VIDEO02) {
        this.T_FULL_VIDEO02 = T_FULL_VIDEO02;
    }

    public String getT_REWARD_VIDEO_ID1() {
        return T_REWARD_VIDEO_ID1;
    }

    public void setT_REWARD_VIDEO_ID1(String T_REWARD_VIDEO_ID1) {
        this.T_REWARD_VIDEO_ID1 = T_REWARD_VIDEO_ID1;
    }

    public String getT_REWARD_VIDEO_ID2() {
        return T_REWARD_VIDEO_ID2;
    }

    public void setT_REWARD_VIDEO_ID2(String T_REWARD_VIDEO_ID2) {
        this.T_REWARD_VIDEO_ID2 = T_REWARD_VIDEO_ID2;
    }

    public String getT_REWARD_VIDEO_ID3() {
        return T_REWARD_VIDEO_ID3;
    }

    public void setT_REWARD_VIDEO_ID3(String T_REWARD_VIDEO_ID3) {
        this.T_REWARD_VIDEO_ID3 = T_REWARD_VIDEO_ID3;
    }

    public String getT_REWARD_VIDEO_ID4() {
        return T_REWARD_VIDEO_ID4;
    }

    public void setT_REWARD_VIDEO_ID4(String T_REWARD_VIDEO_ID4) {
        this.T_REWARD_VIDEO_ID4 = T_REWARD_VIDEO_ID4;
    }

    public String getT_REWARD_VIDEO_ID5() {
        return T_REWARD_VIDEO_ID5;
    }

    public void setT_REWARD_VIDEO_ID5(String T_REWARD_VIDEO_ID5) {
        this.T_REWARD_VIDEO_ID5 = T_REWARD_VIDEO_ID5;
    }

    public String getG_APPID() {
        return G_APPID;
    }

    public void setG_APPID(String G_APPID) {
        this.G_APPID = G_APPID;
    }

    public String getG_SPLASH_ID() {
        return G_SPLASH_ID;
    }

    public void setG_SPLASH_ID(String G_SPLASH_ID) {
        this.G_SPLASH_ID = G_SPLASH_ID;
    }

    public String getG_REWARD_VIDEO_ID1() {
        return G_REWARD_VIDEO_ID1;
    }

    public void setG_REWARD_VIDEO_ID1(String G_REWARD_VIDEO_ID1) {
        this.G_REWARD_VIDEO_ID1 = G_REWARD_VIDEO_ID1;
    }

    public String getG_REWARD_VIDEO_ID2() {
        return G_REWARD_VIDEO_ID2;
    }

    public void setG_REWARD_VIDEO_ID2(String G_REWARD_VIDEO_ID2) {
        this.G_REWARD_VIDEO_ID2 = G_REWARD_VIDEO_ID2;
    }

    public String getG_REWARD_VIDEO_ID3() {
        return G_REWARD_VIDEO_ID3;
    }

    public void setG_REWARD_VIDEO_ID3(String G_REWARD_VIDEO_ID3) {
        this.G_REWARD_VIDEO_ID3 = G_REWARD_VIDEO_ID3;
    }

    public String getG_REWARD_VIDEO_ID4() {
        return G_REWARD_VIDEO_ID4;
    }

    public void setG_REWARD_VIDEO_ID4(String G_REWARD_VIDEO_ID4) {
        this.G_REWARD_VIDEO_ID4 = G_REWARD_VIDEO_ID4;
    }

    public String getG_REWARD_VIDEO_ID5() {
        return G_REWARD_VIDEO_ID5;
    }

    public void setG_REWARD_VIDEO_ID5(String G_REWARD_VIDEO_ID5) {
        this.G_REWARD_VIDEO_ID5 = G_REWARD_VIDEO_ID5;
    }
}
