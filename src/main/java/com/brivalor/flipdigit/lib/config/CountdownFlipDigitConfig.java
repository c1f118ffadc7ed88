/*
 * Counts down: each step lowers animateFrom, clamped into the min–max range.
 */
package com.brivalor.flipdigit.lib.config;

public class CountdownFlipDigitConfig extends FlipDigitConfig {

    @Override
    public void nextAnimateFrom() {
        animateFrom--;
        if (animateFrom < getMinValue())
            animateFrom = getMinValue();
        if (animateFrom > getMaxValue())
            animateFrom = getMaxValue();
    }

    @Override
    public int getDigitToShow() {
        // Wraps below the minimum: with min 0 and max 9, animateFrom 0 shows 9.
        return animateFrom - 1 < getMinValue() ? getMaxValue() : animateFrom - 1;
    }
}
