/*
 * Fetches the user's contest data. getCommandUrl is overridden to a plain path ending in the
 * numeric user id, so no command number or JSON is sent. sendCommand queues a request that parses
 * the reply as ContestData.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.ModelObject.Views.ContestData;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.UserHelper;

/**
 * get user contest data
 */
public class ContestCommand extends Command<ContestData> {
    @Override
    protected String getCommandUrl() {


        return Constants.SERVER_BASE_URL +
                Constants.METHOD_GET_CONTEST +
                UserHelper.getUserIdAsLong();

    }

    @Override
    public void sendCommand(Response.Listener<ContestData> listener, Response.ErrorListener errorListener) {
        CustomRequest<ContestData> request = new CustomRequest<>(getCommandUrl(), ContestData.class, listener, errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);
    }
}
