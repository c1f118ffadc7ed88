// Stand-in for the Facebook SDK's ProfilePictureView: a plain ImageView that keeps the profile id
// and preset size it is given. No picture is fetched, so it shows no image.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ProfilePictureView extends ImageView {

    public static final int SMALL = -2;

    private String profileId;
    private int presetSize;

    public ProfilePictureView(Context context) {
        super(context);
    }

    public ProfilePictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPresetSize(int sizeType) {
        presetSize = sizeType;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }
}
