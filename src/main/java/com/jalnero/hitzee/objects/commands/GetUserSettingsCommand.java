/*
 * Asks the server for the user's game settings. It extends SettingsCommand rather than Command
 * directly and sets the settings command number. sendCommand uses getCommandUrl as SettingsCommand
 * provides it and queues a request on the default Volley queue that parses the reply as
 * GameSettings.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.COMMANDS;
import com.jalnero.hitzee.objects.serverside.GameSettings;

/**
 * Get the user settings from server
 */
public class GetUserSettingsCommand extends SettingsCommand<GameSettings> {

    public GetUserSettingsCommand() {
        mCommandNumber = COMMANDS.COMMAND_GETSETTINGS;
    }

    @Override
    public void sendCommand(Response.Listener<GameSettings> listener, Response.ErrorListener errorListener) {
        RequestQueueFactory.getDefaultQueue().add(new CustomRequest<>(getCommandUrl(), GameSettings.class, listener, errorListener));
    }
}
