/*
 * Sends the chosen buddy id as a serialized field of a set-buddy command and queues it over
 * Volley, parsing the reply as a Long.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.google.gson.annotations.SerializedName;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.COMMANDS;

public class SetBuddyCommand extends Command<Long> {

    @SerializedName("buddyId")
    private Long buddyId;

    /**
     * buddyId is a boxed Long and is stored without a null check; the base constructor runs
     * implicitly before these assignments.
     */
    public SetBuddyCommand(Long buddyId) {
        this.buddyId = buddyId;
        mCommandNumber = COMMANDS.COMMAND_SET_BUDDY;
    }

    @Override
    public void sendCommand(Response.Listener responseListener, Response.ErrorListener errorListener) {
        CustomRequest<Long> request = new CustomRequest<Long>(
                getCommandUrl(), Long.class, responseListener,errorListener);

        RequestQueueFactory.getDefaultQueue().add(request);
    }
}
