/*
 * Fetches the user's buddies as an array. getCommandUrl is overridden to a plain path ending in
 * the numeric user id, so nothing is serialized. sendCommand parses the reply as BuddyData[], and
 * the raw Listener type lets that array reach the caller's listener.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.clientside.BuddyData;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.UserHelper;

/**
 * get the user buddies from server
 */
public class GetBuddiesCommand extends Command {

    @Override
    protected String getCommandUrl() {
        return Constants.SERVER_BASE_URL+ Constants.METHOD_GET_BUDDIES+ UserHelper.getUserIdAsLong();
    }

    @Override
    public void sendCommand(Response.Listener listener, Response.ErrorListener errorListener) {
        CustomRequest<BuddyData[]> request = new CustomRequest<>(getCommandUrl(), BuddyData[].class, listener, errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);
    }
}
