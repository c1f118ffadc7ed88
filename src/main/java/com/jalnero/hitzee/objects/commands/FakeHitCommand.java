/*
 * Requests a fake set of hit cards from the server. The constructor only sets the command number.
 * sendCommand sends the inherited JSON-encoded URL through the default queue and parses the reply
 * as GeneralGame.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.COMMANDS;
import com.jalnero.hitzee.objects.serverside.GeneralGame;

/**
 * get a fake cards for hit
 */
public class FakeHitCommand extends Command<GeneralGame> {


    public FakeHitCommand(){
        super();
        mCommandNumber = COMMANDS.COMMAND_FAKE_HIT;


    }

    @Override
    public void sendCommand(Response.Listener<GeneralGame> listener, Response.ErrorListener errorListener) {
        CustomRequest<GeneralGame> request = new CustomRequest<>(getCommandUrl(), GeneralGame.class, listener, errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);
    }
}
