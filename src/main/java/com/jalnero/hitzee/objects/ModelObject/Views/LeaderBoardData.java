/*
 * Gson model of a leaderboard with two pages of RowItem rows, read from the JSON arrays
 * "CoinsPage" and "PointsPage". A page whose key is absent stays null rather than empty.
 */
package com.jalnero.hitzee.objects.ModelObject.Views;

import com.google.gson.annotations.SerializedName;
import com.jalnero.hitzee.objects.clientside.RowItem;

public class LeaderBoardData {

    @SerializedName("CoinsPage")
    private RowItem[] mCoins;
    @SerializedName("PointsPage")
    private RowItem[] mPoints;

    public RowItem[] getmCoins() {
        return mCoins;
    }

    public void setmCoins(RowItem[] mCoins) {
        this.mCoins = mCoins;
    }

    public RowItem[] getmPoints() {
        return mPoints;
    }

    public void setmPoints(RowItem[] mPoints) {
        this.mPoints = mPoints;
    }
}
