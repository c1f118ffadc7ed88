/*
 * Volley error listener that logs each failed request at error level, with the error's stack
 * trace, under this class's simple name.
 */
package com.jalnero.hitzee.objects.commands.listeners;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class GenericCommandErrorListener implements Response.ErrorListener {

    private static final String TAG = GenericCommandErrorListener.class.getSimpleName();
    /**
     * The tag and context are kept from construction, but the log call uses the class-level TAG,
     * not this per-instance tag.
     */
    private final String tag;
    private final Context context;

    public GenericCommandErrorListener(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Logging comes before the null checks, so the error is logged even when context or error
        // is null.
        Log.e(TAG, "Error on request", error);
        if (context != null){

            if (error != null){
            }
        }
    }
}
