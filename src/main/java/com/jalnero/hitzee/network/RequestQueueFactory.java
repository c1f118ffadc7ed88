/*
 * Holds one process-wide Volley RequestQueue. initialize creates it only if it does not exist yet,
 * and getDefaultQueue starts and returns it. initialize must run first, or getDefaultQueue throws
 * NullPointerException.
 */
package com.jalnero.hitzee.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestQueueFactory {

    private static RequestQueue sQueue;

    public static void initialize(Context context) {
        create(context);
    }

    private static void create(Context context) {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(context);
        }
    }

    public static RequestQueue getDefaultQueue () {
        sQueue.start();
        return sQueue;
    }
}
