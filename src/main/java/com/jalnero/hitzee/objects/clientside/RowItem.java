/*
 * One ranking row read from JSON: rank, user name, integer points, country code and a contest
 * position given as a string.
 */
package com.jalnero.hitzee.objects.clientside;

import com.google.gson.annotations.SerializedName;

public class RowItem {

    @SerializedName("Rank")
    private int mRank;
    @SerializedName("UserName")
    private String mUserName;
    /**
     * Points are an int here, while CurrentTopData keeps points as a double.
     */
    @SerializedName("Points")
    private int mPoints;
    @SerializedName("Iso")
    private String iso;
    /**
     * Contest position stays a string, unlike the integer rank above.
     */
    @SerializedName("ContestPosition")
    private String contestPosition;

    public String getContestPosition() {
        return contestPosition;
    }

    public void setContestPosition(String contestPosition) {
        this.contestPosition = contestPosition;
    }


    public String getIso() {
        return iso;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public int getRank() {
        return mRank;
    }

    public void setRank(int rank) {
        mRank = rank;
    }

    /**
     * The accessor names keep the "m" field prefix, so callers use getmUserName and getmPoints.
     */
    public String getmUserName() {
        return mUserName;
    }

    public void setmUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public int getmPoints() {
        return mPoints;
    }

    public void setmPoints(int mPoints) {
        this.mPoints = mPoints;
    }

}
