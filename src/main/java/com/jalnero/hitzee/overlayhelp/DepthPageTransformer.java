package com.jalnero.hitzee.overlayhelp;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Help slide transition: a page moving to the left slides out as usual, while a page moving away
 * to the right fades out and shrinks in place, as if it sank behind the next one.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        if (position < -1) {
            // Far off-screen to the left.
            view.setAlpha(0);
        } else if (position <= 0) {
            // The page moving left, or the page at rest: default slide.
            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
        } else if (position <= 1) {
            // The page moving right: fade out.
            view.setAlpha(1 - position);
            // Counter the default slide so the page stays in place.
            view.setTranslationX(pageWidth * -position);
            // Shrink between MIN_SCALE and 1.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else {
            // Far off-screen to the right.
            view.setAlpha(0);
        }
    }
}
