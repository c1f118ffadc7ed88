/*
 * Asks the server for the current game status. Only the command number and the inherited user id
 * go into the JSON-encoded URL. sendCommand queues the request on the default Volley queue and
 * parses the reply as GeneralGame.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.COMMANDS;
import com.jalnero.hitzee.objects.serverside.GeneralGame;

/**
 * Get the game status from server
 */
public class GameStatusCommand extends Command<GeneralGame> {

    public GameStatusCommand(){
        super();
        mCommandNumber = COMMANDS.COMMAND_GAME_STATUS;
    }

    @Override
    public void sendCommand(Response.Listener<GeneralGame> listener, Response.ErrorListener errorListener) {
        CustomRequest<GeneralGame> request = new CustomRequest<>(getCommandUrl(), GeneralGame.class, listener, errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);
    }
}
