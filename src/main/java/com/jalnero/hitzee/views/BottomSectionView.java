/*
 * Bottom control strip of the game screen. It holds a hit button and a second button that triggers
 * auto-hit, or play in micro-games mode. It also holds a six-wheel CounterView for the low digits
 * of the score and a text field for the rest. Child views are looked up in onFinishInflate, so the
 * fields stay null, and the setters that use them fail, until that callback has run. Taps vibrate
 * the device and are forwarded to the registered BottomSectionListener according to the current
 * mode flag, while two CrossFader instances pair each button with its glow view.
 */
package com.jalnero.hitzee.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.utils.CrossFader;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BottomSectionView extends RelativeLayout implements View.OnClickListener
{
    /**
     * Split point for setValue: the value modulo this goes to the six digit wheels, and the
     * quotient goes to the text counter.
     */
    private static long SIGNIFICANT_DIGITS = 1000000L;

    private View mHitView;
    private ImageView mAutoHitView;
    public CounterView mCounterView;
    private FontTextView mCounter2View;
    private BottomSectionListener mListener;
    private boolean mMicroGamesMode;


    private boolean mBankMode;
    private int mBankModeLeft;

    /**
     * Receives the button taps; the auto-hit button calls onAutoHitClicked normally and
     * onPlayClicked in micro-games mode.
     */
    public interface BottomSectionListener
    {
        public void onHitClicked();

        public void onAutoHitClicked();

        public void onPlayClicked();
    }

    private int mActiveGame = 0;

    private CrossFader hitGlow;
    private CrossFader playGlow;

    public BottomSectionView(final Context context)
    {
        super(context);
        inflate();
    }

    public BottomSectionView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        inflate();
    }

    public BottomSectionView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BottomSectionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate();
    }

    /**
     * Attaches the layout's children to this view; every constructor calls it, so all construction
     * paths get the same children.
     */
    private void inflate()
    {
        LayoutInflater li = LayoutInflater.from(getContext());
        li.inflate(R.layout.bottom_section_view, this, true);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        mCounterView = (CounterView) findViewById(R.id.counter_view);
        mCounter2View = (FontTextView) findViewById(R.id.counter2);
        mHitView = findViewById(R.id.hit_btn);
        mHitView.setOnClickListener(this);
        mAutoHitView = (ImageView) findViewById(R.id.auto_hit_btn);
        mAutoHitView.setOnClickListener(this);

        // Each glow effect runs a CrossFader over a button and its glow image; the play pair and
        // the hit pair differ only in their third argument.
        ArrayList<View> playCrossfading = new ArrayList<>();
        playCrossfading.add(findViewById(R.id.auto_hit_btn));
        playCrossfading.add(findViewById(R.id.auto_hit_glow_btn));
        playGlow = new CrossFader(100, 100, 300, playCrossfading);


        ArrayList<View> hitCrossfading = new ArrayList<>();
        hitCrossfading.add(findViewById(R.id.hit_btn));
        hitCrossfading.add(findViewById(R.id.hit_glow_btn));
        hitGlow = new CrossFader(100, 100, 200, hitCrossfading);

    }

    public synchronized void startPlayGlowing()
    {
        playGlow.startCrossFading();
    }

    public synchronized void stopPlayGlowing()
    {
        playGlow.stopCrossFading();
    }

    /**
     * Entering the mode marks the counter as level 1, swaps in the play image and starts the play
     * glow; leaving it restores the auto-hit image and the default counter colors. The flag also
     * decides which listener method the auto-hit button calls.
     */
    public void setMicroGamesMode(final boolean microGamesMode, final boolean microGame1)
    {
        mMicroGamesMode = microGamesMode;
        if (mMicroGamesMode)
        {
            mCounterView.setLevel1(true, microGame1);
            mAutoHitView.setImageResource(R.drawable.play_btn);
            startPlayGlowing();
        }
        else
        {
            mCounterView.setLevel1(false, false);
            mAutoHitView.setImageResource(R.drawable.auto_hit_btn);
        }
    }

    /**
     * The button image is looked up by name at runtime, so bankLeft 3 selects the drawable named
     * bank3; nothing changes on screen when bankMode is false.
     */
    public void setBankMode(final boolean bankMode, int bankLeft)
    {
        mBankMode = bankMode;
        mBankModeLeft = bankLeft;
        if (mBankMode)
        {
            mAutoHitView.setImageResource(getResources().getIdentifier("bank" + bankLeft, "drawable", getContext().getPackageName()));
        }
    }

    /**
     * Only sets the counter's flag; its background and colors follow once CounterView.update is
     * called.
     */
    public void setGame12Mode(boolean game12Mode)
    {
        mCounterView.setGame12Mode(game12Mode);
    }

    public void setListener(BottomSectionListener listener)
    {
        mListener = listener;
    }

    /**
     * Ignored while the counter has not been found yet, that is, before onFinishInflate.
     */
    public void setCounterScrollListener(CounterView.CounterScrollListener counterScrollListener)
    {
        if (mCounterView != null)
        {
            mCounterView.setCounterScrollListener(counterScrollListener);
        }
    }

    public void setDigitClickListener(OnClickListener listener)
    {
        if (mCounterView != null)
        {
            mCounterView.setDigitClickListener(listener);
        }
    }

    /**
     * Example with 1,234,567,890: the wheels get 567,890, and the text shows 1,234 through the
     * zero-padded pattern as "000,001,234". applyPattern replaces the pattern given to the
     * constructor, and grouping uses the default locale's separator.
     */
    public void setValue(final long counterValue, boolean animated)
    {
        mCounterView.setValue(counterValue % SIGNIFICANT_DIGITS, animated);
        final DecimalFormat formatter = new DecimalFormat("###,###,###");
        formatter.applyPattern("000,000,000");
        final String value = formatter.format(counterValue / SIGNIFICANT_DIGITS);
        mCounter2View.setText(value);

    }

    public void setHitEnable(boolean enable)
    {
        mHitView.setEnabled(enable);
    }

    public void setAutoHitEnabled(boolean enable)
    {
        mAutoHitView.setEnabled(enable);
    }

    public void setAutoHitPressed(boolean enable)
    {
        mAutoHitView.setSelected(enable);
    }

    public int getActiveGame()
    {
        return mActiveGame;
    }

    public void setActiveGame(int activeGame)
    {
        this.mActiveGame = activeGame;
    }

    /**
     * Both buttons vibrate for 40 ms even when no listener is set; clicks from other ids are
     * ignored.
     */
    @Override
    public void onClick(final View v)
    {
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        switch (v.getId())
        {
            case R.id.hit_btn:
                vibrator.vibrate(40);
                if (mListener != null)
                {
                    mListener.onHitClicked();
                }
                break;
            case R.id.auto_hit_btn:
                vibrator.vibrate(40);
                if (mListener != null)
                {
                    if (!mMicroGamesMode)
                    {
                        mListener.onAutoHitClicked();
                    }
                    else
                    {
                        mListener.onPlayClicked();
                    }
                }
                break;
        }
    }

    public CounterView getmCounterView()
    {
        return mCounterView;
    }

    public void setmCounterView(CounterView mCounterView)
    {
        this.mCounterView = mCounterView;
    }

    public void startHitGlowing()
    {
        hitGlow.startCrossFading();
    }

    public void stopHitGlowing()
    {
        hitGlow.stopCrossFading();
    }


}
