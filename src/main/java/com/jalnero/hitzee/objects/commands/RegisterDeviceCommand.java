/*
 * Registers a device token for the current user by putting a fixed device type and the token in
 * the query string, then queues the request over Volley. It extends the raw Command type, so its
 * listener and request are untyped.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.google.gson.annotations.SerializedName;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.COMMANDS;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.UserHelper;

public class RegisterDeviceCommand extends Command {


    /**
     * Static, so Gson leaves it out by default; it reaches the server only through the URL built
     * below.
     */
    private static final int deviceType = 1;

    @SerializedName("deviceToken")
    private String deviceToken;

    public RegisterDeviceCommand(String deviceToken) {
        super();
        mCommandNumber = COMMANDS.COMMAND_REGISTER_DEVICE;
        this.deviceToken = deviceToken;
    }

    @Override
    public void sendCommand(Response.Listener responseListener, Response.ErrorListener errorListener) {
        CustomRequest request = new CustomRequest(getCommandUrl(), RegisterDeviceCommand.class, responseListener,errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);
    }

    @Override
    protected String getCommandUrl() {
        // Example: token abc gives base + METHOD_REGISTER_DEVICE + user id + "?" + DEVICE_TYPE +
        // "1&" + DEVICE_TOKEN + "abc", with the token inserted exactly as it was given.
        return Constants.SERVER_BASE_URL + Constants.METHOD_REGISTER_DEVICE + UserHelper.getUserIdAsLong() + "?"
                + Constants.DEVICE_TYPE + deviceType + "&" + Constants.DEVICE_TOKEN + deviceToken;
    }
}
