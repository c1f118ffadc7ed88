/*
 * Gson model of a contest view. The JSON arrays "PreviousWinnerses" and "LeadersBoard" are read
 * into arrays of two row types, whose fields are exposed through plain getters and setters. Every
 * row value except Week is a string, kept exactly as sent and never parsed here.
 */
package com.jalnero.hitzee.objects.ModelObject.Views;

import com.google.gson.annotations.SerializedName;

public class ContestData {

    /**
     * Stays null when the JSON has no such key, so callers must check before iterating. The same
     * holds for mCurrentTop.
     */
    @SerializedName("PreviousWinnerses")
    private PreviousWinnersesRow[] mPreviousWinners;

    @SerializedName("LeadersBoard")
    private CurrentTopRow[] mCurrentTop;


    public PreviousWinnersesRow[] getmPreviousWinners() {
        return mPreviousWinners;
    }

    public void setmPreviousWinners(PreviousWinnersesRow[] mPreviousWinners) {
        this.mPreviousWinners = mPreviousWinners;
    }

    public CurrentTopRow[] getmCurrentTop() {
        return mCurrentTop;
    }

    public void setmCurrentTop(CurrentTopRow[] mCurrentTop) {
        this.mCurrentTop = mCurrentTop;
    }

    /**
     * Unlike CurrentTopRow, this is an inner, non-static class. Building one in code needs an
     * enclosing ContestData, as in contest.new PreviousWinnersesRow().
     */
    public class PreviousWinnersesRow {

        /**
         * The only numeric field of the row; a missing key leaves 0.
         */
        @SerializedName("Week")
        private int mWeek;

        @SerializedName("Iso")
        private String iso;

        /**
         * A string rather than an int, so sorting by it compares text: "10" comes before "2".
         */
        @SerializedName("WeekPosition")
        private String mWeekPosition;

        @SerializedName("UserName")
        private String mUserName;

        public String getIso() {
            return iso;
        }

        public void setIso(String iso) {
            this.iso = iso;
        }

        public String getmUserName() {
            return mUserName;
        }

        public void setmUserName(String mUserName) {
            this.mUserName = mUserName;
        }

        public int getmWeek() {
            return mWeek;
        }

        public void setmWeek(int mWeek) {
            this.mWeek = mWeek;
        }

        public String getmWeekPosition() {
            return mWeekPosition;
        }

        public void setmWeekPosition(String mWeekPosition) {
            this.mWeekPosition = mWeekPosition;
        }

    }

    /**
     * Static nested, so it can be created without a ContestData. All four fields are strings, so a
     * Rank of "1" or Points of "350" stay text.
     */
    public static class CurrentTopRow{

        @SerializedName("Iso")
        private String iso;

        @SerializedName("Rank")
        private String mRank;

        @SerializedName("UserName")
        private String mUserName;

        @SerializedName("Points")
        private String mPoints;

        public String getIso() {
            return iso;
        }

        public void setIso(String iso) {
            this.iso = iso;
        }

        public String getmRank() {
            return mRank;
        }

        public void setmRank(String mRank) {
            this.mRank = mRank;
        }

        public String getmUserName() {
            return mUserName;
        }

        public void setmUserName(String mUserName) {
            this.mUserName = mUserName;
        }

        public String getmPoints() {
            return mPoints;
        }

        public void setmPoints(String mPoints) {
            this.mPoints = mPoints;
        }
    }
}
