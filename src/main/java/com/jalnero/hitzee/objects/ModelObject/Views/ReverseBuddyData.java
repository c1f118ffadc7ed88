package com.jalnero.hitzee.objects.ModelObject.Views;

import com.google.gson.annotations.SerializedName;

/**
 * One week's position of a user who made the current user a buddy. The server sends two entries
 * per user; WeekNo 1 marks the current week.
 */
public class ReverseBuddyData {

    @SerializedName("WeekNo")
    private int weekNo;

    @SerializedName("Position")
    private String position;

    @SerializedName("UserName")
    private String userName;

    @SerializedName("Iso")
    private String iso;

    public int getWeekNo() {
        return weekNo;
    }

    public String getPosition() {
        return position;
    }

    public String getUserName() {
        return userName;
    }

    public String getIso() {
        return iso;
    }
}
