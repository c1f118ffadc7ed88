/*
 * User settings reply carrying music, sound and notification toggles. It also holds friends-only
 * flags for the book of records and the wall of fame, on top of the inherited command and user
 * header. GetUserSettingsListener stores only the two friends-only flags.
 */
package com.jalnero.hitzee.objects.serverside;

import com.google.gson.annotations.SerializedName;

public class GameSettings extends BaseResponse {

    /**
     * Primitive booleans default to false, so any flag missing from the JSON reads as false.
     */
    @SerializedName("musicSetup")
    private boolean mMusicSetup;

    @SerializedName("soundSetup")
    private boolean mSoundSetup;

    @SerializedName("notificationSetup")
    private boolean mNotificationSetup;

    /**
     * These capitalised keys differ in style from the lower-camel setup keys above and must match
     * the JSON exactly, or the flag stays false.
     */
    @SerializedName("BookOfRecordsFriendsOnly")
    private boolean mBookOfRecordsFriendsOnly;

    @SerializedName("WallOfFameFriendsOnly")
    private boolean mWallOfFameFriendsOnly;

    public boolean isMusicSetup() {
        return mMusicSetup;
    }

    public void setMusicSetup(boolean mMusicSetup) {
        this.mMusicSetup = mMusicSetup;
    }

    public boolean isSoundSetup() {
        return mSoundSetup;
    }

    public void setSoundSetup(boolean mSoundSetup) {
        this.mSoundSetup = mSoundSetup;
    }

    public boolean isNotificationSetup() {
        return mNotificationSetup;
    }

    public void setNotificationSetup(boolean mNotificationSetup) {
        this.mNotificationSetup = mNotificationSetup;
    }

    public boolean isBookOfRecordsFriendsOnly() {
        return mBookOfRecordsFriendsOnly;
    }

    public void setBookOfRecordsFriendsOnly(boolean mBookOfRecordsFriendsOnly) {
        this.mBookOfRecordsFriendsOnly = mBookOfRecordsFriendsOnly;
    }

    public boolean isWallOfFameFriendsOnly() {
        return mWallOfFameFriendsOnly;
    }

    public void setWallOfFameFriendsOnly(boolean mWallOfFameFriendsOnly) {
        this.mWallOfFameFriendsOnly = mWallOfFameFriendsOnly;
    }
}
