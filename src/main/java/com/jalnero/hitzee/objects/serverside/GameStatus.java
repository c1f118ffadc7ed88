/*
 * Locates a game by its level number and its game number within that level, and carries the
 * GameData for that game.
 */
package com.jalnero.hitzee.objects.serverside;

import com.google.gson.annotations.SerializedName;

public class GameStatus {
    @SerializedName("levelGameNo")
    private int mLevelGameNumber;
    @SerializedName("levelNo")
    private int mLevelNumber;
    /**
     * Starts as an empty GameData, so getGameData on an instance built in code returns non-null. A
     * call to setGameData(null) still replaces it with null.
     */
    @SerializedName("gameData")
    private GameData mGameData = new GameData();

    /**
     * @return The mLevelGameNumber
     */
    public int getLevelGameNumber() {
        return mLevelGameNumber;
    }

    /**
     * @param levelGameNumber The levelGameNumber
     */
    public void setLevelGameNumber(int levelGameNumber) {
        this.mLevelGameNumber = levelGameNumber;
    }

    /**
     * @return The mLevelNumber
     */
    public int getLevelNumber() {
        return mLevelNumber;
    }

    /**
     * @param levelNumber The levelNumber
     */
    public void setLevelNumber(int levelNumber) {
        this.mLevelNumber = levelNumber;
    }

    public GameData getGameData() {
        return mGameData;
    }

    public void setGameData(GameData gameData) {
        this.mGameData = gameData;
    }
}
