// Part of the Facebook SDK stand-in (no counterpart in the SDK): the one local account that
// LoginManager signs in and GraphRequest answers for, with its profile and its friends.
package com.facebook;

public final class LocalAccount {

    /** Numeric like a real Facebook user id; the app parses it as a long. */
    public static final String ID = "100001";
    static final String FIRST_NAME = "Alex";
    static final String LAST_NAME = "Morgan";
    static final String GENDER = "female";
    static final String LINK = "https://www.facebook.com/" + ID;
    static final int TIMEZONE = 0;
    static final String LOCALE = "en_US";
    static final String EMAIL = "alex.morgan@example.com";

    /**
     * Id and name of each friend. Their picture urls are empty: there is no picture server, and an
     * empty url just leaves the row without an image.
     */
    static final String[][] FRIENDS = {
            {"100002", "Sam Carter"},
            {"100003", "Jamie Lee"},
            {"100004", "Robin Diaz"},
            {"100005", "Taylor Brooks"},
            {"100006", "Jordan Blake"},
    };
    static final String FRIEND_PICTURE_URL = "";

    private LocalAccount() {
    }
}
