/*
 * Fetches an array of lobby-area entries for the current user for a given week, with an optional
 * lobby type, and queues the request over Volley. Both constructors fix the three values.
 * getCommandUrl turns them into query parameters, and sendCommand sends to that URL.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.clientside.LobbyAreaData;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.UserHelper;

public class LobbyAreaCommand extends Command<LobbyAreaData[]> {
    private final int weekNo;

    private final boolean current;

    private final int lobbyType;


    /**
     * Two-argument form: lobbyType defaults to 0, and that 0 still appears in the query string.
     */
    public LobbyAreaCommand(int weekNo, boolean current) {

        this.weekNo = weekNo;
        this.current = current;
        lobbyType = 0;
    }
    public LobbyAreaCommand(int weekNo, boolean current, final int lobbyType) {

        this.weekNo = weekNo;
        this.current = current;
        this.lobbyType = lobbyType;
    }

    @Override
    protected String getCommandUrl() {
        // With weekNo 7, current true and the default type, the query ends in PARAM_WEEK_NO + "7&"
        // + PARAM_CURRENT + "true&" + PARAM_LOBBYTYPE + "0".
        return Constants.SERVER_BASE_URL + Constants.METHOD_GET_LOBBY_AREA + UserHelper.getUserIdAsLong() + "?"
                + Constants.PARAM_WEEK_NO + weekNo + "&"
                + Constants.PARAM_CURRENT + current + "&"
                + Constants.PARAM_LOBBYTYPE + lobbyType;
    }

    public void sendCommand(Response.Listener<LobbyAreaData[]> responseListener, Response.ErrorListener errorListener) {

        // The reply class is an array type, so the response body is parsed as a list of entries
        // rather than a single object.
        CustomRequest<LobbyAreaData[]> request = new CustomRequest<LobbyAreaData[]>(
                getCommandUrl(), LobbyAreaData[].class, responseListener,errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);

    }

}
