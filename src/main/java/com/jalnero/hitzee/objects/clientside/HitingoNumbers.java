/*
 * One grid number read from JSON: its text under "Number" and two display flags, "Highlight" and
 * "Glow".
 */
package com.jalnero.hitzee.objects.clientside;

import com.google.gson.annotations.SerializedName;

public class HitingoNumbers {

    /**
     * Held as a String, so the value is kept exactly as the JSON text gives it.
     */
    @SerializedName("Number")
    private String mNumber;
    @SerializedName("Highlight")
    private boolean mHighlight;
    @SerializedName("Glow")
    private boolean mGlow;

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String number) {
        mNumber = number;
    }

    public boolean isHighlight() {
        return mHighlight;
    }

    public void setHighlight(boolean highlight) {
        mHighlight = highlight;
    }

    public boolean isGlow() {
        return mGlow;
    }

    public void setGlow(boolean glow) {
        mGlow = glow;
    }
}
