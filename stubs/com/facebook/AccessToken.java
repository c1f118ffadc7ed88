// Stand-in for the Facebook SDK's AccessToken: the token of the signed-in local account. The
// current token is kept in the application's SharedPreferences, so it survives restarts as the
// real SDK's does.
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

public final class AccessToken {

    private static final String PREFS_NAME = "com.facebook.stand_in.AccessToken";
    private static final String KEY_USER_ID = "user_id";

    private final String userId;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns null until a login has stored a token.
     */
    public static AccessToken getCurrentAccessToken() {
        String userId = prefs().getString(KEY_USER_ID, null);
        return userId == null ? null : new AccessToken(userId);
    }

    /**
     * Stores the token, or forgets it when given null.
     */
    public static void setCurrentAccessToken(AccessToken token) {
        SharedPreferences.Editor editor = prefs().edit();
        if (token == null) {
            editor.remove(KEY_USER_ID);
        } else {
            editor.putString(KEY_USER_ID, token.getUserId());
        }
        editor.commit();
    }

    private static SharedPreferences prefs() {
        return FacebookSdk.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public String toString() {
        return "{AccessToken userId:" + userId + "}";
    }
}
