/*
 * Runs once when the app process starts and sets up, in order, the Facebook SDK, the settings
 * store and the shared network request queue, all with the application context.
 */
package com.jalnero.hitzee;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.utils.HitzeeSettings;

public class HitzeeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.sdkInitialize(getApplicationContext());
        HitzeeSettings.init(getApplicationContext());
        RequestQueueFactory.initialize(getApplicationContext());
    }
}
