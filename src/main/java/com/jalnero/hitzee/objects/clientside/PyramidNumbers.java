/*
 * Three integer level values read from the JSON keys "Level1", "Level2" and "Level3". The fields
 * are public and also have accessors. Any key missing from the JSON leaves its field at 0.
 */
package com.jalnero.hitzee.objects.clientside;

import com.google.gson.annotations.SerializedName;

public class PyramidNumbers {

    @SerializedName("Level1")
    public int mLevelOne;
    @SerializedName("Level2")
    public int mLevelTwo;
    @SerializedName("Level3")
    public int mLevelThree;

    public int getLevelOne() {
        return mLevelOne;
    }

    public void setLevelOne(int levelOne) {
        mLevelOne = levelOne;
    }

    public int getLevelTwo() {
        return mLevelTwo;
    }

    public void setLevelTwo(int levelTwo) {
        mLevelTwo = levelTwo;
    }

    public int getLevelThree() {
        return mLevelThree;
    }

    public void setLevelThree(int levelThree) {
        mLevelThree = levelThree;
    }

}
