package com.brivalor.flipdigit.lib.config;

public abstract class FlipDigitConfig {
    /**
     * Runs before any subclass constructor, so an overridden getMinValue must not depend on
     * subclass fields.
     */
    protected int animateFrom = getMinValue();
    protected int animateTo = getMinValue();

    /**
     * this method is used to set the number in flip digit as initial value and used to calculate the next number
     */
    public void setAnimateFrom(int num) {
        animateFrom = num;
    }

    /**
     * @return set the number to be set in the digit
     */
    public int getAnimateTo() {
        return animateTo;
    }

    /**
     * @param num set the last number in digit
     */
    public void setAnimateTo(int num) {
        animateTo = num;
    }

    /**
     * @return last number process in the digit
     */
    public int getAnimateFrom() {
        return animateFrom;
    }

    /**
     * flip card animation will iterate from this point to max value of flipDigit
     *
     * @return the minimum value of the digit
     */
    public int getMinValue() {
        return 0;
    }

    /**
     * after Max value digit will iterate from minValue
     *
     * @return the maximum value of the digit
     */
    public int getMaxValue() {
        return 9;
    }

    /**
     * Clamps instead of wrapping: at the maximum animateFrom stays there; only getDigitToShow
     * wraps.
     */
    public void nextAnimateFrom() {
        animateFrom++;
        if (animateFrom < getMinValue())
            animateFrom = getMinValue();
        if (animateFrom > getMaxValue())
            animateFrom = getMaxValue();
    }

    /**
     * used to get the digit to show on card when flip animation occurs
     */
    public int getDigitToShow() {
        // Wraps past the maximum, e.g. with 0..9 an animateFrom of 9 shows 0.
        return animateFrom + 1 > getMaxValue() ? getMinValue() : animateFrom + 1;
    }
}
