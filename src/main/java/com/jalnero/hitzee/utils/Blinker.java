/*
 * Makes a view blink until the user first clicks it. The clicked state is stored per key in the
 * private blinkTracker preferences file, so later Blinker instances for the same key do not blink.
 */
package com.jalnero.hitzee.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class Blinker {

    private final View view;

    private final String preferenceKey;

    private final Animation blinkAnimation;

    private final SharedPreferences sharedPref;

    /**
     * Starts blinking at once only when the stored flag for aKey is false. The animation fades
     * alpha from 1 to 0 and back, repeating without end until clickEvent.
     */
    public Blinker(View aView, String aKey) {
        view = aView;

        preferenceKey = aKey;
        sharedPref = view.getContext().getSharedPreferences("blinkTracker", Context.MODE_PRIVATE);
        final boolean clicked = sharedPref.getBoolean(preferenceKey, false);
        if (!clicked) {
            blinkAnimation = new AlphaAnimation(1.0f, 0.0f);
            blinkAnimation.setDuration(50); //You can manage the time of the blink with this parameter
            blinkAnimation.setStartOffset(20);
            blinkAnimation.setRepeatMode(Animation.REVERSE);
            blinkAnimation.setRepeatCount(Animation.INFINITE);
            view.startAnimation(blinkAnimation);
        } else {
            // Null marks an already-clicked key, and that makes clickEvent do nothing.
            blinkAnimation = null;
        }
    }

    /**
     * commit writes the clicked flag synchronously, so it is stored before the animation is reset
     * and cancelled.
     */
    public void clickEvent() {
        if (blinkAnimation != null) {
            final SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean(preferenceKey, true);
            editor.commit();
            blinkAnimation.reset();
            blinkAnimation.cancel();
        }
    }

}
