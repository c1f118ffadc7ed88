/*
 * Makes a view blink repeatedly: every betweenFades milliseconds a main-thread runnable fades the
 * view in, then out, and schedules itself again until stopPulse removes it.
 */
package com.jalnero.hitzee.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class Pulse {

    private final long fadeOutDuration;
    private final long fadeInDuration;
    private final long betweenFades;

    private final View view;
    private final Handler fadeHandler;
    private final FadeRunnable fadeRunnable;
    private final AtomicInteger currentViewIndex;

    public Pulse(long fadeOutDuration, long fadeInDuration, long betweenFades, View view) {
        this.fadeOutDuration = fadeOutDuration;
        this.fadeInDuration = fadeInDuration;
        this.betweenFades = betweenFades;
        this.view = view;
        // Bound to the main looper, so each run animates the view on the UI thread whatever thread
        // started the pulse.
        this.fadeHandler = new Handler(Looper.getMainLooper());
        this.fadeRunnable = new FadeRunnable();
        this.currentViewIndex = new AtomicInteger();
    }

    /**
     * Start the fade pulse.
     */
    public synchronized void startPulse() {
        // Clearing a pending run first keeps repeated starts from running two loops at once.
        fadeHandler.removeCallbacks(fadeRunnable);
        fadeHandler.postDelayed(fadeRunnable, betweenFades);
    }

    /**
     * Stop the fade pulse.
     */
    public synchronized void stopPulse() {
        // Only the pending run is removed; a fade already in progress finishes.
        fadeHandler.removeCallbacks(fadeRunnable);
    }

    private class FadeRunnable implements Runnable {

        @Override
        public void run() {
                    // Made visible first, since an alpha animation shows nothing on a hidden view.
                    view.setVisibility(View.VISIBLE);
                    view.animate().alpha(1.0f).setDuration(fadeInDuration)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // The listener is cleared because the view's animator keeps
                                    // it; otherwise the end of the fade-out would start another
                                    // fade-out.
                                    view.animate().alpha(0.0f).setDuration(fadeOutDuration)
                                            .setListener(null);
                                }
                            });
            // If betweenFades is below fadeInDuration plus fadeOutDuration, the next fade-in
            // begins before the fade-out ends.
            fadeHandler.postDelayed(this, betweenFades);
        }
    }
}
