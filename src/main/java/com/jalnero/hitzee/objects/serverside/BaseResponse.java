/*
 * Common header for server replies: the command that produced the reply and the user it belongs
 * to. GameSettings, BeginGame and GeneralGame extend it.
 */
package com.jalnero.hitzee.objects.serverside;

import com.google.gson.annotations.SerializedName;
import com.jalnero.hitzee.objects.COMMANDS;

public class BaseResponse {

    /**
     * The JSON commandNo value is mapped onto the COMMANDS enum by Gson.
     */
    @SerializedName("commandNo")
    private COMMANDS mCommandNumber;
    @SerializedName("userID")
    private long mUserId;

    public COMMANDS getCommand() {
        return mCommandNumber;
    }

    public void setCommand(COMMANDS commandNumber) {
        mCommandNumber = commandNumber;
    }

    public long getUserId() {
        return mUserId;
    }

    public void setUserId(long userId) {
        mUserId = userId;
    }
}
