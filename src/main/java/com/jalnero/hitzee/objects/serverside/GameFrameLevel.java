/*
 * Wraps a GameFrame with a level number. FrameCommandListener uses the level to choose which cash
 * pot to store.
 */
package com.jalnero.hitzee.objects.serverside;

import com.google.gson.annotations.SerializedName;

public class GameFrameLevel {
    /**
     * The fields are package-private, so other classes in this package can read or write them
     * without the accessors.
     */
    @SerializedName("gameFrame")
    GameFrame mGameFrame;
    @SerializedName("level")
    int mLevel;

    public GameFrame getGameFrame() {
        return mGameFrame;
    }

    public void setGameFrame(GameFrame mGameFrame) {
        this.mGameFrame = mGameFrame;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setLevel(int mLevel) {
        this.mLevel = mLevel;
    }
}
