package com.jalnero.hitzee.objects.serverside;

import com.google.gson.annotations.SerializedName;

public class UserInfo extends BaseResponse {

    @SerializedName("first")
    private boolean mFirst;

    @SerializedName("LoginsNo")
    private int mLoginNo;

    @SerializedName("ShowIntroNextTime")
    private boolean mShowIntro;

    @SerializedName("ShowWeeklyCycle")
    private boolean mShowWeeklyCycle;

    @SerializedName("ShowHelpPopL1")
    private boolean mShopHelp1;

    @SerializedName("ShowHelpPopL2")
    private boolean mShopHelp2;

    @SerializedName("ShowHelpPopL3")
    private boolean mShopHelp3;

    @SerializedName("ShowHelpPopLobby")
    private boolean mShopHelpLobby;

    @SerializedName("ShowNewCardPopUp")
    private boolean showNewCardPopUp;

    /**
     * The id is a long, so server ids above the int range still parse.
     */
    @SerializedName("id")
    private long mId;

    @SerializedName("ShowTips")
    private boolean showTips;

    public boolean isShowNewCardPopUp() {
        return showNewCardPopUp;
    }

    public void setShowNewCardPopUp(boolean showNewCardPopUp) {
        this.showNewCardPopUp = showNewCardPopUp;
    }

    public boolean ismFirst() {
        return mFirst;
    }

    public void setmFirst(boolean mFirst) {
        this.mFirst = mFirst;
    }

    public int getmLoginNo() {
        return mLoginNo;
    }

    public void setmLoginNo(int mLoginNo) {
        this.mLoginNo = mLoginNo;
    }

    public boolean ismShowIntro() {
        return mShowIntro;
    }

    public void setmShowIntro(boolean mShowIntro) {
        this.mShowIntro = mShowIntro;
    }

    public boolean ismShowWeeklyCycle() {
        return mShowWeeklyCycle;
    }

    public void setmShowWeeklyCycle(boolean mShowWeeklyCycle) {
        this.mShowWeeklyCycle = mShowWeeklyCycle;
    }

    public boolean ismShopHelp1() {
        return mShopHelp1;
    }

    public void setmShopHelp1(boolean mShopHelp1) {
        this.mShopHelp1 = mShopHelp1;
    }

    public boolean ismShopHelp2() {
        return mShopHelp2;
    }

    public void setmShopHelp2(boolean mShopHelp2) {
        this.mShopHelp2 = mShopHelp2;
    }

    public boolean ismShopHelp3() {
        return mShopHelp3;
    }

    public void setmShopHelp3(boolean mShopHelp3) {
        this.mShopHelp3 = mShopHelp3;
    }

    public boolean ismShopHelpLobby() {
        return mShopHelpLobby;
    }

    public void setmShopHelpLobby(boolean mShopHelpLobby) {
        this.mShopHelpLobby = mShopHelpLobby;
    }

    public long getmId() {
        return mId;
    }

    public void setmId(long mId) {
        this.mId = mId;
    }

	/**
	 * These accessor names differ from the field, but parsing is unaffected because Gson reads the
	 * "ShowTips" key straight into the field.
	 */
	public boolean isServerShowTips() {
		return showTips;
	}
	
	public void setServerShowTips(boolean showTips) {
		this.showTips = showTips;
	}
    
}
