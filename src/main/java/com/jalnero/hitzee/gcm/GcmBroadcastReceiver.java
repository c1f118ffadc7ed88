/*
 * Forwards each incoming GCM broadcast to SimpleWakefulService, copying its extras onto a new
 * explicit intent, then reports RESULT_OK.
 */
package com.jalnero.hitzee.gcm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

/**
 * Receives GCM messages and hands them on to SimpleWakefulService.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    private static final String TAG = "GcmBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "GCM message received " + intent);
        intent.getExtras().getString("message");

        Intent gcmIntent = new Intent(context, SimpleWakefulService.class);
        gcmIntent.putExtras(intent.getExtras());

        // startWakefulService holds a wake lock until the service calls completeWakefulIntent with
        // this intent.
        startWakefulService(context, gcmIntent);
        setResultCode(Activity.RESULT_OK);
    }
}
