package com.jalnero.hitzee.objects.ModelObject.Views;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of the wall of fame: the weekly winners.
 */
public class WallOfFameData {

    @SerializedName("Winners")
    private ArrayList<Winner> winners;

    /**
     * Never null: a missing "Winners" key gives an empty list.
     */
    public ArrayList<Winner> getWinners() {
        if (winners == null) {
            winners = new ArrayList<>();
        }
        return winners;
    }

    /**
     * One week's winner. Winners sort newest week first, then by user name.
     */
    public static class Winner implements Comparable<Winner> {

        @SerializedName("WeekNo")
        private int weekNo;

        @SerializedName("UserName")
        private String userName;

        public int getWeekNo() {
            return weekNo;
        }

        public String getUserName() {
            return userName;
        }

        @Override
        public int compareTo(Winner other) {
            if (weekNo != other.weekNo) {
                return other.weekNo > weekNo ? 1 : -1;
            }
            String name = userName != null ? userName : "";
            String otherName = other.userName != null ? other.userName : "";
            return name.compareTo(otherName);
        }
    }
}
