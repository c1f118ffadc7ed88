/*
 * Holds one past winner as a week number, a position within that week and a name. It serves them
 * through the TopData text accessors in the order week, position, name. A static helper builds a
 * list of generated entries.
 */
package com.jalnero.hitzee.objects.clientside;

import java.util.ArrayList;

public class PreviousWinnerData implements TopData {

    private int mWeek;
    private int mWeekPosition;
    private String mName;

    public PreviousWinnerData(int week, int weekPosition, String name) {
        mWeek = week;
        mWeekPosition = weekPosition;
        mName = name;
    }

    /**
     * Builds ten entries that share week 26, with positions 0 to 9 and names "Name 0" to "Name 9".
     */
    public static ArrayList<PreviousWinnerData> loadPreviousWinners() {
        ArrayList<PreviousWinnerData> data = new ArrayList<>();

        for(int i = 0; i < 10; i++) {
            data.add(new PreviousWinnerData(26,i,"Name " + i));
        }

        return data;
    }

    public int getWeek() {
        return mWeek;
    }

    public void setWeek(int week) {
        mWeek = week;
    }

    public int getWeekPosition() {
        return mWeekPosition;
    }

    public void setWeekPosition(int weekPosition) {
        mWeekPosition = weekPosition;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    /**
     * Unlike CurrentTopData, the first text here is the week rather than the position, so the same
     * display columns show week, position, name.
     */
    @Override
    public String getText1() {
        return String.valueOf(mWeek);
    }

    @Override
    public String getText2() {
        return String.valueOf(mWeekPosition);
    }

    @Override
    public String getText3() {
        return mName;
    }
}
