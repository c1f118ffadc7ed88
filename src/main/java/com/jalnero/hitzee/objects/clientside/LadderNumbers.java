/*
 * Pairs an integer state with a display text for one ladder step, read from the JSON keys "state"
 * and "text". The fields are public and also have getters and setters.
 */
package com.jalnero.hitzee.objects.clientside;

import com.google.gson.annotations.SerializedName;

public class LadderNumbers {

    @SerializedName("state")
    public int mState;

    @SerializedName("text")
    public String mText;

    public LadderNumbers(int state, String text) {
        mState = state;
        mText = text;
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }
}
