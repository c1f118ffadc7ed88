/*
 * Gson model of one user in a buddy list: whether they are a buddy, plus their user name, id and
 * picture URL.
 */
package com.jalnero.hitzee.objects.clientside;

import com.google.gson.annotations.SerializedName;

public class BuddyData {

    /**
     * A missing IsBuddy key leaves false.
     */
    @SerializedName("IsBuddy")
    private boolean isBuddy;

    @SerializedName("UserName")
    private String userName;


    /**
     * The JSON key is UserId but the Java name is buddyId. Stored as a long, so ids beyond int
     * range still fit.
     */
    @SerializedName("UserId")
    private long   buddyId;

    @SerializedName("PictureUrl")
    private String buddyPictureUrl;


    public boolean isBuddy() {
        return isBuddy;
    }

    public void setIsBuddy(boolean isBuddy) {
        this.isBuddy = isBuddy;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getBuddyId() {
        return buddyId;
    }

    public void setBuddyId(long buddyId) {
        this.buddyId = buddyId;
    }

    public String getBuddyPictureUrl() {
        return buddyPictureUrl;
    }

    public void setBuddyPictureUrl(String pictureUrl) {
        this.buddyPictureUrl = pictureUrl;
    }
}
