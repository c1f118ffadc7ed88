/*
 * Cycles through a list of views on the main thread. A runnable that reposts itself fades the
 * current view out and the next one in every betweenFades milliseconds, wrapping back to the first
 * view after the last. The position lives in an AtomicInteger, and start and stop are
 * synchronized. Nothing fades until startCrossFading is called, and stopCrossFading removes the
 * pending step.
 */
package com.jalnero.hitzee.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class CrossFader {

    private final long fadeOutDuration;

    private final long fadeInDuration;

    private final long betweenFades;

    private final List<View> views;

    private final Handler fadeHandler;

    private final FadeRunnable fadeRunnable;

    private final AtomicInteger currentViewIndex;


    public CrossFader(final long fadeOutDuration, final long fadeInDuration, final long betweenFades, final List<View> views) {
        this.fadeOutDuration = fadeOutDuration;
        this.fadeInDuration = fadeInDuration;
        this.betweenFades = betweenFades;
        this.views = views;
        // Tied to the main looper, so the view animations run on the UI thread whichever thread
        // calls startCrossFading.
        fadeHandler = new Handler(Looper.getMainLooper());
        fadeRunnable = new FadeRunnable();
        currentViewIndex = new AtomicInteger();
    }

    public synchronized void startCrossFading() {
        // Removing first keeps repeated start calls from queuing two runnables. The first fade
        // comes one full betweenFades delay after the call.
        fadeHandler.removeCallbacks(fadeRunnable);
        fadeHandler.postDelayed(fadeRunnable, betweenFades);
    }

    public synchronized void stopCrossFading() {
        fadeHandler.removeCallbacks(fadeRunnable);
    }


    private class FadeRunnable implements Runnable {
        @Override
        public void run() {
            // With an empty list this get throws on the first run.
            final View currentView = views.get(currentViewIndex.get());
            // Wrap-around example: with three views, index 2 becomes 3, which is not below the
            // size, so it resets to 0; view 2 fades out while view 0 fades in.
            if (currentViewIndex.incrementAndGet() >= views.size()) {
                currentViewIndex.set(0);
            }
            final View nextView = views.get(currentViewIndex.get());

            // Alpha is zeroed before the view is made visible so it does not flash at full
            // opacity. The null listener clears the one attached when this view was last faded
            // out.
            nextView.setAlpha(0.0f);
            nextView.setVisibility(View.VISIBLE);
            nextView.animate()
                    .alpha(1.0f)
                    .setDuration(fadeInDuration)
                    .setListener(null);
            currentView.animate()
                    .alpha(0.0f)
                    .setDuration(fadeOutDuration)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            // Nothing to do when the fade out ends
                        }
                    });
            // Reposts at once, so the wait overlaps the running fades and each step starts
            // betweenFades after the previous one started.
            fadeHandler.postDelayed(this, betweenFades);

        }
    }

}
