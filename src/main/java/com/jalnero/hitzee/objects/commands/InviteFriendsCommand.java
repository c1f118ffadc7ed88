/*
 * Builds an invite request for a list of users under one request id and queues it over Volley,
 * expecting an InviteFriendsResult back. The constructor sets the command number and the two
 * serialized fields. sendCommand then takes its URL from the inherited getCommandUrl, since this
 * class does not override it.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.google.gson.annotations.SerializedName;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.COMMANDS;
import com.jalnero.hitzee.objects.ModelObject.Views.InviteFriendsResult;

import java.util.List;

public class InviteFriendsCommand extends Command<InviteFriendsResult> {

    @SerializedName("request")
    private long requestId;

    @SerializedName("to")
    private List<String> invitedUsers;

    /**
     * toUsers is stored as the same list object, so changes the caller makes to that list before
     * sending are seen by this command.
     */
    public InviteFriendsCommand(long requestId, List<String> toUsers) {
        super();
        mCommandNumber = COMMANDS.COMMAND_INVITE_FRIENDS;
        this.requestId = requestId;
        this.invitedUsers = toUsers;
    }

    @Override
    public void sendCommand(Response.Listener<InviteFriendsResult> callback, Response.ErrorListener errorListener) {
        CustomRequest<InviteFriendsResult> requestObject = new CustomRequest<InviteFriendsResult>(
                getCommandUrl(), InviteFriendsResult.class, callback,
                errorListener);

        RequestQueueFactory.getDefaultQueue().add(requestObject);
    }
}
