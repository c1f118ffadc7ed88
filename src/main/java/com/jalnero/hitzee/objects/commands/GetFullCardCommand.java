/*
 * Fetches a full card of a given type. Like GetCoinsToCollectCommand, it overrides getCommandUrl
 * to append the user id and a cardType query value rather than serialized JSON. sendCommand parses
 * the reply as FullCard.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.clientside.FullCard;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.UserHelper;

/**
 * get a full card from server
 */
public class GetFullCardCommand extends Command {
    private int cardType= 0;

    /**
     * The no-argument form requests card type 0.
     */
    public GetFullCardCommand() {
    }

    public GetFullCardCommand(int cardType) {

        this.cardType = cardType;
    }

    @Override
    protected String getCommandUrl() {
        return Constants.SERVER_BASE_URL +
                Constants.METHOD_GET_FULLCARD +
                UserHelper.getUserIdAsLong()
        + "?"
                + Constants.PARAM_CARDTYPE
                + cardType;

    }

    /**
     * The raw Listener parameter lets the parsed FullCard reach the caller without a typed
     * listener.
     */
    @Override
    public void sendCommand(Response.Listener listener, Response.ErrorListener errorListener) {
        CustomRequest<FullCard> request = new CustomRequest<>(getCommandUrl(), FullCard.class, listener, errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);
    }
}
