/*
 * Holds a game's bet, cash pot and coin amounts, and whether it is played with chips or coins.
 * Instances are filled by Gson from JSON or built in code through the two constructors.
 */
package com.jalnero.hitzee.objects.serverside;

import com.google.gson.annotations.SerializedName;

public class GameBets {

    @SerializedName("gameBet")
    private float mGameBet;
    @SerializedName("cashPot")
    private float mCashPot;
    @SerializedName("coins")
    private float mCoins;
    @SerializedName("playMode")
    private PlayMode mPlayMode;

    /**
     * Empty constructor; all amounts start at 0 and the play mode is null.
     */
    public GameBets() {
    }

    /**
     * Sets only the bet and the pot. Coins stay 0 and the play mode stays null until set.
     */
    public GameBets(float mGameBet, float mCashPot) {
        this.mGameBet = mGameBet;
        this.mCashPot = mCashPot;
    }


    /**
     * @return The mGameBet
     */
    public float getmGameBet() {
        return mGameBet;
    }

    /**
     * @param mGameBet The mGameBet
     */
    public void setmGameBet(float mGameBet) {
        this.mGameBet = mGameBet;
    }

    /**
     * @return The mCashPot
     */
    public float getmCashPot() {
        return mCashPot;
    }

    /**
     * @param mCashPot The mCashPot
     */
    public void setmCashPot(float mCashPot) {
        this.mCashPot = mCashPot;
    }

    /**
     * @return The mCoins
     */
    public float getmCoins() {
        return mCoins;
    }

    /**
     * @param mCoins The mCoins
     */
    public void setmCoins(float mCoins) {
        this.mCoins = mCoins;
    }

    /**
     * Gson matches the JSON playMode string against these constant names.
     */
    public enum PlayMode {
        PLAY_BY_CHIPS,
        PLAY_BY_COINS;
    }

    /**
     * @return The mPlayMode
     */
    public PlayMode getmPlayMode() {
        return mPlayMode;
    }

    /**
     * @param mPlayMode The mPlayMode
     */
    public void setmPlayMode(PlayMode mPlayMode) {
        this.mPlayMode = mPlayMode;
    }
}
