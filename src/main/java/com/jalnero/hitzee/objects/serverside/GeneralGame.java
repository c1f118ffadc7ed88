/*
 * General game reply carrying the game with its bets and status, a counter value, a hit message, a
 * countdown timer object and a list of per-level flags. These sit on top of the inherited command
 * and user header. CollectCoinsListener receives this type but uses only its arrival as a trigger.
 */
package com.jalnero.hitzee.objects.serverside;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GeneralGame extends BaseResponse {

    @SerializedName("game")
    private Game mGame;
    @SerializedName("counterValue")
    private long mCounterValue;
    @SerializedName("HitMessage")
    private String mHitMsg;
    /**
     * Parsed from the CountDownTimer key into a WeakCountDownTimer object; null when the key is
     * absent.
     */
    @SerializedName("CountDownTimer")
    private WeakCountDownTimer mWeakCountDownTimer;
    /**
     * Boxed Boolean list, so elements can be null, and unboxing such an element without a check
     * throws NullPointerException.
     */
    @SerializedName("Levels")
    private ArrayList<Boolean> mLevels;

    public Game getGame() {
        return mGame;
    }

    public void setGame(Game mGame) {
        this.mGame = mGame;
    }

    public long getCounterValue() {
        return mCounterValue;
    }

    public void setCounterValue(long mCounterValue) {
        this.mCounterValue = mCounterValue;
    }

    public String getHitMsg() {
        return mHitMsg;
    }

    public void setHitMsg(String mHitMsg) {
        this.mHitMsg = mHitMsg;
    }

    public WeakCountDownTimer getWeakCountDownTimer() {
        return mWeakCountDownTimer;
    }

    public void setWeakCountDownTimer(WeakCountDownTimer weakCountDownTimer) {
        this.mWeakCountDownTimer = weakCountDownTimer;
    }

    public ArrayList<Boolean> getLevels() {
        return mLevels;
    }

    public void setLevels(ArrayList<Boolean> levels) {
        this.mLevels = levels;
    }
}
