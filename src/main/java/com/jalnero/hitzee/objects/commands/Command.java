package com.jalnero.hitzee.objects.commands;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.jalnero.hitzee.objects.COMMANDS;
import com.jalnero.hitzee.objects.commands.listeners.GenericCommandErrorListener;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.UserHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Unless a subclass overrides getCommandUrl, all its non-transient fields are serialized with Gson
 * into the query string, so adding a field changes the request.
 */
public abstract class Command<T> {

    @SerializedName("commandNo")
    protected COMMANDS mCommandNumber;

    @SerializedName("userID")
    protected  long mUserId = UserHelper.getUserIdAsLong();
    /**
     * Transient keeps the context out of the JSON payload.
     */
    private final transient Context context;

    public Command() {
        // The context stays null and is only handed on to the generic error listener.
        this(null);
    }

    public Command(Context context) {
        this.context = context;
    }

    /**
     * Gets the url for this command
     * @return the url, or null if the command could not be encoded
     */
    protected String getCommandUrl() {
        String result = null;
        try {
            // The path uses getUserId at send time, while the JSON carries the long id captured at
            // construction.
            result = Constants.SERVER_BASE_URL
                    + Constants.METHOD_GET_DATA
                    + UserHelper.getUserId() + "?"
                    + Constants.PARAM_SSN
                    + URLEncoder.encode(new Gson().toJson(this), "utf-8");
        }catch (UnsupportedEncodingException e){
            Log.e("Command", "Command exception", e);
        }
        return result;
    }

    /**
     * Sends the command to the server using a generic error listener
     * @param listener
     */
    public final void sendCommand(Response.Listener<T> listener) {
        // The simple class name tells the error listener which command failed.
        sendCommand(listener, new GenericCommandErrorListener(context, getClass().getSimpleName()));
    }

    /**
     * Sends the command to the server using the given error listener
     * @param listener
     * @param errorListener
     */
    public abstract void sendCommand(Response.Listener<T> listener, Response.ErrorListener errorListener);
}
