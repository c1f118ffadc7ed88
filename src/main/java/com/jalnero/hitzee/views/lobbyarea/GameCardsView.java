/*
 * Inflates the game-cards layout into this view, keeps its buy-now image, and lets the host attach
 * a click listener to it and switch a blink on or off. Every constructor runs init, which inflates
 * before looking the image up, so the public methods can rely on the reference.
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

public class GameCardsView extends RelativeLayout {

    private ImageView buyGameCardsNowButton;

    public GameCardsView(Context context) {
        super(context);
        init();
    }

    public GameCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GameCardsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Performs the inflation of the layout
     */
    private void inflate() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Attaching to this view makes the layout's views its children, which is what lets
        // setupMembers find the button.
        inflater.inflate(R.layout.game_cards_view, this, true);
    }


    private void init() {
        inflate();
        setupMembers();
    }

    private void setupMembers() {
        buyGameCardsNowButton = (ImageView) findViewById(R.id.buyGameCardsNow);
    }

    public void setBuyGameCardsOnClikListener(OnClickListener listener) {
        buyGameCardsNowButton.setOnClickListener(listener);
    }

    /**
     * A true call builds a new animation that replaces any running one on the button, while false
     * removes it with clearAnimation.
     */
    public void blinkBuyButton(boolean blink) {
        if (blink) {
            // Start button blinking
            Animation blinkAnimation = new AlphaAnimation(1,0);
            // The button fades from opaque to transparent in 50 ms after a 20 ms offset, then
            // REVERSE with INFINITE repeats it back and forth until it is cleared.
            blinkAnimation.setDuration(50);
            blinkAnimation.setStartOffset(20);
            blinkAnimation.setRepeatMode(Animation.REVERSE);
            blinkAnimation.setRepeatCount(Animation.INFINITE);
            buyGameCardsNowButton.startAnimation(blinkAnimation);
        }
        else {
            buyGameCardsNowButton.clearAnimation();
        }
    }
}
