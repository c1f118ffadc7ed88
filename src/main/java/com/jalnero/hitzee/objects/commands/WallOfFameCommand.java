/*
 * Fetches WallOfFameData for the current user from a URL made of the method path and the user id,
 * then queues the request over Volley. The listeners receive either the parsed reply or the error.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.ModelObject.Views.WallOfFameData;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.UserHelper;

public class WallOfFameCommand extends Command<WallOfFameData> {


    public WallOfFameCommand() {
        super();
    }

    @Override
    protected String getCommandUrl() {
        // There is no query string; only the user id in the path identifies the request.
        return Constants.SERVER_BASE_URL + Constants.METHOD_GET_WALLOFFAME + UserHelper.getUserIdAsLong();
    }

    public void sendCommand(Response.Listener<WallOfFameData> responseListener, Response.ErrorListener errorListener) {
        CustomRequest<WallOfFameData> request = new CustomRequest<WallOfFameData>(
                getCommandUrl(), WallOfFameData.class, responseListener,errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);

    }
}
