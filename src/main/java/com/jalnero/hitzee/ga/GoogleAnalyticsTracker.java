/*
 * Wraps one Google Analytics Tracker shared across the process, built lazily on the first
 * getInstance call from that call's Context. Callers send event hits with trackEvent and
 * screen-view hits with trackScreen. Each send first writes an info line to the Android log.
 */
package com.jalnero.hitzee.ga;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GoogleAnalyticsTracker {

    private static final String TAG          = GoogleAnalyticsTracker.class.getSimpleName();
    /**
     * Set once by getInstance; later calls return it and ignore their Context argument.
     */
    private static       GoogleAnalyticsTracker instance;
    private final Tracker tracker;

    private GoogleAnalyticsTracker(Context context) {
        tracker = GoogleAnalytics.getInstance(context).newTracker("UA-XXXXXXXX-X");
    }

    /**
     * Checks for null, then checks again while holding the class lock, so two threads that both
     * pass the first check still build only one tracker.
     */
    public static GoogleAnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (GoogleAnalyticsTracker.class) {
                if (instance == null) {
                    instance = new GoogleAnalyticsTracker(context);
                }
            }
        }
        return instance;
    }

    public void trackEvent(String category, String action, String label) {
        Log.i(TAG, "Tracking Event: category=" + category + " action=" + action + " label=" + label);
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
    }


    public void trackScreen(String screenName) {
        Log.i(TAG, "Tracking Screen: " + screenName);
        // The name is stored on the tracker with " opened" appended, so "Home" is reported as
        // "Home opened" and stays set for later hits until changed.
        tracker.setScreenName(screenName + " opened");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
