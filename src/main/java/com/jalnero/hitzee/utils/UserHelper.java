/*
 * Keeps the signed-in user's profile values and tip flags behind static getters and setters over
 * the HitzeeSettings singleton, and performs the Facebook login step. loginUser asks the Graph API
 * for the current user's profile fields. It hands the returned JSON to a LoginCommand, which
 * reports to the caller's Volley-style listeners, and it stores the user's name for getUserName.
 * getUserIdAsLong and isUs derive typed values from the stored strings.
 */
package com.jalnero.hitzee.utils;

import android.os.Bundle;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.AccessToken;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.jalnero.hitzee.objects.commands.LoginCommand;
import com.jalnero.hitzee.objects.serverside.UserInfo;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserHelper
{
    /**
     * Facebook read permissions, in the order given; Arrays.asList makes a fixed-size list, so
     * calling add or remove on it throws.
     */
    public static List<String> FB_PERMISSIONS = Arrays.asList(new String[]{"public_profile", "email", "user_friends"});
    /**
     * Comma-separated Graph fields sent as the fields parameter of the me request; loginUser reads
     * last_name and first_name from the reply, so both must stay in this list.
     */
    private static  String FB_FIELDS = "id,first_name,last_name,gender,link,timezone,locale," +
            "email" ;
    public static String hash = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    /**
     * Server-side tips flag, kept under its own key and separate from the flag behind saveShowTips
     * and getShowTips.
     */
    public static void saveServerShowTips(final boolean serverShowTips)
    {
        HitzeeSettings.getInstance().putBoolean(HitzeeSettings.KEY_SERVERSHOW_TIPS, serverShowTips);
    }

    public static boolean getServerShowTips()
    {
        return HitzeeSettings.getInstance().getBoolean(HitzeeSettings.KEY_SERVERSHOW_TIPS);
    }

    public static void saveUserCountry(final String value)
    {
        HitzeeSettings.getInstance().putString(HitzeeSettings.KEY_USER_COUNTRY, value);
    }

    public static String getUserCountry()
    {
        return HitzeeSettings.getInstance().getString(HitzeeSettings.KEY_USER_COUNTRY);
    }

    public static void saveUserCountryISO(final String value)
    {
        HitzeeSettings.getInstance().putString(HitzeeSettings.KEY_USER_COUNTRY_ISO, value);
    }

    public static String getUserCountryISO()
    {
        return HitzeeSettings.getInstance().getString(HitzeeSettings.KEY_USER_COUNTRY_ISO);
    }

    public static void saveUserId(final String value)
    {
        HitzeeSettings.getInstance().putString(HitzeeSettings.KEY_USER_ID, value);
    }

    public static String getUserId()
    {
        return HitzeeSettings.getInstance().getString(HitzeeSettings.KEY_USER_ID);
    }

    public static String getUserName()
    {
        return HitzeeSettings.getInstance().getString(HitzeeSettings.KEY_USER_NAME);
    }

    public static void saveUserName(final String value)
    {
        HitzeeSettings.getInstance().putString(HitzeeSettings.KEY_USER_NAME, value);
    }

    /**
     * Compared from the literal, so a missing ISO code gives false instead of throwing; "us" and
     * "US" both give true.
     */
    public static boolean isUs()
    {
        return "US".equalsIgnoreCase(getUserCountryISO());
    }

    /**
     * Returns 0 when the stored id is null or not a decimal long, because Long.parseLong throws
     * NumberFormatException for both: "12345" gives 12345, "abc" gives 0.
     */
    public static long getUserIdAsLong()
    {
        long resultId = 0;
        try
        {
            resultId = Long.parseLong(getUserId());
        }
        catch (NumberFormatException e)
        {

        }
        return resultId;
    }

    public static void saveShowTips(final boolean showTips)
    {
        HitzeeSettings.getInstance().putBoolean(HitzeeSettings.SHOW_TIPS, showTips);
    }

    public static boolean getShowTips()
    {
        return HitzeeSettings.getInstance().getBoolean(HitzeeSettings.SHOW_TIPS);
    }

    /**
     * Runs asynchronously: the method returns at once, and the callback later either forwards the
     * profile JSON to LoginCommand, which reports to the listener pair, or reports the failure to
     * errorListener. errorListener may be null; listener is passed on untouched.
     */
    public static void loginUser(AccessToken aToken, final Response.Listener<UserInfo> listener,
                                 final Response.ErrorListener errorListener)
    {
        GraphRequest request = GraphRequest.newMeRequest(
                aToken, new GraphRequest.GraphJSONObjectCallback()
        {
            @Override
            public void onCompleted(JSONObject json, GraphResponse response)
            {
                if (response != null && response.getError() == null)
                {
                    try
                    {
                        // The command is sent before the name fields are read, so a reply lacking
                        // last_name or first_name still sends it and then also reports "Error!" to
                        // errorListener.
                        new LoginCommand(json).sendCommand( listener, errorListener );
                        // Stored as last name, a space, then first name: first_name "Ann" and
                        // last_name "Lee" give "Lee Ann".
                        UserHelper.saveUserName(json.getString("last_name") + " " + json.getString("first_name"));
                    }
                    catch ( JSONException e )
                    {
                        if (errorListener != null)
                        {
                            errorListener.onErrorResponse(new VolleyError("Error!"));
                        }
                    }

                }
                else if(errorListener != null)
                {
                    // The Graph error's message becomes the VolleyError text, so Facebook failures
                    // reach the same callback as command failures.
                    FacebookRequestError error = response.getError();
                    errorListener.onErrorResponse(new VolleyError(error.getErrorMessage()));
                }
            }
        });
        // Restricts the reply to FB_FIELDS; the request is only built up to here and is sent by
        // executeAsync.
        Bundle parameters = new Bundle();
        parameters.putString("fields", FB_FIELDS);
        request.setParameters(parameters);
        request.executeAsync();
    }

    public static String getHash() {
        return hash;
    }
}
