/*
 * Asks the server to activate a card. Each constructor sets the card id, the card type and the
 * command number. sendCommand then queues a CustomRequest on the default Volley queue, and that
 * request parses the reply as GeneralGame. The inherited getCommandUrl serializes this object with
 * Gson, so cardID and cardType travel as JSON inside the URL.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.google.gson.annotations.SerializedName;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.COMMANDS;
import com.jalnero.hitzee.objects.serverside.GeneralGame;

/**
 * activates a card on the server
 */
public class ActivateCardCommand extends Command {

    @SerializedName("cardID")
    private int cardId;
    @SerializedName("cardType")
    private int cardType;

    public ActivateCardCommand(int cardID){
        super();
        this.cardId = cardID;
        // The one-argument form sends card type 0.
        this.cardType = 0;
        mCommandNumber = COMMANDS.COMMAND_ACTIVATECARDS;
    }

    public ActivateCardCommand(int cardID, int cardType){
        super();
        this.cardId = cardID;
        this.cardType = cardType;
        mCommandNumber = COMMANDS.COMMAND_ACTIVATECARDS;
    }

    @Override
    public void sendCommand(Response.Listener listener, Response.ErrorListener errorListener) {
        CustomRequest<GeneralGame> request = new CustomRequest<>(getCommandUrl(), GeneralGame.class, listener, errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);
    }
}
