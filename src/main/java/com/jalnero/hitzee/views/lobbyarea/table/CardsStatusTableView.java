package com.jalnero.hitzee.views.lobbyarea.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalnero.hitzee.R;

/**
 * Lobby table of the user's cards: a header row over a list whose rows are CardTableRowViews.
 */
public class CardsStatusTableView extends LinearLayout {

    private ListView cardsListView;

    public CardsStatusTableView(Context context) {
        super(context);
        inflate();
    }

    public CardsStatusTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public CardsStatusTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    /**
     * Every constructor runs this, so the list exists as soon as the view is inflated.
     */
    private void inflate() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.cards_status_table_view, this, true);
        cardsListView = (ListView) findViewById(R.id.cards_list_view);
    }

    public ListView getCardsListView() {
        return cardsListView;
    }
}
