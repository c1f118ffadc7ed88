/*
 * Copies a user's profile fields from a JSONObject into the serialized fields of a login command
 * and queues it over Volley, expecting a UserInfo reply. The constructor does all the copying.
 * sendCommand takes its URL from the inherited getCommandUrl.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.google.gson.annotations.SerializedName;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.COMMANDS;
import com.jalnero.hitzee.objects.serverside.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginCommand extends Command<UserInfo> {

    @SerializedName("username")
    private String mUserName;

    @SerializedName("id")
    private long mId;

    @SerializedName("last_name")
    private String mLastName;


    @SerializedName("first_name")
    private String mFirstName;


    @SerializedName("gender")
    private String mGender;

    @SerializedName("link")
    private String mLink;

    @SerializedName("timezone")
    private String mTimeZone;

    @SerializedName("locale")
    private String mLocale;

    @SerializedName("email")
    private String mEmail;

    /**
     * Each getString throws JSONException when its key is missing. So one absent key, for example
     * no "email", makes the whole constructor fail and no command is built. mId copies the
     * inherited mUserId only after super() has run.
     */
    public LoginCommand(JSONObject jsonObject) throws JSONException {
        super();
        mCommandNumber = COMMANDS.COMMAND_LOGIN;
        mId = mUserId;
        mLastName = jsonObject.getString("last_name");
        mFirstName = jsonObject.getString("first_name");
        mGender = jsonObject.getString("gender");
        mLink = jsonObject.getString("link");
        mTimeZone = jsonObject.getString("timezone");
        mLocale = jsonObject.getString("locale");
        mEmail = jsonObject.getString("email");
    }


    @Override
    public void sendCommand(Response.Listener<UserInfo> responseListener, Response.ErrorListener errorListener) {
        CustomRequest<UserInfo> request = new CustomRequest<UserInfo>(
                getCommandUrl(), UserInfo.class, responseListener,errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);
    }
}
