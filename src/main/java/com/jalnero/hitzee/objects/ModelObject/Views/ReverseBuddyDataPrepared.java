/*
 * Plain holder filled by its constructor from four strings: a user name, current-week and
 * previous-week values, and an iso value. It has no SerializedName keys.
 */
package com.jalnero.hitzee.objects.ModelObject.Views;

public class ReverseBuddyDataPrepared {

    private String userName, currentWeek, previousWeek, iso;

    public ReverseBuddyDataPrepared(String userName, String currentWeek, String previousWeek, String iso) {
        this.userName = userName;
        this.currentWeek = currentWeek;
        this.previousWeek = previousWeek;
        this.iso = iso;
    }

    /**
     * iso has a getter but no setter, so it is fixed once constructed, while the other three
     * fields can be replaced.
     */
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
        return currentWeek;
    }

    public void setCurrentWeek(String currentWeek) {
        this.currentWeek = currentWeek;
    }

    public String getPreviousWeek() {
        return previousWeek;
    }

    public void setPreviousWeek(String previousWeek) {
        this.previousWeek = previousWeek;
    }
}
