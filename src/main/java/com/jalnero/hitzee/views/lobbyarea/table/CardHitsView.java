/*
 * Shows one card's name and hit count, with an activate button over a green background.
 * Constructors inflate the layout and cache four children. free2PlayMode either shows the button
 * blinking or hides it, and noSpecialMode hides both the button and the background.
 * CardTableRowView sets the texts and wires the button's listener.
 */
package com.jalnero.hitzee.views.lobbyarea.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnero.hitzee.R;

public class CardHitsView extends LinearLayout {

    private TextView cardHits;
    private TextView cardName;
    private RelativeLayout activateButton;
    private RelativeLayout greenBackground;

    public CardHitsView(Context context) {
        super(context);
        init();
    }

    public CardHitsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardHitsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate();
        setupMembers();
    }

    private void setupMembers() {
        cardHits = (TextView) findViewById(R.id.card_hits);
        cardName = (TextView) findViewById(R.id.card_name);
        activateButton = (RelativeLayout) findViewById(R.id.activate_free_2_play_btn);
        greenBackground = (RelativeLayout) findViewById(R.id.green_background);
    }

    private void inflate() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        inflater.inflate(R.layout.card_hits_view, this, true);
    }

    /**
     * true hides the button and removes its blink, while false shows it and starts a fresh
     * infinite blink. CardTableRowView passes the negation of the card's display flag, so a card
     * that should show the button arrives here as false.
     */
    public void free2PlayMode(boolean free2PlayMode) {
        if (free2PlayMode) {
            activateButton.setVisibility(INVISIBLE);
            activateButton.clearAnimation();
        }
        else {
            activateButton.setVisibility(VISIBLE);

            // Start button blinking
            Animation blinkAnimation = new AlphaAnimation(1,0);
            // Fades in 50 ms after a 20 ms offset, reversed and repeated until cleared by a later
            // true call.
            blinkAnimation.setDuration(50);
            blinkAnimation.setStartOffset(20);
            blinkAnimation.setRepeatMode(Animation.REVERSE);
            blinkAnimation.setRepeatCount(Animation.INFINITE);
            activateButton.startAnimation(blinkAnimation);
        }
    }

    /**
     * Nothing in this class makes greenBackground visible again, so it stays hidden for the view's
     * lifetime.
     */
    public void noSpecialMode() {
        activateButton.setVisibility(INVISIBLE);
        greenBackground.setVisibility(INVISIBLE);
    }

    public void setActivateOnClickListener(OnClickListener listener) {
        activateButton.setOnClickListener(listener);
    }

    public void setCardNameText(String text) {
        cardName.setText(text);
    }

    public void setCardHitsText(String text) {
        cardHits.setText(text);
    }
}
