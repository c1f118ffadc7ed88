/*
 * Lobby summary read from JSON: overall and current position, coins and points, all kept as
 * strings, plus a nested LobbyAreaCard for the card shown in the lobby.
 */
package com.jalnero.hitzee.objects.clientside;

import com.google.gson.annotations.SerializedName;

public class LobbyAreaData {

    /**
     * Positions arrive as strings, so no number parsing or formatting happens here.
     */
    @SerializedName("OverallPosition")
    private String overallPosition;
    @SerializedName("Position")
    private String position;
    @SerializedName("Coins")
    private String coins;
    @SerializedName("Points")
    private String points;
    /**
     * Gson fills this nested object from the JSON object under "Card"; it stays null if that key
     * is absent.
     */
    @SerializedName("Card")
    private LobbyAreaCard card;

    public String getOverallPosition() {
        return overallPosition;
    }

    public void setOverallPosition(String overallPosition) {
        this.overallPosition = overallPosition;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * @return The coins
     */
    public String getCoins() {
        return coins;
    }

    /**
     * @param coins The Coins
     */
    public void setCoins(String coins) {
        this.coins = coins;
    }

    /**
     * @return The points
     */
    public String getPoints() {
        return points;
    }

    /**
     * @param points The Points
     */
    public void setPoints(String points) {
        this.points = points;
    }

    /**
     * @return The card
     */
    public LobbyAreaCard getCard() {
        return card;
    }

    /**
     * @param card The Card
     */
    public void setCard(LobbyAreaCard card) {
        this.card = card;
    }

}
