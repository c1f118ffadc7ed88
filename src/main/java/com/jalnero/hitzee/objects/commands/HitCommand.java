/*
 * Sends a hit move to the server. Each constructor sets the hit command number, a level game
 * number and the step, which Gson writes as levelGameNo and step into the inherited URL.
 * sendCommand parses the reply as GeneralGame.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.google.gson.annotations.SerializedName;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.COMMANDS;
import com.jalnero.hitzee.objects.serverside.GeneralGame;

/**
 * execute the HIT command with a client card
 */
public class HitCommand extends Command<GeneralGame> {

    @SerializedName("levelGameNo")
    private int mGameNumber;
    @SerializedName("step")
    private int mStep;


    /**
     * Without arguments, the game number is CommandConstants.HIT_GAME4, which is 11, and the step
     * is 1.
     */
    public HitCommand() {
        super();
        mCommandNumber = COMMANDS.COMMAND_GAME_HIT;
        this.mGameNumber = CommandConstants.HIT_GAME4;
        mStep = CommandConstants.HIT_GAME_STEP;
    }

    public HitCommand(int gameNumber) {
        super();
        mCommandNumber = COMMANDS.COMMAND_GAME_HIT;
        this.mGameNumber = gameNumber;
        mStep = CommandConstants.HIT_GAME_STEP;
    }

    @Override
    public void sendCommand(Response.Listener<GeneralGame> listener, Response.ErrorListener errorListener) {
        CustomRequest<GeneralGame> request = new CustomRequest<>(getCommandUrl(), GeneralGame.class, listener, errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);
    }
}
