/*
 * Intents are handled one at a time on the IntentService worker thread, so the notification is
 * built and posted off the main thread. Every message is posted under the same id, so a newer
 * message replaces a notification that is still shown instead of adding another.
 */
package com.jalnero.hitzee.gcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.jalnero.hitzee.R;

/**
 * Shows the "message" extra of a GCM message, started by GcmBroadcastReceiver, as a notification.
 * It then releases the wake lock the receiver took.
 */
public class SimpleWakefulService extends IntentService {

    private static final String TAG = "SimpleWakefulService";

    private static final String CHANNEL_ID = "messages";
    private static final int NOTIFICATION_ID = 1;

    public SimpleWakefulService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String message = intent.getStringExtra("message");
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Notification.Builder builder;
        // Creating a channel whose id already exists does not add a second one, so running this
        // for every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a notification must belong to a channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());

        // This is called last, after the notification is posted, so the device stays awake until
        // the work is done.
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
    }
}
