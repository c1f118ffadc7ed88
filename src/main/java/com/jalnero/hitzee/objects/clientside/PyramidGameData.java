/*
 * Pyramid game state read from JSON: a highlight flag and the three level values in PyramidNumbers
 * under "GameNumbers". It also defines fixed constants for each of the three levels.
 */
package com.jalnero.hitzee.objects.clientside;

import com.google.gson.annotations.SerializedName;

public class PyramidGameData {

    /**
     * The per-level maximums are 4, 2 and 1 for levels one to three.
     */
    public static final int LEVEL_1_MAX = 4;
    public static final int LEVEL_2_MAX = 2;
    public static final int LEVEL_3_MAX = 1;

    /**
     * One constant per level, of lengths 1, 2 and 3 in level order.
     */
    public static final String LEVEL_1_ZEROS = "0";
    public static final String LEVEL_2_ZEROS = "00";
    public static final String LEVEL_3_ZEROS = "000";

    @SerializedName("BackHighlight")
    private boolean mBackHighlight;
    @SerializedName("GameNumbers")
    private PyramidNumbers mPyramidNumbers;

    public PyramidNumbers getPyramidNumbers() {
        return mPyramidNumbers;
    }

    public void setPyramidNumbers(PyramidNumbers pyramidNumbers) {
        mPyramidNumbers = pyramidNumbers;
    }

    public boolean isBackHighlight() {
        return mBackHighlight;
    }

    public void setBackHighlight(boolean backHighlight) {
        mBackHighlight = backHighlight;
    }

}
