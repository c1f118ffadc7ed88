/*
 * Wraps a single CardData that Gson reads from the JSON key "Card".
 */
package com.jalnero.hitzee.objects.clientside;

import com.google.gson.annotations.SerializedName;

public class FullCard {

    @SerializedName("Card")
    private CardData mCard;

    public CardData getmCard() {
        return mCard;
    }

    public void setmCard(CardData mCard) {
        this.mCard = mCard;
    }
}
