/*
 * Snapshot of one game's state as sent by the server. It holds hit lists, direction and last hit,
 * state and end result, data for the four corner boards and the wonder game, and the card, coins,
 * points, won hits and number counts. Gson fills each field from the exact key in its annotation;
 * lower-camel and capitalised keys are mixed. Accessors return the stored references themselves,
 * so lists are shared, not copied.
 */
package com.jalnero.hitzee.objects.serverside;

import com.google.gson.annotations.SerializedName;
import com.jalnero.hitzee.objects.clientside.CardData;
import com.jalnero.hitzee.objects.clientside.CircleGameData;
import com.jalnero.hitzee.objects.clientside.HitingoGameData;
import com.jalnero.hitzee.objects.clientside.LaddersGameData;
import com.jalnero.hitzee.objects.clientside.PyramidGameData;
import com.jalnero.hitzee.objects.clientside.Statistics;
import com.jalnero.hitzee.objects.clientside.WonHitsData;
import com.jalnero.hitzee.objects.clientside.WonderGameData;

import java.util.ArrayList;

public class GameData {

    /**
     * Boxed Integer list, so elements may be null if the JSON holds null, and unboxing such an
     * element throws NullPointerException.
     */
    @SerializedName("gameHits")
    private ArrayList<Integer> mGameHits;
    @SerializedName("direction")
    private int mDirection;
    @SerializedName("lastHit")
    private int mLastHit;
    @SerializedName("state")
    private int mState;

    /**
     * A missing endMessage stays null, and a missing endValue stays 0.
     */
    @SerializedName("endMessage")
    private String mEndMessage;

    @SerializedName("endValue")
    private int mEndValue;

    /**
     * The board keys are positional. GameTopLeft, GameTopRight, GameBottomLeft and GameBottomRight
     * map to the Hitingo, Ladders, Pyramid and Circle data types respectively.
     */
    @SerializedName("GameTopLeft")
    private HitingoGameData mHitingoGameData;
    /**
     * The wonder game data has a getter but no setter, so code outside Gson can only read it.
     */
    @SerializedName("WonderGame")
    private WonderGameData wonderGame;
    @SerializedName("GameTopRight")
    private LaddersGameData mLaddersGameData;
    @SerializedName("GameBottomLeft")
    private PyramidGameData mPyramidGameData;
    @SerializedName("GameBottomRight")
    private CircleGameData mCircleGameData;
    @SerializedName("Statistics")
    private Statistics mStatistics;

    @SerializedName("card")
    private CardData mCardData;
    /**
     * Capitalised keys such as Coins and TotalPoints must match the JSON exactly. If a key
     * differs, the field keeps its default of 0 or null.
     */
    @SerializedName("Coins")
    private int mCoins;
    @SerializedName("TotalPoints")
    private int mTotalPoints;
    @SerializedName("Wonhits")
    private WonHitsData mWonHitsData;
    /**
     * Numbers, HitsCount, TotalCount and numbersHitsCount are separate fields. Nothing here checks
     * that the counts agree with the list sizes.
     */
    @SerializedName("Numbers")
    private ArrayList<Integer> numbers;
    @SerializedName("HitsCount")
    private int hitsCount;
    @SerializedName("TotalCount")
    private int totalCount;
    @SerializedName("numbersHitsCount")
    private ArrayList<Integer> numbersHitsCount;

    /**
     * Returns the list itself, so a caller that changes it changes this object's state.
     */
    public ArrayList<Integer> getNumbersHitsCount() {
        return numbersHitsCount;
    }

    public void setNumbersHitsCount(ArrayList<Integer> numbersHitsCount) {
        this.numbersHitsCount = numbersHitsCount;
    }

    public int getState() {
        return mState;
    }

    public void setState(int mState) {
        this.mState = mState;
    }

    public String getEndMessage() {
        return mEndMessage;
    }

    public void setEndMessage(String mEndMessage) {
        this.mEndMessage = mEndMessage;
    }

    public int getEndValue() {
        return mEndValue;
    }

    public void setEndValue(int mEndValue) {
        this.mEndValue = mEndValue;
    }

    public HitingoGameData getHitingoGameData() {
        return mHitingoGameData;
    }

    public void setHitingoGameData(HitingoGameData mHitingoGameData) {
        this.mHitingoGameData = mHitingoGameData;
    }

    public WonHitsData getWonHitsData() {
        return mWonHitsData;
    }

    public void setWonHitsData(WonHitsData mWonHitsData) {
        this.mWonHitsData = mWonHitsData;
    }

    public int getTotalPoints() {
        return mTotalPoints;
    }

    public void setTotalPoints(int mTotalPoints) {
        this.mTotalPoints = mTotalPoints;
    }

    public int getCoins() {
        return mCoins;
    }

    public void setCoins(int mCoins) {
        this.mCoins = mCoins;
    }

    public CardData getCardData() {
        return mCardData;
    }

    public void setCardData(CardData mCardData) {
        this.mCardData = mCardData;
    }

    public LaddersGameData getLaddersGameData() {
        return mLaddersGameData;
    }

    public void setLaddersGameData(LaddersGameData mLaddersGameData) {
        this.mLaddersGameData = mLaddersGameData;
    }

    public PyramidGameData getPyramidGameData() {
        return mPyramidGameData;
    }

    public void setPyramidGameData(PyramidGameData mPyramidGameData) {
        this.mPyramidGameData = mPyramidGameData;
    }

    public CircleGameData getCircleGameData() {
        return mCircleGameData;
    }

    public void setCircleGameData(CircleGameData mCircleGameData) {
        this.mCircleGameData = mCircleGameData;
    }

    public Statistics getStatistics() {
        return mStatistics;
    }

    public void setStatistics(Statistics mStatistics) {
        this.mStatistics = mStatistics;
    }

    public ArrayList<Integer> getGameHits() {
        return mGameHits;
    }

    public void setGameHits(ArrayList<Integer> mGameHits) {
        this.mGameHits = mGameHits;
    }

    public int getDirection() {
        return mDirection;
    }

    public void setDirection(int mDirection) {
        this.mDirection = mDirection;
    }

    public int getLastHit() {
        return mLastHit;
    }

    public void setLastHit(int mLastHit) {
        this.mLastHit = mLastHit;
    }

    public ArrayList<Integer> getNumbers() {
        return numbers;
    }

    public void setNumbers(ArrayList<Integer> numbers) {
        this.numbers = numbers;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getHitsCount() {
        return hitsCount;
    }

    public void setHitsCount(int hitsCount) {
        this.hitsCount = hitsCount;
    }

    public WonderGameData getWonderGame() {
        return wonderGame;
    }
}
