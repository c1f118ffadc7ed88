/*
 * Carries one statistic from the server: a percentage kept as received text, and a total count
 * that stays 0 when the JSON lacks TotalCount.
 */
package com.jalnero.hitzee.objects.clientside;

import com.google.gson.annotations.SerializedName;

public class Statistics {

    @SerializedName("Percent")
    private String mPercent;
    @SerializedName("TotalCount")
    private int mTotalCount;

    public String getPercent() {
        return mPercent;
    }

    public void setPercent(String percent) {
        this.mPercent = percent;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setTotalCount(int totalCount) {
        this.mTotalCount = totalCount;
    }
}
