package com.jalnero.hitzee.objects.ModelObject.Views;

/**
 * Built in code rather than by Gson, and every value is a string. iso has no setter, so it is
 * fixed once constructed.
 */
public class ReverseBuddyDataPrepared {

    private String userName, currentWeeek, previousWeek, iso;

    public ReverseBuddyDataPrepared(String userName, String currentWeeek, String previousWeek, String iso) {
        this.userName = userName;
        this.currentWeeek = currentWeeek;
        this.previousWeek = previousWeek;
        this.iso = iso;
    }

    public String getIso() {
        return iso;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCurrentWeek() {
        return currentWeeek;
    }

    public void setCurrentWeeek(String currentWeeek) {
        this.currentWeeek = currentWeeek;
    }

    public String getPreviousWeek() {
        return previousWeek;
    }

    public void setPreviousWeek(String previousWeek) {
        this.previousWeek = previousWeek;
    }
}
