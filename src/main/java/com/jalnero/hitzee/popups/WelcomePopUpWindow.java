/*
 * Dialog that shows one of two bundled welcome images in the shared pop-up frame over a dimmed
 * window, picking the image from the us flag.
 */
package com.jalnero.hitzee.popups;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.DownloadImageTask;

/**
 * Custom pop up window showing the welcome screen.
 */
public class WelcomePopUpWindow extends PopUpWindow {

    /**
     * Only the three-argument constructor sets this; every other constructor leaves it false,
     * which selects welcome_screen_rest.
     */
    private boolean us;

    public WelcomePopUpWindow(Activity a) {
        super(a);
    }

    public WelcomePopUpWindow(Context context) {
        super(context);
    }

    public WelcomePopUpWindow(Context context, int themeResId, boolean us) {
        super(context, themeResId);
        this.us = us;
    }

    public WelcomePopUpWindow(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The base onCreate has to run first so that addContent and the findViewById calls below
        // find the popup_window views.
        super.onCreate(savedInstanceState);

        ImageView imageView = new ImageView(getContext());
        ImageView backgroundImage = new ImageView(getContext());
        new DownloadImageTask(backgroundImage).execute(Constants.MAIN_CONTEST_IMAGE_URL);
        if (us) {
            imageView.setBackgroundResource(R.drawable.welcome_screen_us);
        } else {
            imageView.setBackgroundResource(R.drawable.welcome_screen_rest);
        }

        // The frame background is then cleared and the window filled with black at alpha 200 of
        // 255, the same look as the weekly cycle pop-up.
        this.addContent(imageView);

        // Remove shadows from popup
        findViewById(R.id.popup_window).setBackgroundResource(0);

        // Set transparency
        findViewById(R.id.popup_full_window).setBackgroundColor(Color.argb(200, 0, 0, 0));
    }

}
