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
     * Id and name of each friend who plays (/me/friends). Their picture urls are empty: there is
     * no picture server, and an empty url just leaves the row without an image.
     */
    static final String[][] FRIENDS = {
            {"100002", "Sam Carter"},
            {"100003", "Jamie Lee"},
            {"100004", "Robin Diaz"},
            {"100005", "Taylor Brooks"},
            {"100006", "Jordan Blake"},
    };
    static final String FRIEND_PICTURE_URL = "";

    /**
     * Id and name of each friend who does not play yet (/me/invitable_friends): more than the 50
     * one game request takes.
     */
    static final String[][] INVITABLE_FRIENDS = new String[60][];

    static {
        String[] first = {"Avery", "Blake", "Casey", "Drew", "Emery", "Finley", "Harper", "Kai", "Logan", "Quinn"};
        String[] last = {"Adams", "Baker", "Clark", "Evans", "Foster", "Gray"};
        for (int i = 0; i < INVITABLE_FRIENDS.length; i++) {
            INVITABLE_FRIENDS[i] = new String[]{"" + (200001 + i), first[i % first.length] + " " + last[i / first.length]};
        }
    }

    private LocalAccount() {
    }
}
