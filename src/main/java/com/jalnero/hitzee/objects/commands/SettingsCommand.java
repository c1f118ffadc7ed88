/*
 * Base for commands that send all user settings as one URL-encoded JSON value in a query
 * parameter. Subclasses set mCommandNumber and flags through the setters, then call sendCommand.
 * getCommandUrl serializes the whole object with Gson at that moment, so every setter call must
 * come before sending. The one-argument sendCommand adds a default error listener built from the
 * stored Context and the concrete class name.
 */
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
 * Outgoing message carrying the user's settings, serialized to JSON into the request URL.
 * T is the type of the response to the request.
 */
public abstract class SettingsCommand<T> {

    @SerializedName("WallOfFameFriendsOnly")
    private boolean mWallOfFameFriendsOnly;

    @SerializedName("BookOfRecordsFriendsOnly")
    private boolean mBookOfRecordsFriendsOnly;

    @SerializedName("musicSetup")
    private boolean mMusicSetup;

    @SerializedName("soundSetup")
    private boolean mSoundSetup;

    @SerializedName("notificationSetup")
    private boolean mNotificationSetup;

    /**
     * Filled from UserHelper in the constructor, so the JSON carries the id as of construction.
     * The URL path reads the id again, through getUserId, when the URL is built.
     */
    @SerializedName("userID")
    protected long mUserId;

    @SerializedName("commandNo")
    protected COMMANDS mCommandNumber;

    /**
     * Marked transient so Gson leaves it out of the JSON. It is only passed to the default error
     * listener and is null when the no-argument constructor is used.
     */
    private transient final Context context;

    public SettingsCommand() {
        this(null);
    }
    public SettingsCommand(Context context) {
        super();
        this.context = context;
        mUserId = UserHelper.getUserIdAsLong();
    }

    public boolean isMusicSetup() {
        return mMusicSetup;
    }

    public void setMusicSetup(boolean mMusicSetup) {
        this.mMusicSetup = mMusicSetup;
    }

    public boolean isSoundSetup() {
        return mSoundSetup;
    }

    public void setSoundSetup(boolean mSoundSetup) {
        this.mSoundSetup = mSoundSetup;
    }

    public boolean isNotificationSetup() {
        return mNotificationSetup;
    }

    public void setNotificationSetup(boolean mNotificationSetup) {
        this.mNotificationSetup = mNotificationSetup;
    }


    public boolean isBookOfRecordsFriendsOnly() {
        return mBookOfRecordsFriendsOnly;
    }

    public void setBookOfRecordsFriendsOnly(boolean mBookOfRecordsFriendsOnly) {
        this.mBookOfRecordsFriendsOnly = mBookOfRecordsFriendsOnly;
    }

    public boolean isWallOfFameFriendsOnly() {
        return mWallOfFameFriendsOnly;
    }

    public void setWallOfFameFriendsOnly(boolean mWallOfFameFriendsOnly) {
        this.mWallOfFameFriendsOnly = mWallOfFameFriendsOnly;
    }

    protected String getCommandUrl() {
        String url = null;
        try {
            // Gson serializes the runtime class, so subclass fields are included. For example,
            // SetUserSettingsCommand(true, false) yields JSON with "WallOfFameFriendsOnly":true
            // and "BookOfRecordsFriendsOnly":false, plus the other flags, userID and commandNo.
            // URLEncoder then turns characters such as { and " into %7B and %22.
            url = Constants.SERVER_BASE_URL + Constants.METHOD_GET_DATA + UserHelper.getUserId() + "?" +
                    Constants.PARAM_SSN +URLEncoder.encode(new Gson().toJson(this), "utf-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the exception is only logged and the method returns null instead
            // of a URL.
            Log.e("Command", "Command exception", e);
        }
        return url;
    }


    public final void sendCommand(Response.Listener<T> responseListener) {
        // getSimpleName gives the concrete subclass name, such as "SetUserSettingsCommand", which
        // is handed to GenericCommandErrorListener together with the possibly null context.
        sendCommand(responseListener, new GenericCommandErrorListener(context, this.getClass().getSimpleName()));
    }

    public abstract void sendCommand(Response.Listener<T> responseListener, Response.ErrorListener errorListener);
}
