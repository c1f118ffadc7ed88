/*
 * Gson maps a server JSON response onto the user's account data: the id, the login count and a set
 * of booleans that say which intro, weekly-cycle, help-popup, new-card and tip screens to show.
 * The class only stores values. Each field is read or replaced through its own getter and setter
 * pair, with no checks. It extends BaseResponse, so any fields declared there are filled from the
 * same JSON object.
 */
package com.jalnero.hitzee.objects.serverside;

import com.google.gson.annotations.SerializedName;

public class UserInfo extends BaseResponse {

    /**
     * Gson matches these key strings exactly and is case-sensitive, so "first" must stay lowercase
     * while the other keys are capitalized. A field can be renamed freely, but changing an
     * annotation changes which JSON key fills it. A key missing from the response leaves the field
     * at its Java default of false or 0.
     */
    @SerializedName("first")
    private boolean mFirst;

    @SerializedName("LoginsNo")
    private int mLoginNo;

    @SerializedName("ShowIntroNextTime")
    private boolean mShowIntro;

    @SerializedName("ShowWeeklyCycle")
    private boolean mShowWeeklyCycle;

    @SerializedName("ShowHelpPopL1")
    private boolean mShowHelp1;

    @SerializedName("ShowHelpPopL2")
    private boolean mShowHelp2;

    @SerializedName("ShowHelpPopL3")
    private boolean mShowHelp3;

    @SerializedName("ShowHelpPopLobby")
    private boolean mShowHelpLobby;

    @SerializedName("ShowNewCardPopUp")
    private boolean showNewCardPopUp;

    /**
     * The id is a long, so JSON numbers beyond the int range still fit.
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

    public boolean ismShowHelp1() {
        return mShowHelp1;
    }

    public void setmShowHelp1(boolean mShowHelp1) {
        this.mShowHelp1 = mShowHelp1;
    }

    public boolean ismShowHelp2() {
        return mShowHelp2;
    }

    public void setmShowHelp2(boolean mShowHelp2) {
        this.mShowHelp2 = mShowHelp2;
    }

    public boolean ismShowHelp3() {
        return mShowHelp3;
    }

    public void setmShowHelp3(boolean mShowHelp3) {
        this.mShowHelp3 = mShowHelp3;
    }

    public boolean ismShowHelpLobby() {
        return mShowHelpLobby;
    }

    public void setmShowHelpLobby(boolean mShowHelpLobby) {
        this.mShowHelpLobby = mShowHelpLobby;
    }

    public long getmId() {
        return mId;
    }

    public void setmId(long mId) {
        this.mId = mId;
    }

	/**
	 * These accessors are named ServerShowTips, but they read and write the field mapped from the
	 * "ShowTips" key.
	 */
	public boolean isServerShowTips() {
		return showTips;
	}
	
	public void setServerShowTips(boolean showTips) {
		this.showTips = showTips;
	}
    
}
