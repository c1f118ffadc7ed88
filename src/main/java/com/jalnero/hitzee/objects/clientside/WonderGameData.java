/*
 * Holds one game state from JSON: three colored lists of numbers with hit counts, a bank list,
 * per-color and total wins, and bank remaining. There are no setters, so values come only from
 * deserialization. Lists stay null when their key is absent, and integer counts stay 0.
 */
package com.jalnero.hitzee.objects.clientside;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WonderGameData {

    @SerializedName("RedNumbers")
    private List<WonderGameNumber> redNumbers;
    @SerializedName("BlueNumbers")
    private List<WonderGameNumber> blueNumbers;
    @SerializedName("YellowNumbers")
    private List<WonderGameNumber> yellowNumbers;
    @SerializedName("BankList")
    private List<WonderBankNumber> bankList;
    /**
     * Each color's won count is delivered separately. TotalWon is not derived from these three
     * values here.
     */
    @SerializedName("RedWon")
    private int redWon;
    @SerializedName("YellowWon")
    private int yellowWon;
    @SerializedName("BlueWon")
    private int blueWon;
    @SerializedName("TotalWon")
    private int totalWon;
    @SerializedName("BankLeft")
    private int bankLeft;

    public List<WonderGameNumber> getRedNumbers() {
        return redNumbers;
    }

    public List<WonderGameNumber> getBlueNumbers() {
        return blueNumbers;
    }

    public List<WonderGameNumber> getYellowNumbers() {
        return yellowNumbers;
    }

    public List<WonderBankNumber> getBankList() {
        return bankList;
    }

    public int getRedWon() {
        return redWon;
    }

    public int getYellowWon() {
        return yellowWon;
    }

    public int getBlueWon() {
        return blueWon;
    }

    public int getTotalWon() {
        return totalWon;
    }

    public int getBankLeft() {
        return bankLeft;
    }
}
