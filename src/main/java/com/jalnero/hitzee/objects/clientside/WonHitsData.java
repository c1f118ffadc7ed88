/*
 * Carries one player's won-hit summary from JSON. It holds one integer count for each of five hit
 * types, a separate total, a coin count and a text message. Every value comes from the server as
 * given: nothing here adds the five counts into the total or checks that they agree. Integer keys
 * missing from the JSON stay 0, and a missing message stays null.
 */
package com.jalnero.hitzee.objects.clientside;

import com.google.gson.annotations.SerializedName;

public class WonHitsData {

    @SerializedName("Hitingo")
    private int mHitingo;
    @SerializedName("Ladders")
    private int mLadders;
    @SerializedName("Pyramid")
    private int mPyramid;
    @SerializedName("Hit495")
    private int mHit495;
    @SerializedName("Circles")
    private int mCircles;
    /**
     * The server supplies this total directly. A different sum of the counts above is not
     * corrected here.
     */
    @SerializedName("TotalWonHits")
    private int mTotalWonHits;
    /**
     * The JSON key says Won, but the field and both accessors are spelled Win.
     */
    @SerializedName("TotalWonHitsMessage")
    private String mTotalWinHitsMessage;
    /**
     * Coins are read from their own key and are not part of TotalWonHits.
     */
    @SerializedName("Coins")
    private int mCoins;

    public int getHitingo() {
        return mHitingo;
    }

    public void setHitingo(int mHitingo) {
        this.mHitingo = mHitingo;
    }

    public int getLadders() {
        return mLadders;
    }

    public void setLadders(int mLadders) {
        this.mLadders = mLadders;
    }

    public int getPyramid() {
        return mPyramid;
    }

    public void setPyramid(int mPyramid) {
        this.mPyramid = mPyramid;
    }

    public int getHit495() {
        return mHit495;
    }

    public void setHit495(int mHit495) {
        this.mHit495 = mHit495;
    }

    public int getCircles() {
        return mCircles;
    }

    public void setCircles(int mCircles) {
        this.mCircles = mCircles;
    }

    public int getTotalWonHits() {
        return mTotalWonHits;
    }

    public void setTotalWonHits(int mTotalWonHits) {
        this.mTotalWonHits = mTotalWonHits;
    }

    public String getTotalWinHitsMessage() {
        return mTotalWinHitsMessage;
    }

    public void setTotalWinHitsMessage(String mTotalWinHitsMessage) {
        this.mTotalWinHitsMessage = mTotalWinHitsMessage;
    }

    public int getCoins() {
        return mCoins;
    }

    public void setCoins(int coins) {
        this.mCoins = coins;
    }
}
