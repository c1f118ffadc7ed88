/*
 * Ladder game state read from JSON: highlight and cycle-step flags plus separate lists of odd and
 * even ladder entries. getDefaultValue supplies the text for a position when a fixed value is
 * needed. It uses cycle-step values while mCycleStep is set, and otherwise looks the position up
 * in one of the two static tables.
 */
package com.jalnero.hitzee.objects.clientside;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LaddersGameData {

    /**
     * Ten default texts for the odd side indexed by position, with the label at index 0 and empty
     * strings where no value applies.
     */
    private static final String[] mDefaultOdds =  new String[]{"ODD", "", "", "", "_300", "", "", "_1000", "", "_2000"};

    private static final String[] mDefaultEvens =  new String[]{"EVEN", "", "375", "", "1750", "", "", "3000", "", "5000"};

    @SerializedName("BackHighlight")
    private boolean mBackHighlight;
    @SerializedName("CycleStepEvens")
    private boolean mCycleStepEvens;
    @SerializedName("CycleStepOdds")
    private boolean mCycleStepOdds;
    @SerializedName("CycleStep")
    private boolean mCycleStep;


    @SerializedName("Evens")
    private ArrayList<LadderNumbers> mEvens;
    @SerializedName("Odds")
    private ArrayList<LadderNumbers> mOdds;

    public boolean isBackHighlight() {
        return mBackHighlight;
    }

    public void setBackHighlight(boolean backHighlight) {
        mBackHighlight = backHighlight;
    }

    public boolean isCycleStepOdds() {
        return mCycleStepOdds;
    }

    public void setCycleStepOdds(boolean cycleStepOdds) {
        mCycleStepOdds = cycleStepOdds;
    }

    public boolean isCycleStepEvens() {
        return mCycleStepEvens;
    }

    public void setCycleStepEvens(boolean cycleStepEvens) {
        mCycleStepEvens = cycleStepEvens;
    }

    public boolean isCycleStep() {
        return mCycleStep;
    }

    public void setCycleStep(boolean cycleStep) {
        mCycleStep = cycleStep;
    }

    public ArrayList<LadderNumbers> getOdds() {
        return mOdds;
    }

    public void setOdds(ArrayList<LadderNumbers> odds) {
        mOdds = odds;
    }

    public ArrayList<LadderNumbers> getEvens() {
        return mEvens;
    }

    public void setEvens(ArrayList<LadderNumbers> evens) {
        mEvens = evens;
    }

    /**
     * While cycle step is on, the index is ignored: evens get "+500" and odds get "_200".
     * Otherwise the matching table is read at index, so index 4 gives "1750" for evens and "_300"
     * for odds. Any index outside 0 to 9 gives "".
     */
    public String getDefaultValue(int index, boolean odd) {
        String s;
        if(isCycleStep()) {
            s = !odd? "+500" : "_200";
        } else {
            String[] table = mDefaultEvens;
            if(odd) table = mDefaultOdds;
            s = index >= 0 && index < table.length ? table[index] : "";
        }
        return s;
    }
}
