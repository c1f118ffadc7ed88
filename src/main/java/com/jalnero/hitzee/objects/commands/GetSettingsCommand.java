/*
 * Downloads settings from a fixed settings address rather than from a per-user URL. sendCommand
 * wraps the listeners in an inner SettingsRequest. That request reads its URL from the outer
 * command's getCommandUrl and replaces the response parsing. The body is decoded with the charset
 * named in the response headers, parsed by Gson into SettingsData, and paired with a cache entry
 * built from those same headers.
 */
package com.jalnero.hitzee.objects.commands;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.clientside.SettingsData;
import com.jalnero.hitzee.utils.Constants;

import java.io.UnsupportedEncodingException;

public class GetSettingsCommand extends Command<SettingsData> {

    private static final String TAG = "GetSettingsCommand";


    @Override
    public void sendCommand(Response.Listener<SettingsData> listener, Response.ErrorListener errorListener) {
        SettingsRequest settingsRequest = new SettingsRequest(listener, errorListener);

        RequestQueueFactory.getDefaultQueue().add(settingsRequest);
    }

    @Override
    protected String getCommandUrl() {
        return Constants.SERVER_BASE_SETTINGS;
    }

    /**
     * Declared as an inner, non-static class because its constructor calls the enclosing command's
     * getCommandUrl.
     */
    private class SettingsRequest extends CustomRequest<SettingsData> {

        public SettingsRequest(Response.Listener<SettingsData> listener, Response.ErrorListener errorListener) {
            super(GetSettingsCommand.this.getCommandUrl(), SettingsData.class, listener, errorListener);
        }

        @Override
        protected Response<SettingsData> parseNetworkResponse(NetworkResponse response) {
            Response result;
            try {
                String string = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                // Relies on the gson and clazz fields inherited from CustomRequest, where clazz is
                // SettingsData here.
                SettingsData s = gson.fromJson(string, clazz);
                result = Response.success(s, HttpHeaderParser.parseCacheHeaders(response));

            } catch (UnsupportedEncodingException | JsonSyntaxException e) {
                Log.d(CustomRequest.class.getSimpleName(), "Unable to get settings from server", e);
                result = Response.error(new ParseError(e));
            }
            return result;
        }
    }
}
