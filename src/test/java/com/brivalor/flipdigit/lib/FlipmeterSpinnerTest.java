/*
 * Checks under Robolectric how a FlipmeterSpinner moves its digit according to the config it is
 * given. Each check reads the config's getAnimateFrom after the main looper has been advanced by
 * whole flips. Each test builds spinners on the application context, sets a config, optionally
 * places a start digit without animation, and then asks for an animated target. The hours test
 * pairs two configs, with the hours config built on the tens one, so where the hours digit wraps
 * depends on the digit the tens spinner has just been given.
 */
package com.brivalor.flipdigit.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivalor.flipdigit.lib.config.CountdownFlipDigitConfig;
import com.brivalor.flipdigit.lib.config.CountdownFromThreeFlipDigitConfig;
import com.brivalor.flipdigit.lib.config.CountdownHoursFlipDigitConfig;
import com.brivalor.flipdigit.lib.config.DefaultFlipDigitConfig;

import com.jalnero.hitzee.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The flip digit of the countdown follows its config: the step it takes and where it wraps.
 */
@RunWith(RobolectricTestRunner.class)
public class FlipmeterSpinnerTest {

    @Before
    public void setUp() {
        // Runs the shared host set-up before every test, so each spinner is built against it.
        TestHost.host();
    }

    private static FlipmeterSpinner spinner() {
        // The null AttributeSet builds the spinner with no XML attributes, so it runs on its
        // defaults until setConfig is called.
        return new FlipmeterSpinner(RuntimeEnvironment.getApplication(), null);
    }

    /**
     * One flip takes both halves of duration_point_flip_animation.
     */
    private static void flips(int count) {
        // A flip is twice the resource's duration, so if the resource were 150 ms, flips(2) would
        // idle 2 * 300 + 10 = 610 ms; the cast to long keeps the product out of int range and the
        // 10 ms is a margin past the last flip's end.
        int flip = 2 * RuntimeEnvironment.getApplication().getResources().getInteger(R.integer.duration_point_flip_animation);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) flip * count + 10));
    }

    @Test
    public void aCountdownWrapsFromZeroToNineInOneFlip() {
        FlipmeterSpinner spinner = spinner();
        CountdownFlipDigitConfig config = new CountdownFlipDigitConfig();
        spinner.setConfig(config);
        // Animate false places the start digit without queuing a flip.
        spinner.setDigit(0, false);

        // The countdown config steps down from 0 to 9 in one wrapping step, so after a single flip
        // animateFrom is already 9 instead of passing through 1 to 8.
        spinner.setDigit(9, true);
        flips(1);
        assertEquals(9, config.getAnimateFrom());
    }

    @Test
    public void countingUpStepsThroughEachDigit() {
        FlipmeterSpinner spinner = spinner();
        DefaultFlipDigitConfig config = new DefaultFlipDigitConfig();
        spinner.setConfig(config);

        // No start digit is set, and the asserted values rise one per flip from the spinner's
        // initial digit: 2 after two flips, 3 after the third.
        spinner.setDigit(3, true);
        flips(2);
        assertEquals(2, config.getAnimateFrom());
        flips(1);
        assertEquals(3, config.getAnimateFrom());
    }

    @Test
    public void theHoursWrapToThreeBelowTwentyHours() {
        CountdownFromThreeFlipDigitConfig tens = new CountdownFromThreeFlipDigitConfig();
        // The hours config is built on the tens config, and the tens spinner gets its new digit
        // before the hours spinner, so the hours already see a tens of 2.
        CountdownHoursFlipDigitConfig hours = new CountdownHoursFlipDigitConfig(tens);
        FlipmeterSpinner tensSpinner = spinner();
        FlipmeterSpinner hoursSpinner = spinner();
        tensSpinner.setConfig(tens);
        hoursSpinner.setConfig(hours);
        tensSpinner.setDigit(0, false);
        hoursSpinner.setDigit(0, false);

        // 00 h to 23 h: the tens are set first, and the hours read them at once.
        tensSpinner.setDigit(2, true);
        // With the tens at 2, the hours step down from 0 to 3 in one flip, giving 23 h instead of
        // 29.
        hoursSpinner.setDigit(3, true);
        flips(1);
        assertEquals(2, tens.getAnimateFrom());
        assertEquals(3, hours.getAnimateFrom());
    }
}
