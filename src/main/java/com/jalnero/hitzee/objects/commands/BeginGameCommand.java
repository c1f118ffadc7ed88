/*
 * Starts a game on the server. The constructor packs the game number, a level derived from it and
 * the bets into a BeginGame object. Gson serializes that object under gameStatus into the
 * inherited command URL. sendCommand queues the request and parses the reply as BeginGame.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.google.gson.annotations.SerializedName;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.COMMANDS;
import com.jalnero.hitzee.objects.serverside.BeginGame;
import com.jalnero.hitzee.objects.serverside.GameBets;

/**
 * Begin a game
 */
public class BeginGameCommand extends Command<BeginGame> {

    private int mStep;
    @SerializedName("gameStatus")
    private BeginGame gameStatus;

    public BeginGameCommand(int beginGameNumb, float bet, float cashPot) {
        super();
        gameStatus = new BeginGame();
        mCommandNumber = COMMANDS.COMMAND_BEGIN_GAME;
        // the level is derived from the game number
        int level = 1;
        if(beginGameNumb >4 && beginGameNumb <9){
            level = 2;
        }
        if(beginGameNumb >8 && beginGameNumb <11){
            level = 3;
        }
        if(beginGameNumb >10 ){
            level = 4;
        }

        gameStatus.setLevelGameNo(beginGameNumb);
        gameStatus.setLevelNo(level);
        GameBets gameBets = new GameBets(bet, cashPot);
        gameStatus.setGameBets(gameBets);
    }

    @Override
    public void sendCommand(Response.Listener<BeginGame> listener, Response.ErrorListener errorListener) {
        CustomRequest<BeginGame> request = new CustomRequest<>(getCommandUrl(), BeginGame.class, listener, errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);
    }
}
