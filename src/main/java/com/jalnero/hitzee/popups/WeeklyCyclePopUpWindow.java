/*
 * Dialog that shows the weekly_cycle image inside the shared pop-up frame, removes the frame's own
 * background and dims the whole window.
 */
package com.jalnero.hitzee.popups;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.jalnero.hitzee.R;

/**
 * Custom pop up window showing the weekly cycle.
 */
public class WeeklyCyclePopUpWindow extends PopUpWindow {

    public WeeklyCyclePopUpWindow(Activity a) {
        super(a);
    }

    public WeeklyCyclePopUpWindow(Context context) {
        super(context);
    }

    public WeeklyCyclePopUpWindow(Context context, int themeResId) {
        super(context, themeResId);
    }

    public WeeklyCyclePopUpWindow(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // This must run first: the base onCreate sets the popup_window layout, and addContent and
        // both findViewById calls below need its views.
        super.onCreate(savedInstanceState);

        ImageView imageView = new ImageView(getContext());
        imageView.setBackgroundResource(R.drawable.weekly_cycle);

        // After the image is added, the frame background is cleared and the full window gets black
        // at alpha 200 of 255, about 78 percent opaque.
        this.addContent(imageView);

        // Remove shadows from popup
        findViewById(R.id.popup_window).setBackgroundResource(0);

        // Set transparency
        findViewById(R.id.popup_full_window).setBackgroundColor(Color.argb(200, 0, 0, 0));
    }

}
