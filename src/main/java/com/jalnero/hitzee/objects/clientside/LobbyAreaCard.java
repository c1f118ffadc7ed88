package com.jalnero.hitzee.objects.clientside;

import com.google.gson.annotations.SerializedName;

/**
 * Card summary from the lobby payload. Fields map to capitalized JSON keys through Gson, and a
 * missing boolean reads as false.
 */
public class LobbyAreaCard {

    /**
     * A missing CardId leaves 0, which cannot be told apart from a real id of 0.
     */
    @SerializedName("CardId")
    private int mCardId;
    @SerializedName("Name")
    private String name;
    /**
     * Nominator and Denominator stay as the strings sent and nothing here parses them, so any
     * arithmetic must cope with null or non-numeric text.
     */
    @SerializedName("Nominator")
    private String nominator;
    @SerializedName("Denominator")
    private String denominator;
    @SerializedName("Free2Play")
    private boolean free2Play;
    /**
     * These four flags are independent; nothing here stops InPlay and Completed from both being
     * true.
     */
    @SerializedName("DisplayActivateButton")
    private boolean displayActivateButton;
    @SerializedName("InPlay")
    private boolean inPlay;
    @SerializedName("Completed")
    private boolean completed;

    public int getCardId() {
        return mCardId;
    }

    public void setCardId(int cardId) {
        mCardId = cardId;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The Name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The nominator
     */
    public String getNominator() {
        return nominator;
    }

    /**
     * @param nominator The Nominator
     */
    public void setNominator(String nominator) {
        this.nominator = nominator;
    }

    /**
     * @return The denominator
     */
    public String getDenominator() {
        return denominator;
    }

    /**
     * @param denominator The Denominator
     */
    public void setDenominator(String denominator) {
        this.denominator = denominator;
    }

    /**
     * @return The free2Play
     */
    public boolean isFree2Play() {
        return free2Play;
    }

    /**
     * @param free2Play The Free2Play
     */
    public void setFree2Play(boolean free2Play) {
        this.free2Play = free2Play;
    }

    /**
     * @return The displayActivateButton
     */
    public boolean isDisplayActivateButton() {
        return displayActivateButton;
    }

    /**
     * @param displayActivateButton The DisplayActivateButton
     */
    public void setDisplayActivateButton(boolean displayActivateButton) {
        this.displayActivateButton = displayActivateButton;
    }

    /**
     * @return The inPlay
     */
    public boolean isInPlay() {
        return inPlay;
    }

    /**
     * @param inPlay The InPlay
     */
    public void setInPlay(boolean inPlay) {
        this.inPlay = inPlay;
    }

    /**
     * @return The completed
     */
    public boolean isCompleted() {
        return completed;
    }

    /**
     * @param completed The Completed
     */
    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

}
