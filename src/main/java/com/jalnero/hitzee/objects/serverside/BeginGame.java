/*
 * Server reply that starts a game. It adds the level number, the game number within that level and
 * the bets to the inherited command and user header.
 */
package com.jalnero.hitzee.objects.serverside;

import com.google.gson.annotations.SerializedName;

public class BeginGame extends BaseResponse {

    @SerializedName("levelNo")
    private int mLevelNo;
    @SerializedName("levelGameNo")
    private int mLevelGameNo;
    /**
     * Nested bets object; it stays null when the reply carries no gameBets field.
     */
    @SerializedName("gameBets")
    private GameBets mGameBets;

    public int getLevelNo() {
        return mLevelNo;
    }

    public void setLevelNo(int mLevelNo) {
        this.mLevelNo = mLevelNo;
    }

    public int getLevelGameNo() {
        return mLevelGameNo;
    }

    public void setLevelGameNo(int mLevelGameNo) {
        this.mLevelGameNo = mLevelGameNo;
    }

    public GameBets getGameBets() {
        return mGameBets;
    }

    public void setGameBets(GameBets mGameBets) {
        this.mGameBets = mGameBets;
    }
}
