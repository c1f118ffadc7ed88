/*
 * Fetches the frames of one game level. The level number is stored in mLevel and serialized as
 * levelNo, together with the command number, into the inherited URL. sendCommand parses the reply
 * as GameFrameLevel.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.google.gson.annotations.SerializedName;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.COMMANDS;
import com.jalnero.hitzee.objects.serverside.GameFrameLevel;

/**
 * Get the frames for a level
 */
public class FrameCommand extends Command<GameFrameLevel> {

    /**
     * Defaults to 0, but the constructor always overwrites it with the requested level.
     */
    @SerializedName("levelNo")
    int mLevel = 0;

    public FrameCommand(int level){
        super();
        mCommandNumber = COMMANDS.COMMAND_GETFRAME;
        mLevel = level;
    }

    @Override
    public void sendCommand(Response.Listener<GameFrameLevel> listener, Response.ErrorListener errorListener) {
        CustomRequest<GameFrameLevel> request = new CustomRequest<>(getCommandUrl(), GameFrameLevel.class, listener, errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);
    }
}
