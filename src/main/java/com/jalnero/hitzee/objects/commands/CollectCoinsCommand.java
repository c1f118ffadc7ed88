/*
 * Claims coins of one type from the server. The constructor stores the coin type and the claim
 * command number, and both are sent as Gson JSON inside the inherited command URL. sendCommand
 * queues the request with GeneralGame as the reply type.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.google.gson.annotations.SerializedName;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.COMMANDS;
import com.jalnero.hitzee.objects.serverside.GeneralGame;

/**
 * use to claim coins of the given type
 */
public class CollectCoinsCommand extends Command {

    @SerializedName("coinsType")
    private int coinsType;

    public CollectCoinsCommand(int coinsType){
        super();
        this.coinsType = coinsType;
        mCommandNumber = COMMANDS.COMMAND_CLAIM_COINSPRICE;
    }

    @Override
    public void sendCommand(Response.Listener listener, Response.ErrorListener errorListener) {
        CustomRequest<GeneralGame> request = new CustomRequest<>(getCommandUrl(), GeneralGame.class, listener, errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);
    }
}
