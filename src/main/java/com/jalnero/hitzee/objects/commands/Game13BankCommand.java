/*
 * Asks the server for the current game 13 bank. The constructor sets only the command number, so
 * the inherited JSON URL carries just that number and the user id. sendCommand parses the reply as
 * GeneralGame.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.COMMANDS;
import com.jalnero.hitzee.objects.serverside.GeneralGame;

/**
 * used to get updated game 13 bank from server
 */
public class Game13BankCommand extends Command{

    public Game13BankCommand(){
        super();
        mCommandNumber = COMMANDS.COMMAND_GAME13_BANK;
    }


    @Override
    public void sendCommand(Response.Listener listener, Response.ErrorListener errorListener) {
        CustomRequest<GeneralGame> request = new CustomRequest<>(getCommandUrl(), GeneralGame.class, listener, errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);
    }
}
