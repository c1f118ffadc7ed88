package com.jalnero.hitzee.views.lobbyarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;

/**
 * Lobby badge wrapping the my_game_cards_view layout; it shows how many game cards (credits) the
 * user has.
 */
public class MyGameCardsView extends RelativeLayout {

    private FontTextView myGameCardsNumber;

    public MyGameCardsView(Context context) {
        super(context);
        init();
    }

    public MyGameCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyGameCardsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.my_game_cards_view, this, true);
        myGameCardsNumber = (FontTextView) findViewById(R.id.myGameCardsNumber);
    }

    public void setMyGameCardsNumber(int number) {
        // Text rather than an int, which setText would read as a resource id.
        myGameCardsNumber.setText("" + number);
    }
}
