/*
 * Requests leaderboard data for the current user, chosen by week number, a current flag and a
 * leaderboard type, and queues the request over Volley. The three constructor values are final and
 * are read only when getCommandUrl builds the query string.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.ModelObject.Views.LeaderBoardData;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.UserHelper;

public class LeaderBoardCommand extends Command<LeaderBoardData> {

    private final int weekNo;

    private final boolean current;

    private final int leaderBoardType;

    public LeaderBoardCommand(int weekNo, boolean current, final int leaderBoardType) {
        super();
        this.weekNo = weekNo;
        this.current = current;
        this.leaderBoardType = leaderBoardType;
    }

    @Override
    protected String getCommandUrl() {
        // Example: weekNo 3, current false and type 2 give base + METHOD_GET_LEADER_BOARD + user
        // id + "?" + PARAM_WEEK_NO + "3&" + PARAM_CURRENT + "false&" + PARAM_LEADERBOARDTYPE +
        // "2"; booleans are concatenated as true or false.
        return Constants.SERVER_BASE_URL + Constants.METHOD_GET_LEADER_BOARD + UserHelper.getUserIdAsLong() + "?"
                + Constants.PARAM_WEEK_NO + weekNo + "&"
                + Constants.PARAM_CURRENT + current + "&"
                + Constants.PARAM_LEADERBOARDTYPE + leaderBoardType;
    }

    /**
     * The URL is built at send time, so it uses the user id that UserHelper holds then, not the
     * one it held when the command was created.
     */
    public void sendCommand(Response.Listener<LeaderBoardData> responseListener,Response.ErrorListener errorListener) {
        CustomRequest<LeaderBoardData> request = new CustomRequest<LeaderBoardData>(
                getCommandUrl(), LeaderBoardData.class, responseListener,errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);

    }
}
