/*
 * Frame-level data of a game, parsed by Gson from capitalised JSON keys. It holds the card id,
 * play mode, cycle counter, two cash pots each with its own Um string, level name, active card and
 * bet. FrameCommandListener reads the pots and the bet from it. The fields are public, so they can
 * be changed directly as well as through the setters.
 */
package com.jalnero.hitzee.objects.serverside;

import com.google.gson.annotations.SerializedName;
import com.jalnero.hitzee.objects.serverside.microgames.Card;

public class GameFrame {
    @SerializedName("CardId")
    public String mCardId;
    /**
     * Play mode is a plain string here, unlike the PlayMode enum in GameBets, so any value from
     * the server is accepted unchecked.
     */
    @SerializedName("PlayMode")
    public String mPlayMode;
    @SerializedName("CycleGame")
    public int mCycleGame;
    /**
     * The pots are long integers while the bet is a String. Readers of the bet must parse it
     * themselves, as FrameCommandListener does with Integer.parseInt.
     */
    @SerializedName("CurrentCashPot")
    public long mCurrentCashPot;
    /**
     * Each pot has a companion Um string kept beside the numeric value; no conversion between the
     * two happens in this class.
     */
    @SerializedName("CurrentCashPotUm")
    public String mCurrentCashPotUm;
    @SerializedName("SecondCashPot")
    public long mSecondCashPot;
    @SerializedName("SecondCashPotUm")
    public String mSecondCashPotUm;
    @SerializedName("LevelName")
    public String mLevelName;
    /**
     * Nested Card object; null when the reply has no ActiveLevelCard.
     */
    @SerializedName("ActiveLevelCard")
    public Card mActiveLevelCard;
    @SerializedName("Bet")
    public String mBet;

    public int getCycleGame() {
        return mCycleGame;
    }

    public void setCycleGame(int mCycleGame) {
        this.mCycleGame = mCycleGame;
    }

    public String getLevelName() {
        return mLevelName;
    }

    public void setLevelName(String mLevelName) {
        this.mLevelName = mLevelName;
    }

    public long getCurrentCashPot() {
        return mCurrentCashPot;
    }

    public void setCurrentCashPot(long mCurrentCashPot) {
        this.mCurrentCashPot = mCurrentCashPot;
    }

    public long getSecondCashPot() {
        return mSecondCashPot;
    }

    public void setSecondCashPot(long mSecondCashPot) {
        this.mSecondCashPot = mSecondCashPot;
    }

    public String getCardId() {
        return mCardId;
    }

    public void setCardId(String mCardId) {
        this.mCardId = mCardId;
    }

    public String getCurrentCashPotUm() {
        return mCurrentCashPotUm;
    }

    public void setCurrentCashPotUm(String mCurrentCashPotUm) {
        this.mCurrentCashPotUm = mCurrentCashPotUm;
    }

    public String getSecondCashPotUm() {
        return mSecondCashPotUm;
    }

    public void setSecondCashPotUm(String mSecondCashPotUm) {
        this.mSecondCashPotUm = mSecondCashPotUm;
    }

    public String getPlayMode() {
        return mPlayMode;
    }

    public void setPlayMode(String mPlayMode) {
        this.mPlayMode = mPlayMode;
    }

    public String getBet() {
        return mBet;
    }

    public void setBet(String mBet) {
        this.mBet = mBet;
    }

    public Card getmActiveLevelCard() {
        return mActiveLevelCard;
    }

    public void setmActiveLevelCard(Card mActiveLevelCard) {
        this.mActiveLevelCard = mActiveLevelCard;
    }
}
