/*
 * Maps one wall-of-fame entry from the server's UserName and WeekNo keys. The getter and setter
 * names keep the field's m prefix.
 */
package com.jalnero.hitzee.objects.clientside;

import com.google.gson.annotations.SerializedName;

public class WallOfFameRowItem {

    @SerializedName("UserName")
    private String mUserName;
    @SerializedName("WeekNo")
    private int mWeekNo;

    public int getmWeekNo() {
        return mWeekNo;
    }

    public void setmWeekNo(int mWeekNo) {
        this.mWeekNo = mWeekNo;
    }

    public String getmUserName() {
        return mUserName;
    }

    public void setmUserName(String mUserName) {
        this.mUserName = mUserName;
    }
}
