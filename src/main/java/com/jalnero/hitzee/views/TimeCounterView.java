/*
 * Drives eight flip digits, a tens and a units digit each for days, hours, minutes and seconds,
 * from one millisecond field. setRemainingTime turns a timer's fields into milliseconds and
 * redraws all the digits. UpdateRunnable then lowers that value by one second on each tick and
 * splits it back into fields. Ticks run on a Handler created on the constructing thread; attaching
 * and detaching start and stop the loop, and the paused flag only turns animation off. Every
 * redraw that lands on all zeros calls the end listener, if one is set.
 */
package com.jalnero.hitzee.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.objects.serverside.WeakCountDownTimer;
import com.brivalor.flipdigit.lib.config.CountdownFlipDigitConfig;
import com.brivalor.flipdigit.lib.config.CountdownFromSixFlipDigitConfig;
import com.brivalor.flipdigit.lib.config.CountdownFromThreeFlipDigitConfig;
import com.brivalor.flipdigit.lib.config.CountdownHoursFlipDigitConfig;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Countdown shown as DD HH MM SS flip digits. After init it ticks locally once a second, while
 * attached, from the millisecond value in time. setRemainingTime resyncs it.
 */
public class TimeCounterView extends LinearLayout {
    private static final String TAG = TimeCounterView.class.getSimpleName();

    private FlipDigitView secondsFlipDigitView;
    private FlipDigitView tensSecondsFlipDigitView;
    private FlipDigitView minutesFlipDigitView;
    private FlipDigitView tensMinutesFlipDigitView;
    private FlipDigitView hoursFlipDigitView;
    private FlipDigitView tensHoursFlipDigitView;
    private FlipDigitView daysFlipDigitView;
    private FlipDigitView tensDaysFlipDigitView;

    /**
     * Remaining milliseconds. It is set by setRemainingTime and lowered by each tick, and ticks
     * change the digits only while it is above zero.
     */
    private long time;

    private AtomicBoolean paused = new AtomicBoolean(false); // When in pause, don't animate, set the numbers instantly to the matching fields

    private Handler updateHandler;
    private UpdateRunnable updateTask;
    /**
     * May be null; then reaching zero is simply not reported.
     */
    private CountdownEndListener countdownEndListner;

    public TimeCounterView(Context context) {
        super(context);
        inflate();
    }

