/*
 * Game state for level one as received through Gson. It holds the game, a counter, a hit message,
 * a weekly countdown and a list of booleans, one per level. Nested objects and the list stay null
 * when their keys are absent from the JSON.
 */
package com.jalnero.hitzee.objects.serverside.microgames;

import com.google.gson.annotations.SerializedName;
import com.jalnero.hitzee.objects.serverside.Game;
import com.jalnero.hitzee.objects.serverside.WeakCountDownTimer;

import java.util.ArrayList;

public class Level1GameData  {

    @SerializedName("game")
    private Game mGame;

    @SerializedName("counterValue")
    private long mCounterValue;

    @SerializedName("HitMessage")
    private String mHitMsg;

    @SerializedName("CountDownTimer")
    private WeakCountDownTimer mWeakCountDownTimer;

    /**
     * Gson builds this as an ArrayList of Boolean wrappers, so elements can be null if the JSON
     * array holds nulls.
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

    public void setWeakCountDownTimer(WeakCountDownTimer mWeakCountDownTimer) {
        this.mWeakCountDownTimer = mWeakCountDownTimer;
    }


    /**
     * Returns the stored list itself, so changes the caller makes to it also change this object's
     * state.
     */
    public ArrayList<Boolean> getLevels() {
        return mLevels;
    }

    public void setLevels(ArrayList<Boolean> mLevels) {
        this.mLevels = mLevels;
    }
}
