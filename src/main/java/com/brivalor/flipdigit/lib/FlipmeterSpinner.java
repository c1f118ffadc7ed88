package com.brivalor.flipdigit.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brivalor.flipdigit.lib.config.DefaultFlipDigitConfig;
import com.brivalor.flipdigit.lib.config.FlipDigitConfig;

/**
 * One flip-card digit. Each digit is drawn as an upper and a lower half; a flip folds the front
 * upper half down to the middle, then unfolds the new lower half from the middle. The config says
 * which digit comes next, so the same view counts up or down.
 */
public class FlipmeterSpinner extends FrameLayout {

    private static final int[] UPPER = {
            R.drawable.digit_0_upper, R.drawable.digit_1_upper, R.drawable.digit_2_upper,
            R.drawable.digit_3_upper, R.drawable.digit_4_upper, R.drawable.digit_5_upper,
            R.drawable.digit_6_upper, R.drawable.digit_7_upper, R.drawable.digit_8_upper,
            R.drawable.digit_9_upper};

    private static final int[] LOWER = {
            R.drawable.digit_0_lower, R.drawable.digit_1_lower, R.drawable.digit_2_lower,
            R.drawable.digit_3_lower, R.drawable.digit_4_lower, R.drawable.digit_5_lower,
            R.drawable.digit_6_lower, R.drawable.digit_7_lower, R.drawable.digit_8_lower,
            R.drawable.digit_9_lower};

    private final ImageView backUpper;
    private final ImageView backLower;
    private final ImageView frontUpper;
    private final ImageView frontLower;

    private final Animation toMiddle;
    private final Animation fromMiddle;
    /**
     * Length of each half of a flip, in ms.
     */
    private final long halfFlipDuration;

    /**
     * The flip is stepped on the main thread's clock rather than by animation callbacks, which
     * only come while the view is drawn.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private FlipDigitConfig config = new DefaultFlipDigitConfig();
    private boolean flipping;
    /**
     * The digit the current flip goes to.
     */
    private int flipDigit;

    private final Runnable secondHalf = new Runnable() {
        @Override
        public void run() {
            frontUpper.setImageResource(UPPER[flipDigit]);
            frontLower.setVisibility(VISIBLE);
            frontLower.startAnimation(fromMiddle);
            handler.postDelayed(endOfFlip, halfFlipDuration);
        }
    };

    private final Runnable endOfFlip = new Runnable() {
        @Override
        public void run() {
            backLower.setImageResource(LOWER[flipDigit]);
            config.setAnimateFrom(flipDigit);
            flipNext();
        }
    };

    public FlipmeterSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_flipmeter_spinner, this, true);
        backUpper = (ImageView) findViewById(R.id.FlipMeterSpinner_image_back_upper);
        backLower = (ImageView) findViewById(R.id.FlipMeterSpinner_image_back_lower);
        frontUpper = (ImageView) findViewById(R.id.FlipMeterSpinner_image_front_upper);
        frontLower = (ImageView) findViewById(R.id.FlipMeterSpinner_image_front_lower);

        halfFlipDuration = getResources().getInteger(R.integer.duration_point_flip_animation);
        toMiddle = AnimationUtils.loadAnimation(context, R.anim.flip_point_to_middle);
        toMiddle.setDuration(halfFlipDuration);
        fromMiddle = AnimationUtils.loadAnimation(context, R.anim.flip_point_from_middle);
        fromMiddle.setDuration(halfFlipDuration);

        show(config.getAnimateFrom());
    }

    /**
     * Replaces the config (by default counting up 0..9) and shows its current digit.
     */
    public void setConfig(FlipDigitConfig config) {
        stopFlip();
        this.config = config;
        show(config.getAnimateFrom());
    }

    /**
     * The target is recorded in the config at once, since another digit's config may read it
     * (CountdownHoursFlipDigitConfig). Animated, the digit flips through each digit the config
     * gives until it reaches the target; a new target during a flip is picked up when that flip
     * ends. A digit outside the config's range (e.g. a negative count) is ignored, since no flip
     * could reach it.
     */
    public void setDigit(int digit, boolean animated) {
        if (digit < config.getMinValue() || digit > config.getMaxValue()) {
            return;
        }
        config.setAnimateTo(digit);
        if (!animated) {
            stopFlip();
            config.setAnimateFrom(digit);
            show(digit);
        } else if (!flipping) {
            flipNext();
        }
    }

    /**
     * Starts the flip to the next digit, or stops once the target is shown.
     */
    private void flipNext() {
        if (config.getAnimateFrom() == config.getAnimateTo()) {
            flipping = false;
            return;
        }
        flipping = true;
        int from = config.getAnimateFrom();
        flipDigit = config.getDigitToShow();

        // The new upper half waits behind the old one, and the old lower half stays until the new
        // one unfolds over it.
        backUpper.setImageResource(UPPER[flipDigit]);
        frontUpper.setImageResource(UPPER[from]);
        backLower.setImageResource(LOWER[from]);
        frontLower.setImageResource(LOWER[flipDigit]);
        frontLower.setVisibility(INVISIBLE);
        frontUpper.startAnimation(toMiddle);
        handler.postDelayed(secondHalf, halfFlipDuration);
    }

    private void stopFlip() {
        handler.removeCallbacks(secondHalf);
        handler.removeCallbacks(endOfFlip);
        frontUpper.clearAnimation();
        frontLower.clearAnimation();
        flipping = false;
    }

    private void show(int digit) {
        backUpper.setImageResource(UPPER[digit]);
        backLower.setImageResource(LOWER[digit]);
        frontUpper.setImageResource(UPPER[digit]);
        frontLower.setImageResource(LOWER[digit]);
        frontLower.setVisibility(VISIBLE);
    }
}
