/*
 * Pairs a game's bets with its current status. GeneralGame carries one of these under the JSON key
 * game, and each accessor returns the stored reference itself.
 */
package com.jalnero.hitzee.objects.serverside;

import com.google.gson.annotations.SerializedName;

public class Game {

    @SerializedName("gameBets")
    private GameBets mGameBets;
    /**
     * Status holds the level numbers and the per-game GameData.
     */
    @SerializedName("gameStatus")
    private GameStatus mGameStatus;

    /**
     * @return The mGameBets
     */
    public GameBets getGameBets() {
        return mGameBets;
    }

    /**
     * @param gameBets The gameBets
     */
    public void setGameBets(GameBets gameBets) {
        this.mGameBets = gameBets;
    }

    /**
     * @return The mGameStatus
     */
    public GameStatus getGameStatus() {
        return mGameStatus;
    }

    /**
     * @param gameStatus The gameStatus
     */
    public void setGameStatus(GameStatus gameStatus) {
        this.mGameStatus = gameStatus;
    }

}
