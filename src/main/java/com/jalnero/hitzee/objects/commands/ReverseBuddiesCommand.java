/*
 * Fetches an array of ReverseBuddyData for the current user from a URL made of the method path and
 * the user id, and queues the request over Volley. There are no parameters, so the constructor
 * only runs the base one.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.ModelObject.Views.ReverseBuddyData;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.UserHelper;

public class ReverseBuddiesCommand extends Command<ReverseBuddyData[]> {

    public ReverseBuddiesCommand() {
        super();

    }

    @Override
    protected String getCommandUrl() {
        return Constants.SERVER_BASE_URL + Constants.METHOD_GET_REVERSEBUDDIES + UserHelper.getUserIdAsLong();
    }

    public void sendCommand(Response.Listener<ReverseBuddyData[]> responseListener, Response.ErrorListener errorListener) {
        // The reply class is an array type, so the response body is parsed as a list of entries
        // rather than a single object.
        CustomRequest<ReverseBuddyData[]> request = new CustomRequest<ReverseBuddyData[]>(
                getCommandUrl(), ReverseBuddyData[].class, responseListener,errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);
    }
}
