/*
 * Asks the server for the user's credits. The constructor sets the command number, which the
 * inherited getCommandUrl serializes into the URL along with the user id. sendCommand queues a
 * request that parses the reply as UserCreditsListener.UserCredits.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.COMMANDS;
import com.jalnero.hitzee.objects.commands.listeners.UserCreditsListener;

/**
 * Get the user credits from server
 */
public class GetUserCreditsCommand extends Command<UserCreditsListener.UserCredits> {

    public GetUserCreditsCommand() {
        super();
        mCommandNumber = COMMANDS.COMMAND_GETUSERCREDITS;
    }

    @Override
    public void sendCommand(Response.Listener listener, Response.ErrorListener errorListener) {
        CustomRequest<UserCreditsListener.UserCredits> customRequest = new CustomRequest<>(getCommandUrl(), UserCreditsListener.UserCredits.class, listener, errorListener);
        RequestQueueFactory.getDefaultQueue().add(customRequest);
    }
}
