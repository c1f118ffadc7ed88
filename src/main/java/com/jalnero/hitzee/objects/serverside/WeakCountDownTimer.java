/*
 * Holds a week's name and number plus the time left, as the server sends it. The time left comes
 * in four separate parts: days, hours, minutes and seconds.
 */
package com.jalnero.hitzee.objects.serverside;

import com.google.gson.annotations.SerializedName;

public class WeakCountDownTimer {

    @SerializedName("WeekName")
    private String mWeekName;

    @SerializedName("WeekNo")
    private int mWeekNo;

    /**
     * The four remaining-time fields are stored as received and are never combined or normalized.
     * A caller that wants one total must compute it, for example 1 day, 2 hours and 30 minutes
     * gives 26.5 hours.
     */
    @SerializedName("RemainingDays")
    private int mRemainingDays;

    @SerializedName("RemainingHours")
    private int mRemainingHours;

    @SerializedName("RemainingMinutes")
    private int mRemainingMin;

    @SerializedName("RemainingSeconds")
    private int mRemainingSeconds;

    public String getWeekName() {
        return mWeekName;
    }

    public void setWeekName(String weekName) {
        this.mWeekName = weekName;
    }

    public int getWeekNo() {
        return mWeekNo;
    }

    public void setWeekNo(int weekNo) {
        this.mWeekNo = weekNo;
    }

    public int getRemainingDays() {
        return mRemainingDays;
    }

    public void setRemainingDays(int remainingDays) {
        this.mRemainingDays = remainingDays;
    }

    public int getRemainingHours() {
        return mRemainingHours;
    }

    public void setRemainingHours(int remainingHours) {
        this.mRemainingHours = remainingHours;
    }

    public int getRemainingMin() {
        return mRemainingMin;
    }

    public void setRemainingMin(int remainingMin) {
        this.mRemainingMin = remainingMin;
    }

    public int getRemainingSeconds() {
        return mRemainingSeconds;
    }

    public void setRemainingSeconds(int remainingSeconds) {
        this.mRemainingSeconds = remainingSeconds;
    }
}
