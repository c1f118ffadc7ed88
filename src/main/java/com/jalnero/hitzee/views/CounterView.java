/*
 * Six-digit rolling counter made of cyclic WheelViews, one per decimal digit, leftmost first.
 * setValue splits a number into digits and turns each wheel to its digit, with or without
 * animation. Digit colors come from the mode flags through getTextColor and are applied by
 * replacing each wheel's adapter. setLevel1 recolors at once, while the game 12 and 13 flags take
 * effect on the next update call. The wheels report scrolling back to this view, which counts the
 * wheels in motion to play a tick sound and to call the CounterScrollListener once the last one
 * stops.
 */
package com.jalnero.hitzee.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelAdapter;

public class CounterView extends LinearLayout implements OnWheelScrollListener
{
    /**
     * Must equal the number of digit wheels added in onFinishInflate; getDigits sizes its array
     * from it.
     */
    private static int NUMBER_LENGTH = 6;

    private ArrayList<WheelView> mNumberViews;
    private boolean mLevel1 = false;
    private boolean mMicroGame1Active = false;
    private boolean mGame12Mode = false;
    private boolean mGame13Mode = false;
    private MediaPlayer wheelSound;

    public interface CounterScrollListener
    {
        void onFinishScrolling();
    }

    private CounterScrollListener mCounterScrollListener;
    /**
     * Number of wheels currently scrolling: onScrollingStarted raises it and onScrollingFinished
     * lowers it.
     */
    private AtomicInteger mScrollingWheels = new AtomicInteger(0);


    public CounterView(Context context)
    {
        super(context);
        inflate();
    }

