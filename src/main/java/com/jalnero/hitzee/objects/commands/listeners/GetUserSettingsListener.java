/*
 * Stores the book-of-records and wall-of-fame friends-only flags from a GameSettings response as
 * the strings "true" or "false". The music, sound and notification flags are not saved here.
 */
package com.jalnero.hitzee.objects.commands.listeners;

import com.android.volley.Response;
import com.jalnero.hitzee.objects.serverside.GameSettings;
import com.jalnero.hitzee.utils.HitzeeSettings;

public class GetUserSettingsListener implements Response.Listener<GameSettings> {

    @Override
    public void onResponse(GameSettings response) {
        HitzeeSettings.getInstance().putString("BookOfRecordsFriendsOnly", ""+response.isBookOfRecordsFriendsOnly());
        HitzeeSettings.getInstance().putString("WallOfFameFriendsOnly", ""+response.isWallOfFameFriendsOnly());
    }
}
