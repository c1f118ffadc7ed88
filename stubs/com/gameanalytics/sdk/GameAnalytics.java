// Stand-in for the GameAnalytics SDK's GameAnalytics: design events are written to the log. It
// needs no initialisation.
package com.gameanalytics.sdk;

import android.util.Log;

public class GameAnalytics {

    private static final String TAG = "GameAnalytics";

    private GameAnalytics() {
    }

    public static void addDesignEventWithEventId(String eventId) {
        Log.i(TAG, "Design event: " + eventId);
    }
}