    public CounterView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        inflate();
    }

    public CounterView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CounterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate();
    }

    public void setCounterScrollListener(CounterScrollListener counterScrollListener)
    {
        mCounterScrollListener = counterScrollListener;
    }

    /**
     * Needs the wheel list built in onFinishInflate; before that, mNumberViews is null.
     */
    public void setDigitClickListener(OnClickListener listener)
    {
        for (WheelView wheelView : mNumberViews)
        {
            wheelView.setClickListener(listener);
        }
    }

    private void inflate()
    {

        LayoutInflater li = LayoutInflater.from(getContext());
        li.inflate(R.layout.counter_view, this, true);

    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();

        // Tick sound started by the first wheel to scroll, then recreated after each finished
        // roll.
        wheelSound = MediaPlayer.create(getContext(), R.raw.hit);
        // The order of the adds fixes the positions: digit_0 is position 0, the most significant
        // digit, and getTextColor and setValue rely on this.
        mNumberViews = new ArrayList<WheelView>();
        mNumberViews.add((WheelView) findViewById(R.id.digit_0));
        mNumberViews.add((WheelView) findViewById(R.id.digit_1));
        mNumberViews.add((WheelView) findViewById(R.id.digit_2));
        mNumberViews.add((WheelView) findViewById(R.id.digit_3));
        mNumberViews.add((WheelView) findViewById(R.id.digit_4));
        mNumberViews.add((WheelView) findViewById(R.id.digit_5));

        int i = 0;
        for (WheelView wheelView : mNumberViews)
        {
            initWheel(wheelView, i);
            i++;
        }
    }


    /**
     * Applies the mode flags to the background and the comma color, with game 12 taking precedence
     * over game 13. It then rebuilds every wheel's adapter with the matching colors.
     */
    public void update()
    {
        if (mGame12Mode)
        {
            findViewById(R.id.counter_click).setBackgroundResource(R.drawable.counter_bg2);
            FontTextView comma = (FontTextView) findViewById(R.id.counter_comma);
            comma.setTextColor(Color.WHITE);
        }
        else if (mGame13Mode)
        {
            findViewById(R.id.counter_click).setBackgroundResource(R.drawable.counter_bg3);
            FontTextView comma = (FontTextView) findViewById(R.id.counter_comma);
            comma.setTextColor(Color.WHITE);
        }
        else
        {
            findViewById(R.id.counter_click).setBackgroundResource(R.drawable.counter_bg);
        }

        updateColors();
    }

    /**
     * Supplies the ten digits 0 to 9 for a wheel, all in one color; the item index equals the
     * digit shown.
     */
    private class NumbersAdapter extends AbstractWheelAdapter
    {
        private final Integer[] numbers = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};

        private int mNumberColor;

        public NumbersAdapter()
        {
            this(android.R.color.white);
        }

        public NumbersAdapter(int numberColor)
        {
            mNumberColor = numberColor;
        }

        @Override
        public int getItemsCount()
        {
            return numbers.length;
        }

        @Override
        public View getItem(final int index, View convertView, final ViewGroup parent)
        {
            // Reuses a recycled view when the wheel offers one and inflates a new one only
            // otherwise.
            if (convertView == null)
            {
                final LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.number_view, parent, false);
            }

            final FontTextView textView = (FontTextView) convertView.findViewById(R.id.number);
            textView.setText(String.valueOf(numbers[index]));
            textView.setTextColor(mNumberColor);
            return convertView;
        }
    }

    /**
     * Shows one digit at a time. It is cyclic, so rolling on from 9 continues at 0, and disabled,
     * so setValue drives it. Its background is cleared, and this view is registered for its scroll
     * events.
     */
    private void initWheel(WheelView wheel, int pos)
    {
        wheel.setVisibleItems(1);
        wheel.setViewAdapter(new NumbersAdapter(getContext().getResources().getColor(getTextColor(pos))));
        wheel.setCyclic(true);
        wheel.setEnabled(false);
        wheel.setBackgroundResource(0);
        wheel.addScrollingListener(this);
    }

    /**
     * Colors change through a new adapter per wheel, because each NumbersAdapter fixes its color
     * when it is built.
     */
    private void updateColors()
    {
        int i = 0;
        for (WheelView wheel : mNumberViews)
        {
            wheel.setViewAdapter(new NumbersAdapter(getContext().getResources().getColor(getTextColor(i))));
            i++;
        }
    }

    /**
     * Returns a color resource id, which the caller resolves. Game modes make every digit white.
     * Level 1 makes positions 4 and 5 red, or only position 5 while micro game 1 is active.
     * Otherwise positions 2 and 3 are yellow and position 4 is blue, and all remaining positions
     * fall through to white.
     */
    private int getTextColor(int pos)
    {
        if (mGame12Mode || mGame13Mode)
        {
            return R.color.white;
        }
        else if (mLevel1)
        {
            if ((!mMicroGame1Active && pos > 3) || (mMicroGame1Active && pos > 4))
            {
                return R.color.hitzee_red;
            }
        }
        else
        {
            switch (pos)
            {
                case 2:
                case 3:
                {
                    return R.color.hitzee_yellow;
                }

                case 4:
                {
                    return R.color.hitzee_blue;
                }
            }
        }
        return android.R.color.white;
    }

    /**
     * counterValue must be below 1,000,000, which BottomSectionView ensures with its modulo; the
     * wheels are indexed in the same order as the digits.
     */
    public void setValue(long counterValue, boolean animated)
    {
        final int[] digits = getDigits(counterValue);
        for (int i = 0; i < digits.length; i++)
        {
            final WheelView wheelView = mNumberViews.get(i);
            wheelView.setCurrentItem(digits[i], animated);
        }
    }

    /**
     * Fills the array from the right: 4,072 gives [0, 0, 4, 0, 7, 2]. Zero or a negative value
     * leaves all six digits at 0.
     */
    private int[] getDigits(long counterValue)
    {
        int[] digits = new int[NUMBER_LENGTH];
        for (int i = 0; i < digits.length; i++)
        {
            digits[i] = 0;
        }

        int i = 0;
        while (counterValue > 0)
        {
            digits[NUMBER_LENGTH - i - 1] = (int) (counterValue % 10);
            counterValue /= 10;
            i++;
        }

        return digits;
    }

    @Override
    public void onScrollingStarted(WheelView wheelView)
    {
        // The sound starts once per roll, when the first wheel moves; later wheels only raise the
        // count.
        if (wheelSound != null && !wheelSound.isPlaying())
            wheelSound.start();

        mScrollingWheels.incrementAndGet();
    }

    @Override
    public void onScrollingFinished(WheelView wheelView)
    {
        // Only the last wheel to finish stops the sound and notifies, with or without a player.
        // The player is released and recreated because a stopped MediaPlayer cannot be started
        // again without preparing it.
        if (mScrollingWheels.decrementAndGet() == 0)
        {
            if (wheelSound != null)
            {
                wheelSound.stop();
                wheelSound.release();
                wheelSound = null;
            }
            wheelSound = MediaPlayer.create(getContext(), R.raw.hit);

            if (mCounterScrollListener != null)
            {
                mCounterScrollListener.onFinishScrolling();
            }
        }
    }

    public void setGame12Mode(boolean game12Mode)
    {
        this.mGame12Mode = game12Mode;
    }

    public void setGame13Mode(boolean game13Mode)
    {
        this.mGame13Mode = game13Mode;
    }

    public boolean isLevel1()
    {
        return mLevel1;
    }

    /**
     * Unlike the game mode setters, this recolors the wheels immediately.
     */
    public void setLevel1(boolean level1, boolean microGame1Active)
    {
        this.mLevel1 = level1;
        this.mMicroGame1Active = microGame1Active;
        updateColors();
    }
}