    public TimeCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public TimeCounterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    @TargetApi(21)
    public TimeCounterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate();
    }

    private void inflate() {
        LayoutInflater.from(getContext()).inflate(R.layout.time_counter_view, this, true);
        initializeMembers();
    }

    private void initializeMembers() {
        secondsFlipDigitView = (FlipDigitView) findViewById(R.id.flip_digit_seconds);
        secondsFlipDigitView.setConfig(new CountdownFlipDigitConfig());

        tensSecondsFlipDigitView = (FlipDigitView) findViewById(R.id.flip_digit_tens_seconds);
        tensSecondsFlipDigitView.setConfig(new CountdownFromSixFlipDigitConfig());

        minutesFlipDigitView = (FlipDigitView) findViewById(R.id.flip_digit_minutes);
        minutesFlipDigitView.setConfig(new CountdownFlipDigitConfig());

        tensMinutesFlipDigitView = (FlipDigitView) findViewById(R.id.flip_digit_tens_minutes);
        tensMinutesFlipDigitView.setConfig(new CountdownFromSixFlipDigitConfig());

        // This one config object is also handed to the hours config, so the tens-of-hours and
        // hours digits share it.
        CountdownFromThreeFlipDigitConfig tensHoursConfig = new CountdownFromThreeFlipDigitConfig();
        tensHoursFlipDigitView = (FlipDigitView) findViewById(R.id.flip_digit_tens_hours);
        tensHoursFlipDigitView.setConfig(tensHoursConfig);

        hoursFlipDigitView = (FlipDigitView) findViewById(R.id.flip_digit_hours);
        hoursFlipDigitView.setConfig(new CountdownHoursFlipDigitConfig(tensHoursConfig));

        daysFlipDigitView = (FlipDigitView) findViewById(R.id.flip_digit_days);
        daysFlipDigitView.setConfig(new CountdownFlipDigitConfig());

        tensDaysFlipDigitView = (FlipDigitView) findViewById(R.id.flip_digit_tens_days);
        tensDaysFlipDigitView.setConfig(new CountdownFlipDigitConfig());

        // One Handler and one runnable instance are kept, so removeCallbacks in the attach and
        // detach hooks removes exactly the posted ticks.
        updateHandler = new Handler();
        updateTask = new UpdateRunnable();
    }

    public void onPause() {
        // The tick loop keeps running; each tick reads the flag to decide whether to animate.
        paused.set(true);
    }

    public void onResume() {
        paused.set(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A countdown with time left, stopped when the view was detached, ticks on. The removal
        // keeps a loop that init posted before the attach from running twice.
        updateHandler.removeCallbacks(updateTask);
        if (time > 0) {
            updateHandler.postDelayed(updateTask, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Otherwise the tick loop reposts itself for good and holds on to the view.
        updateHandler.removeCallbacks(updateTask);
    }

    public void init(WeakCountDownTimer currentTimer){
        // The first draw is instant. The timer must be non-null, since setRemainingTime reads it
        // without a check.
        setRemainingTime(currentTimer, false);
        updateHandler.postDelayed(updateTask, 1000);

    }

    private void setRemainingTimeFromTimer(long days, long hours, long minutes, long seconds) {
        // The long fields are narrowed to int, and ticks animate unless the view is paused.
        setDaysHoursMinutesSeconds((int) days, (int) hours, (int) minutes, (int) seconds, !paused.get());
    }

    private void setDaysHoursMinutesSeconds(int days, int hours, int minutes, int seconds, boolean animated) {
        setFlipDigitSeconds(seconds, animated);
        setFlipDigitMinutes(minutes, animated);
        setFlipDigitHours(hours, animated);
        setFlipDigitDays(days, animated);

        // Checked after the digits are drawn, so the listener sees zeros on screen. Ticks stop at
        // zero, so the tick path reports the end once. A resync to zero from a nonzero count can
        // report it again.
        if (days == 0 && hours == 0 && minutes == 0 && seconds == 0 && countdownEndListner != null) {
            countdownEndListner.onCountdownEnd();
        }
    }

    public void setRemainingTime(WeakCountDownTimer weakCountDownTimer, boolean animated) {

        // Example: 1 d 2 h 3 m 4 s gives 86,400,000 + 7,200,000 + 180,000 + 4,000 = 93,784,000 ms.
        long remainingTime = (TimeUnit.DAYS.toMillis(weakCountDownTimer.getRemainingDays()) +
                TimeUnit.HOURS.toMillis(weakCountDownTimer.getRemainingHours()) +
                TimeUnit.MINUTES.toMillis(weakCountDownTimer.getRemainingMin()) +
                TimeUnit.SECONDS.toMillis(weakCountDownTimer.getRemainingSeconds()));
        // Digits are redrawn and time is replaced only when the value differs from the local count
        // by more than 1 ms, so an equal value leaves the running count alone. On the first call
        // time is 0, so a zero timer draws nothing and does not fire the listener.
        if (Math.abs(time - remainingTime) > 1) {
            // The digits come from the timer's own fields, not from splitting remainingTime.
            setDaysHoursMinutesSeconds(weakCountDownTimer.getRemainingDays(),weakCountDownTimer.getRemainingHours()
                    , weakCountDownTimer.getRemainingMin(), weakCountDownTimer.getRemainingSeconds(), animated);
            time = remainingTime;
        }
    }

    private void setFlipDigitSeconds(int remainingSeconds, boolean animated) {
        secondsFlipDigitView.setDigit(getUnits(remainingSeconds), animated);
        tensSecondsFlipDigitView.setDigit(getTensOfUnits(remainingSeconds), animated);
    }

    private void setFlipDigitMinutes(int remainingMinutes, boolean animated) {
        minutesFlipDigitView.setDigit(getUnits(remainingMinutes), animated);
        tensMinutesFlipDigitView.setDigit(getTensOfUnits(remainingMinutes), animated);
    }

    private void setFlipDigitHours(int remainingHours, boolean animated) {
        tensHoursFlipDigitView.setDigit(getTensOfUnits(remainingHours), animated);
        hoursFlipDigitView.setDigit(getUnits(remainingHours), animated);
    }

    private void setFlipDigitDays(int remainingDays, boolean animated) {
        daysFlipDigitView.setDigit(getUnits(remainingDays), animated);
        tensDaysFlipDigitView.setDigit(getTensOfUnits(remainingDays), animated);
    }

    /**
     * 47 splits into units 7 and tens 4. For 123 days the tens value is 12, which
     * FlipDigitView.setDigit cuts to 2, so the pair shows 23.
     */
    private int getUnits(int value) {
        return value % 10;
    }

    private int getTensOfUnits(int value) {
        return value / 10;
    }

    public void setCountdownEndListener(CountdownEndListener countdownEndListener) {
        this.countdownEndListner = countdownEndListener;
    }

    /**
     * Subtracts one second, splits time into fields, then reschedules itself a second later. E.g.
     * 93,784,000 becomes 93,783,000, which is 1 d 2 h 3 m 3 s. At zero the count stops, but the
     * loop goes on, so a resync to a later time counts down again.
     */
    private class UpdateRunnable implements Runnable {

        @Override
        public void run() {
            // At zero or below, nothing is subtracted or redrawn, so ticks do not call the
            // listener again.
            if (time > 0) {
                time -= 1000;
                setRemainingTimeFromTimer(TimeUnit.MILLISECONDS.toDays(time), TimeUnit.MILLISECONDS.toHours(time) % 24,
                        TimeUnit.MILLISECONDS.toMinutes(time) % 60, TimeUnit.MILLISECONDS.toSeconds(time) % 60);
            }
            // Reposted on every run; only removeCallbacks in the attach and detach hooks ends the
            // loop.
            updateHandler.postDelayed(this, 1000);
        }
    }

    /**
     * Called on the thread that writes the digits: the Handler's thread for ticks, and the
     * caller's thread for init and setRemainingTime.
     */
    public interface CountdownEndListener {
        void onCountdownEnd();
    }
}
