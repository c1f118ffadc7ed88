/*
 * Gson model of best scores for a card. For each of Hitingo, Ladders, Pyramid, Hit495, Circles and
 * the total score, it holds a personal best and an overall best, twelve int fields in all, each
 * with a getter and setter. Fields are declared after their accessors, which does not affect
 * parsing, since Gson matches fields by their SerializedName keys.
 */
package com.jalnero.hitzee.objects.clientside;

import com.google.gson.annotations.SerializedName;

public class CardStats {

    /**
     * A key missing from the JSON leaves its best at 0, which cannot be told apart from a real
     * best of 0.
     */
    @SerializedName("HitingoPersonalBest")
    private int mHitingoPersonalBest;

    public int getmHitingoPersonalBest() {
        return mHitingoPersonalBest;
    }

    public void setmHitingoPersonalBest(int mHitingoPersonalBest) {
        this.mHitingoPersonalBest = mHitingoPersonalBest;
    }

    /**
     * This pair drops the "m" prefix; every other accessor in the class keeps it, as in
     * getmHitingoPersonalBest.
     */
    public int getHitingoOverallBest() {
        return mHitingoOverallBest;
    }

    public void setHitingoOverallBest(int mHitingoOverallBest) {
        this.mHitingoOverallBest = mHitingoOverallBest;
    }

    @SerializedName("HitingoOverallBest")
    private int mHitingoOverallBest;

    public int getmLaddersPersonalBest() {
        return mLaddersPersonalBest;
    }

    public void setmLaddersPersonalBest(int mLaddersPersonalBest) {
        this.mLaddersPersonalBest = mLaddersPersonalBest;
    }

    public int getmLaddersOverallBest() {
        return mLaddersOverallBest;
    }

    public void setmLaddersOverallBest(int mLaddersOverallBest) {
        this.mLaddersOverallBest = mLaddersOverallBest;
    }

    @SerializedName("LaddersPersonalBest")
    private int mLaddersPersonalBest;

    @SerializedName("LaddersOverallBest")
    private int mLaddersOverallBest;

    public int getmPyramidPersonalBest() {
        return mPyramidPersonalBest;
    }

    public void setmPyramidPersonalBest(int mPyramidPersonalBest) {
        this.mPyramidPersonalBest = mPyramidPersonalBest;
    }

    public int getmPyramidOverallBest() {
        return mPyramidOverallBest;
    }

    public void setmPyramidOverallBest(int mPyramidOverallBest) {
        this.mPyramidOverallBest = mPyramidOverallBest;
    }

    @SerializedName("PyramidPersonalBest")
    private int mPyramidPersonalBest;

    @SerializedName("PyramidOverallBest")
    private int mPyramidOverallBest;

    public int getmHit495PersonalBest() {
        return mHit495PersonalBest;
    }

    public void setmHit495PersonalBest(int mHit495PersonalBest) {
        this.mHit495PersonalBest = mHit495PersonalBest;
    }

    public int getmHit495OverallBest() {
        return mHit495OverallBest;
    }

    public void setmHit495OverallBest(int mHit495OverallBest) {
        this.mHit495OverallBest = mHit495OverallBest;
    }

    /**
     * The class enforces no relation between personal and overall bests. Each value is stored
     * exactly as parsed, so a personal best above the overall best passes through unchanged.
     */
    @SerializedName("Hit495PersonalBest")
    private int mHit495PersonalBest;

    @SerializedName("Hit495OverallBest")
    private int mHit495OverallBest;

    public int getmTotalScorePersonalBest() {
        return mTotalScorePersonalBest;
    }

    public void setmTotalScorePersonalBest(int mTotalScorePersonalBest) {
        this.mTotalScorePersonalBest = mTotalScorePersonalBest;
    }

    public int getmTotalScoreOverallBest() {
        return mTotalScoreOverallBest;
    }

    public void setmTotalScoreOverallBest(int mTotalScoreOverallBest) {
        this.mTotalScoreOverallBest = mTotalScoreOverallBest;
    }

    /**
     * The total-score pair follows the same pattern as the per-game pairs:
     * "TotalScorePersonalBest" and "TotalScoreOverallBest" are read into separate ints.
     */
    @SerializedName("TotalScorePersonalBest")
    private int mTotalScorePersonalBest;

    @SerializedName("TotalScoreOverallBest")
    private int mTotalScoreOverallBest;

    public int getmCirclesPersonalBest() {
        return mCirclesPersonalBest;
    }

    public void setmCirclesPersonalBest(int mCirclesPersonalBest) {
        this.mCirclesPersonalBest = mCirclesPersonalBest;
    }

    public int getmCirclesOverallBest() {
        return mCirclesOverallBest;
    }

    public void setmCirclesOverallBest(int mCirclesOverallBest) {
        this.mCirclesOverallBest = mCirclesOverallBest;
    }

    @SerializedName("CirclesPersonalBest")
    private int mCirclesPersonalBest;

    @SerializedName("CirclesOverallBest")
    private int mCirclesOverallBest;
}
