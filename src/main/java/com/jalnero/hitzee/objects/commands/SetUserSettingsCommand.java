/*
 * A concrete settings-save command. It fixes the command number to COMMAND_SAVESETTINGS and sends
 * the settings JSON that SettingsCommand puts into the URL, expecting GameSettings back.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.COMMANDS;
import com.jalnero.hitzee.objects.serverside.GameSettings;

public class SetUserSettingsCommand extends SettingsCommand<GameSettings> {

    /**
     * Only the two friends-only flags are set here. Music, sound and notification stay false
     * unless their setters are called before sending, because the URL is built from the fields at
     * send time.
     */
    public SetUserSettingsCommand(boolean wallOfFameFriendsOnly, boolean bookOfRecordsFriendsOnly) {
        super();
        mCommandNumber = COMMANDS.COMMAND_SAVESETTINGS;
        setBookOfRecordsFriendsOnly(bookOfRecordsFriendsOnly);
        setWallOfFameFriendsOnly(wallOfFameFriendsOnly);
    }

    /**
     * Leaves all five flags false; set them with the inherited setters before calling sendCommand.
     */
    public SetUserSettingsCommand() {
        super();
        mCommandNumber = COMMANDS.COMMAND_SAVESETTINGS;
    }

    public void sendCommand(Response.Listener<GameSettings> responseListener, Response.ErrorListener errorListener) {
        CustomRequest<GameSettings> request = new CustomRequest<GameSettings>(
                getCommandUrl(), GameSettings.class, responseListener,errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);
    }
}
