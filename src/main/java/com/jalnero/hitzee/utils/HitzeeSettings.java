/*
 * Wraps one private SharedPreferences file as a process-wide singleton that init must create
 * before any getter runs. Most values are stored as strings with putString and turned into numbers
 * or booleans by the static getters, which supply a default when a key is absent. Writes go
 * through commit, so they reach disk before returning.
 */
package com.jalnero.hitzee.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class HitzeeSettings {
    private static final String PREFS_NAME = "hitzee_prefs";

    private static final String COUNTER = "counter_value";

    public static final String WEEKLY_CYCLE = "WeeklyCycle";

    public static final String KEY_FB_TOKEN = "fb_token";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_USER_COUNTRY = "user_country";
    public static final String KEY_USER_COUNTRY_ISO = "user_countryISO";

    public static final String KEY_SERVERSHOW_TIPS = "server_show_tips";
    public static final String SHOW_TIPS = "show_tips";

    private SharedPreferences mPreferences;
    private static HitzeeSettings sInstance;

    private HitzeeSettings(Context context) {
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new instance, replacing any earlier one.
     */
    public static void init(Context context) {
        sInstance = new HitzeeSettings(context);
    }

    /**
     * Throws if init has not run, rather than returning null.
     */
    public static HitzeeSettings getInstance() {
        if (sInstance == null) {
            throw new RuntimeException(
                    "HitzeeSettings should be initialized before calling getInstance");
        }

        return sInstance;
    }

    public static int getWeekNo() {
        // No default here: a missing key gives Integer.parseInt(null), which throws
        // NumberFormatException. The static getters read sInstance directly, so before init they
        // throw NullPointerException instead of the message from getInstance.
        return Integer.parseInt(sInstance.getString("WeekNo"));
    }

    public static int getCredits() {
        // An absent key reads as 0; a stored value that is not a whole number, such as "1.5",
        // still throws NumberFormatException.
        return Integer.parseInt(sInstance.getString("UserCredits") != null ? sInstance.getString("UserCredits") : "0");
    }

    public static int getCoins() {
        return Integer.parseInt(sInstance.getString("HitzeeCoins") != null ? sInstance.getString("HitzeeCoins") : "0");
    }

    public static boolean getShowNewCardPopUp() {
        // parseBoolean is true only for "true" in any letter case; any other text, or an absent
        // key, gives false.
        return Boolean.parseBoolean(sInstance.getString("NewCardPopUp") != null ? sInstance.getString("NewCardPopUp") : "false");
    }

    public static int getCollectableCoins() {
        String strCoins = sInstance.getString("Collectable_UserCoins");
        // Unlike the getters above, an empty string also counts as absent and gives 0.
        return strCoins != null && !strCoins.isEmpty() ? Integer.parseInt(sInstance.getString("Collectable_UserCoins")) : 0;
    }

    public static int getCollectableCoinsHitingo() {
        String strCoins = sInstance.getString("Collectable_UserCoinsHitingo");
        return strCoins != null && !strCoins.isEmpty() ? Integer.parseInt(sInstance.getString("Collectable_UserCoinsHitingo")) : 0;
    }

    public static int getCollectableCoinsWonder() {
        String strCoins = sInstance.getString("Collectable_UserCoinsWonder");
        return strCoins != null && !strCoins.isEmpty() ? Integer.parseInt(sInstance.getString("Collectable_UserCoinsWonder")) : 0;
    }

    public static int getCurrentCashPoints() {
        return Integer.parseInt(sInstance.getString("CurrentCashPot")  != null ? sInstance.getString("CurrentCashPot") : "0");
    }

    public static int getCurrentBet() {
        // Parsed as a double and truncated toward zero, so "12.75" returns 12 and "-3.9" returns
        // -3.
        Double dBet = Double.parseDouble(sInstance.getString("CurrentBet")  != null ? sInstance.getString("CurrentBet") : "0");
        return dBet.intValue();
    }

    public static Boolean getBookOfRecordsFriendsOnly() {
        return Boolean.parseBoolean(sInstance.getString("BookOfRecordsFriendsOnly") != null ? sInstance.getString("BookOfRecordsFriendsOnly") : "false");
    }

    public static Boolean getWallOfFameFriendsOnly() {
        return Boolean.parseBoolean(sInstance.getString("WallOfFameFriendsOnly") != null ? sInstance.getString("WallOfFameFriendsOnly") : "false");
    }

    public static boolean isInPlay() {
        return Boolean.parseBoolean(sInstance.getString("InPlay") != null ? sInstance.getString("InPlay") : "false");
    }

    public static long getCounterValue() {
        // A missing key reads as 0, as before the first micro-game reply stores it.
        return Long.parseLong(sInstance.getString("CounterValue") != null ? sInstance.getString("CounterValue") : "0");
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(key, value);
        // commit writes to disk before returning, blocking the calling thread.
        editor.commit();
    }


    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public String getString(String key) {
        // Returns null when the key is absent, which the static getters test for.
        return mPreferences.getString(key, null);
    }

    public boolean getBoolean(String key) {
        // Returns false when the key is absent.
        return mPreferences.getBoolean(key, false);
    }
}
