/*
 * Adds one nested "gameData" object to the inherited level-one fields. Gson fills it as a
 * Level1GameData4.
 */
package com.jalnero.hitzee.objects.serverside.microgames;

import com.google.gson.annotations.SerializedName;

public class Game4Data extends Level1GameData {

    @SerializedName("gameData")
    private Level1GameData4 mGameData;

    public Level1GameData4 getmGameData() {
        return mGameData;
    }

    public void setmGameData(Level1GameData4 gameData) {
        this.mGameData = gameData;
    }
}
