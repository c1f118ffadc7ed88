/*
 * Game state read from JSON by Gson: flags, hit counters and the list of game numbers. Row and
 * column wins arrive as strings of digits. isRowWinning and isColumnWinning look up one position
 * in those strings through the shared isOne check.
 */
package com.jalnero.hitzee.objects.clientside;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HitingoGameData {

    public static int MAX_COLUMNS = 6;

    @SerializedName("BackHighlight")
    private boolean mBackHighlight;
    /**
     * A '1' at index i of this string marks column i as winning, and any other character marks it
     * as not winning; rows use the same layout in mRowWinning.
     */
    @SerializedName("ColumnWinning")
    private String mColumnWinning;
    @SerializedName("FullHouse")
    private boolean mFullHouse;
    @SerializedName("RowWinning")
    private String mRowWinning;
    @SerializedName("NumberHitCounter")
    private int mNumberHitCounter;
    @SerializedName("SingleFullHouse")
    private int mSingleFullHouse;
    @SerializedName("GameNumbers")
    private ArrayList<HitingoNumbers> mGameNumbers;

    public ArrayList<HitingoNumbers> getGameNumbers() {
        return mGameNumbers;
    }

    public void setGameNumbers(ArrayList<HitingoNumbers> gameNumbers) {
        mGameNumbers = gameNumbers;
    }

    public boolean isBackHighlight() {
        return mBackHighlight;
    }

    public void setBackHighlight(boolean backHighlight) {
        mBackHighlight = backHighlight;
    }

    public int getNumberHitCounter() {
        return mNumberHitCounter;
    }

    public void setNumberHitCounter(int numberHitCounter) {
        mNumberHitCounter = numberHitCounter;
    }

    public String getColumnWinning() {
        return mColumnWinning;
    }

    public void setColumnWinning(String columnWinning) {
        mColumnWinning = columnWinning;
    }

    public String getRowWinning() {
        return mRowWinning;
    }

    public void setRowWinning(String rowWinning) {
        mRowWinning = rowWinning;
    }

    public boolean isFullHouse() {
        return mFullHouse;
    }

    public void setFullHouse(boolean fullHouse) {
        mFullHouse = fullHouse;
    }

    /**
     * With mRowWinning "0100", row 1 gives true, row 0 gives false, and row 4 gives false because
     * it lies past the end of the string.
     */
    public boolean isRowWinning(int row) {
        return isOne(mRowWinning, row);
    }

    public boolean isColumnWinning(int column) {
        return isOne(mColumnWinning, column);
    }

    public int getmSingleFullHouse() {
        return mSingleFullHouse;
    }

    public void setmSingleFullHouse(int mSingleFullHouse) {
        this.mSingleFullHouse = mSingleFullHouse;
    }

    /**
     * Returns false for a null string, a negative index or an index at or past the end. Only the
     * exact character '1' counts, so a string with no '1' makes every row or column lose.
     */
    private boolean isOne(String string, int index) {
        return string != null && index >= 0 && index < string.length()  && string.charAt(index) == '1';
    }
}
