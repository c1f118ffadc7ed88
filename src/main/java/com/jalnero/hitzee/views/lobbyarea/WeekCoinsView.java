/*
 * Shows a weekly coin counter that switches between a gray inactive background and an active
 * background with a thousands badge, and blinks the whole view while active. Constructors run
 * init, which inflates the layout (also caching the number text), builds one reusable blink
 * animation and hides both backgrounds until setCoinsNumber picks one. The click listener goes on
 * the view itself.
 */
package com.jalnero.hitzee.views.lobbyarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;

public class WeekCoinsView extends RelativeLayout {

    private ImageView activeCoinsBackground;
    private ImageView inActiveCoinsBackground;
    private FontTextView coinsNumber;
    /**
     * Built once in init and reused, so stopAnimation cancels the same instance that
     * startAnimation attached.
     */
    private Animation blinkAnimation;
    private RelativeLayout badge;

    public WeekCoinsView(Context context) {
        super(context);
        init();
    }

    public WeekCoinsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeekCoinsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate();
        blinkAnimation = new AlphaAnimation(1,0);
        blinkAnimation.setDuration(50);
        blinkAnimation.setStartOffset(20);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        activeCoinsBackground = (ImageView) findViewById(R.id.weekCoinsBackground);
        inActiveCoinsBackground = (ImageView) findViewById(R.id.grayCoinsBackground);
        // Both backgrounds start hidden, so nothing shows until setCoinsNumber is called.
        inActiveCoinsBackground.setVisibility(INVISIBLE);
        activeCoinsBackground.setVisibility(INVISIBLE);
        badge = (RelativeLayout) findViewById(R.id.badge);
    }

    public void startAnimation() {
        // Animates this whole view rather than a child, so background, badge and number blink
        // together.
        startAnimation(blinkAnimation);
    }

    public void stopAnimation() {
        // Cancel ends the running blink; reset rewinds it so the next startAnimation begins from
        // full alpha; clearAnimation takes it off the view, which would otherwise start it again
        // on its next draw.
        blinkAnimation.cancel();
        blinkAnimation.reset();
        clearAnimation();
    }

    private void inflate() {
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.week_coins_view, this, true);

        coinsNumber = (FontTextView) findViewById(R.id.coinsNumber);
    }

    public void setCoinsNumber(int value) {
        // The threshold is inclusive: 999 gives the gray state with no badge, and 1000 gives the
        // active state.
        if (value<=999) {
            activeCoinsBackground.setVisibility(INVISIBLE);
            badge.setVisibility(INVISIBLE);
            stopAnimation();

            inActiveCoinsBackground.setVisibility(VISIBLE);
            inActiveCoinsBackground.setAlpha(1f);
            // Run after stopAnimation, so the view is left at full opacity.
            setAlpha(1);
        } else {
            inActiveCoinsBackground.setVisibility(INVISIBLE);
            activeCoinsBackground.setVisibility(VISIBLE);

            // Integer division drops the remainder, so 1500 shows "1k" and 12999 shows "12k".
            coinsNumber.setText(value/1000+"k");
            badge.setVisibility(VISIBLE);
            startAnimation();
        }

    }


    public void setInactive() {
    }

    public void setActive() {
    }


    /**
     * The listener is set on this view itself, not on one of its children.
     */
    public void setCoinsOnClickListener(OnClickListener listener) {
        this.setOnClickListener(listener);
    }



}
