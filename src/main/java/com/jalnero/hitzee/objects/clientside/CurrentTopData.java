/*
 * Holds one ranked entry (position, user name, points and a country code) and serves it through
 * the three TopData text accessors, so a shared list display can show position, name and points as
 * strings. A static helper builds a list of generated entries.
 */
package com.jalnero.hitzee.objects.clientside;

import java.util.ArrayList;

public class CurrentTopData implements TopData{

    private int mPosition;

    private String mUserName;

    private double mPoints;

    private String mIso;

    public CurrentTopData() {
    }

    public CurrentTopData(int position, String userName, double points, String iso) {
        mPosition = position;
        mUserName = userName;
        mPoints = points;
        mIso = iso;
    }

    /**
     * Builds ten generated entries with positions 0 to 9, points falling by 100 from 1000 to 100,
     * and the country code "gb".
     */
    public static ArrayList<CurrentTopData> loadTop3() {
        ArrayList<CurrentTopData> topData = new ArrayList<>();

        for(int i = 0; i < 10; i++) {
            // For i = 3 this gives position 3, "User name 3" and (10 - 3) * 100 = 700 points.
            topData.add(new CurrentTopData(i, "User name " + i, (10 - i) * 100, "gb"));
        }

        return topData;
    }

    public String getIso() {
        return mIso;
    }

    public void setIso(String mIso) {
        this.mIso = mIso;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public double getPoints() {
        return mPoints;
    }

    public void setPoints(double points) {
        mPoints = points;
    }

    @Override
    public String getText1() {
        return String.valueOf(mPosition);
    }

    @Override
    public String getText2() {
        return mUserName;
    }

    @Override
    public String getText3() {
        // String.valueOf on a double keeps the decimal part, so 700 points is shown as "700.0".
        return String.valueOf(mPoints);
    }
}
