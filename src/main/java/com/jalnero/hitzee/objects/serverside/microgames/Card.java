/*
 * Holds three hit counters for a card, read from JSON by Gson: how many hits are available, how
 * many were played and the total.
 */
package com.jalnero.hitzee.objects.serverside.microgames;

import com.google.gson.annotations.SerializedName;

public class Card {


    /**
     * These fields are public, so they can be changed without the setters. Nothing here checks
     * that available plus played equals total.
     */
    @SerializedName("availableHits")
    public int mAvailableHits;

    @SerializedName("playedHits")
    public int mPlayedHits;

    @SerializedName("totalHits")
    public int mTotalHits;


    public int getPlayedHits() {
        return mPlayedHits;
    }

    public void setPlayedHits(int mPlayedHits) {
        this.mPlayedHits = mPlayedHits;
    }

    public int getAvailableHits() {
        return mAvailableHits;
    }

    public void setAvailableHits(int mAvailableHits) {
        this.mAvailableHits = mAvailableHits;
    }

    public int getTotalHits() {
        return mTotalHits;
    }

    public void setTotalHits(int mTotalHits) {
        this.mTotalHits = mTotalHits;
    }
}
