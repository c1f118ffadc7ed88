/*
 * Asks the server to activate a paid card of a given type and gets the game state back as
 * GeneralGame. The constructor sets the command number, and sendCommand queues a request whose URL
 * carries this object as Gson JSON, cardType included.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.google.gson.annotations.SerializedName;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.COMMANDS;
import com.jalnero.hitzee.objects.serverside.GeneralGame;

/**
 * activates a payed card of the given type on the server
 */
public class ActivatePayedCardCommand extends Command {

    @SerializedName("cardType")
    private int cardType;

    /**
     * With no argument, cardType keeps the int default of 0, and that is the value sent.
     */
    public ActivatePayedCardCommand(){
        super();
        mCommandNumber = COMMANDS.COMMAND_ACTIVATEPAYEDCARD;
    }

    public ActivatePayedCardCommand( int cardType){
        super();
        this.cardType = cardType;
        mCommandNumber = COMMANDS.COMMAND_ACTIVATEPAYEDCARD;
    }

    @Override
    public void sendCommand(Response.Listener listener, Response.ErrorListener errorListener) {
        CustomRequest<GeneralGame> request = new CustomRequest<>(getCommandUrl(), GeneralGame.class, listener, errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);
    }
}
