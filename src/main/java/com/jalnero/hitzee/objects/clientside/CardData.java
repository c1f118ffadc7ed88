/*
 * Gson model of one game card: a hit fraction, activation and lock flags, points and positions,
 * per-game counts, per-level flags and a nested CardStats block. Every field has a plain getter
 * and setter. getHitsString is the only method that derives a value, joining Nominator and
 * Denominator into text. Fields are read by their SerializedName keys; mCoins has none, so it is
 * matched by its own field name.
 */
package com.jalnero.hitzee.objects.clientside;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class CardData{

    @SerializedName("CardName")
    private String mCardName;

    /**
     * Nominator and Denominator are only concatenated by getHitsString and never divided, so a
     * Denominator of 0 raises no error in this class.
     */
    @SerializedName("Nominator")
    private int mNominator;

    @SerializedName("Denominator")
    private int mDenominator;

    @SerializedName("CurrentHits")
    private int mCurrentHits;

    /**
     * The JSON key "Active" fills mActivated, which is read through isActivated.
     */
    @SerializedName("Active")
    private boolean mActivated;

    @SerializedName("Transfer")
    private int mTransfer;

    @SerializedName("Locked")
    private boolean mLocked;

    @SerializedName("Pts")
    private int mPoints;

    @SerializedName("Position")
    private int mPosition;

    /**
     * Kept as a string, while Position is an int, so the two cannot be compared numerically
     * without parsing.
     */
    @SerializedName("OverallPosition")
    private String mOverallPosition;

    /**
     * Per-game counters: the keys Hitingo, Ladders, Pyramid, Hit495No and Circles fill the
     * matching *No fields. A missing key leaves 0.
     */
    @SerializedName("Hitingo")
    private int mHitingoNo;

    @SerializedName("Ladders")
    private int mLaddersNo;

    @SerializedName("Pyramid")
    private int mPyramidNo;

    @SerializedName("Hit495No")
    private int mHit495No;

    @SerializedName("Circles")
    private int mCircleNo;

    @SerializedName("CardType")
    private int mCardType;

    /**
     * The id is text, so compare ids with equals, not ==.
     */
    @SerializedName("ID")
    private String mId;

    public String getCoins() {
        return mCoins;
    }

    public void setCoins(String mCoins) {
        this.mCoins = mCoins;
    }

    /**
     * With no SerializedName, Gson matches this field by its name "mCoins" under default naming.
     * Its accessors sit above the declaration.
     */
    private String mCoins;

    @SerializedName("Level3Active")
    private boolean mLevel3Active;

    /**
     * Level2Active and Level3Active are independent flags; neither is derived from the other.
     */
    @SerializedName("Level2Active")
    private boolean mLevel2Active;

    public boolean isLevel3Active() {
        return mLevel3Active;
    }

    public void setLevel3Active(boolean mLevel3Active) {
        this.mLevel3Active = mLevel3Active;
    }

    public boolean isLevel2Active() {

        return mLevel2Active;
    }

    public void setLevel2Active(boolean mLevel2Active) {
        this.mLevel2Active = mLevel2Active;
    }

    public boolean isAllowActivation() {

        return mAllowActivation;
    }

    public void setAllowActivation(boolean mAllowActivation) {
        this.mAllowActivation = mAllowActivation;
    }

    /**
     * Read by isAllowActivation. Nothing in this class combines it with mActivated or mEligible.
     */
    @SerializedName("AllowActivation")
    private boolean mAllowActivation;

    @SerializedName("TotalScore")
    private int mTotalScore;

    /**
     * The nested object is parsed into CardStats. It stays null if the key is absent, so callers
     * must check it before reading any bests.
     */
    @SerializedName("CardStats")
    private CardStats mCardStats;

    @SerializedName("Eligible")
    private boolean mEligible;

    public CardStats getmCardStats() {
        return mCardStats;
    }

    public void setmCardStats(CardStats mCardStats) {
        this.mCardStats = mCardStats;
    }

    public boolean isEligible() {
        return mEligible;
    }

    public void setEligible(boolean eligible) {
        this.mEligible = eligible;
    }

    public String getCardName() {
        return mCardName;
    }

    public void setCardName(String cardName) {
        this.mCardName = cardName;
    }

    public int getDenominator() {
        return mDenominator;
    }

    public void setDenominator(int denominator) {
        this.mDenominator = denominator;
    }

    public int getNominator() {
        return mNominator;
    }

    public void setNominator(int nominator) {
        this.mNominator = nominator;
    }

    public int getCurrentHits() {
        return mCurrentHits;
    }

    public void setCurrentHits(int currenthits) {
        this.mCurrentHits = currenthits;
    }

    public boolean isActivated() {
        return mActivated;
    }

    public void setActivated(boolean activated) {
        this.mActivated = activated;
    }

    public int getTransfer() {
        return mTransfer;
    }

    public void setTransfer(int transfer) {
        this.mTransfer = transfer;
    }

    public boolean isLocked() {
        return mLocked;
    }

    public void setLocked(boolean locked) {
        this.mLocked = locked;
    }

    public int getPoints() {
        return mPoints;
    }

    public void setPoints(int points) {
        this.mPoints = points;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public String getOverallPosition() {
        return mOverallPosition;
    }

    public void setOverallPosition(String overallPosition) {
        this.mOverallPosition = overallPosition;
    }

    public int getHitingoNo() {
        return mHitingoNo;
    }

    public void setHitingoNo(int hitingoNo) {
        this.mHitingoNo = hitingoNo;
    }

    public int getLaddersNo() {
        return mLaddersNo;
    }

    public void setLaddersNo(int laddersNo) {
        this.mLaddersNo = laddersNo;
    }

    public int getPyramidNo() {
        return mPyramidNo;
    }

    public void setPyramidNo(int pyramidNo) {
        this.mPyramidNo = pyramidNo;
    }

    public int getHit495No() {
        return mHit495No;
    }

    public void setHit495No(int hit495No) {
        this.mHit495No = hit495No;
    }

    public int getCircleNo() {
        return mCircleNo;
    }

    public void setCircleNo(int circleNo) {
        this.mCircleNo = circleNo;
    }

    public int getCardType() {
        return mCardType;
    }

    public void setCardType(int cardType) {
        this.mCardType = cardType;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    /**
     * Builds nominator, slash, denominator and a trailing space. For example, Nominator 3 and
     * Denominator 7 give "3/7 ", with the space included.
     */
    public String getHitsString(Context context) {
        return mNominator +"/"+mDenominator+" ";
    }

    /**
     * The mTotalScore accessors keep the "m" prefix, unlike most accessors in this class.
     */
    public int getmTotalScore() {
        return mTotalScore;
    }

    public void setmTotalScore(int mTotalScore) {
        this.mTotalScore = mTotalScore;
    }
}
