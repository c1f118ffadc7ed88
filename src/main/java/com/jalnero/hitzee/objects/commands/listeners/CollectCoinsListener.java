/*
 * Reacts to a successful game response without reading it. It sends a GetCoinsToCollectCommand and
 * routes the reply to a new UserCoinsListener, which stores the collectable coin counts in
 * settings.
 */
package com.jalnero.hitzee.objects.commands.listeners;

import com.android.volley.Response;
import com.jalnero.hitzee.objects.commands.GetCoinsToCollectCommand;
import com.jalnero.hitzee.objects.serverside.GeneralGame;

public class CollectCoinsListener implements Response.Listener<GeneralGame> {

    @Override
    public void onResponse(GeneralGame response) {
        GetCoinsToCollectCommand getCoinsToCollectCommand = new GetCoinsToCollectCommand();
        UserCoinsListener userCoinsListener = new UserCoinsListener();
        getCoinsToCollectCommand.sendCommand(userCoinsListener);
    }
}
