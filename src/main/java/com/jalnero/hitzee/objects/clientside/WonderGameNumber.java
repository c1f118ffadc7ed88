/*
 * Pairs a game number with how many hits it has, both read from JSON and defaulting to 0.
 */
package com.jalnero.hitzee.objects.clientside;

import com.google.gson.annotations.SerializedName;

public class WonderGameNumber {

    @SerializedName("Number")
    private int number;
    @SerializedName("NoOfHits")
    private int noOfHits;

    public int getNumber() {
        return number;
    }

    public int getNoOfHits() {
        return noOfHits;
    }
}
