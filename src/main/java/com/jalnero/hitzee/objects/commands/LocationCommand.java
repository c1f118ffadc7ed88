/*
 * Asks the server for the current user's Location and queues the request over Volley. The URL ends
 * with the user id, after the method path. There are no fields to fill, so the constructor only
 * runs the base one.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.serverside.Location;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.UserHelper;

public class LocationCommand extends Command<Location> {

    public LocationCommand() {
        super();
    }

    @Override
    protected String getCommandUrl() {
        // The user id is read from UserHelper when the URL is built, not when the command is
        // constructed.
        return Constants.SERVER_BASE_URL + Constants.METHOD_GET_LOCATION + UserHelper.getUserIdAsLong();
    }

    @Override
    public void sendCommand(Response.Listener<Location> responseListener, Response.ErrorListener errorListener) {
        CustomRequest<Location> request = new CustomRequest<Location>(
                getCommandUrl(), Location.class, responseListener,errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);
    }
}
