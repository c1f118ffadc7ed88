/*
 * Gson model of an invite-friends reply holding two ints, read from "CreditsAchieved" and "Rest".
 * A key missing from the JSON leaves its field at 0.
 */
package com.jalnero.hitzee.objects.ModelObject.Views;

import com.google.gson.annotations.SerializedName;

public class InviteFriendsResult {

    @SerializedName("CreditsAchieved")
    private int creditsAchieved;

    @SerializedName("Rest")
    private int rest;

    public int getCreditsAchieved() {
        return creditsAchieved;
    }

    public void setCreditsAchieved(int creditsAchieved) {
        this.creditsAchieved = creditsAchieved;
    }

    public int getRest() {
        return rest;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }
}
