/*
 * Pairs a bank slot index with its points text. The fields are public and also exposed through
 * getters.
 */
package com.jalnero.hitzee.objects.clientside;

import com.google.gson.annotations.SerializedName;

public class WonderBankNumber {
    @SerializedName("Index")
    public int index;

    @SerializedName("Points")
    public String points;

    /**
     * Gson can use this empty constructor, while the two-argument one builds entries directly in
     * code.
     */
    public WonderBankNumber() {
    }

    public WonderBankNumber(int index, String points) {
        this.index = index;
        this.points = points;
    }

    public int getIndex() {
        return index;
    }

    public String getPoints() {
        return points;
    }
}
