/*
 * Sends a save-game command carrying a new GameStatus, which holds a level game number and a
 * direction. The command is queued over Volley with a GeneralGame reply. sendCommand takes its URL
 * from the inherited getCommandUrl.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.google.gson.annotations.SerializedName;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.COMMANDS;
import com.jalnero.hitzee.objects.serverside.GameStatus;
import com.jalnero.hitzee.objects.serverside.GeneralGame;

public class SaveGameCommand extends Command<GeneralGame> {

    @SerializedName("gameStatus")
    private GameStatus mGameStatus;

    public SaveGameCommand(int direction, int levelGameNo) {
        super();
        // The GameStatus must exist before the setters below write into it. getGameData() is
        // called on it, so it must already hold a game-data object, or setDirection fails.
        mGameStatus = new GameStatus();
        mCommandNumber = COMMANDS.COMMAND_SAVE_GAME;

        mGameStatus.setLevelGameNumber(levelGameNo);
        mGameStatus.getGameData().setDirection(direction);
    }

    @Override
    public void sendCommand(Response.Listener<GeneralGame> responseListener, Response.ErrorListener errorListener) {
        CustomRequest<GeneralGame> request = new CustomRequest<GeneralGame>(
                getCommandUrl(), GeneralGame.class, responseListener,errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);
    }

}
