/*
 * Asks how many coins can be claimed for a card type. The URL is built directly from the user id
 * and a cardType query value rather than from serialized JSON. sendCommand parses the reply as
 * UserCoinsListener.UserCoins.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.commands.listeners.UserCoinsListener;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.UserHelper;

/**
 * get the number of coins to claim for the given card type
 */
public class GetCoinsToCollectCommand extends Command<UserCoinsListener.UserCoins> {
    private int cardType = 0;

    /**
     * Without an argument, cardType stays 0, so the URL ends with 0 after the PARAM_CARDTYPE
     * constant.
     */
    public GetCoinsToCollectCommand() {

    }

    public GetCoinsToCollectCommand(int cardType) {

        this.cardType = cardType;
    }

    @Override
    protected String getCommandUrl() {
        // For example, cardType 3 appends "3" after the question mark and the PARAM_CARDTYPE
        // constant.
        return Constants.SERVER_BASE_URL +
                Constants.METHOD_GET_COINS +
                UserHelper.getUserIdAsLong()
                + "?"
                + Constants.PARAM_CARDTYPE
                + cardType;

    }

    @Override
    public void sendCommand(Response.Listener<UserCoinsListener.UserCoins> listener, Response.ErrorListener errorListener) {
        CustomRequest<UserCoinsListener.UserCoins> request = new CustomRequest<>(getCommandUrl(), UserCoinsListener.UserCoins.class, listener, errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);
    }
}
