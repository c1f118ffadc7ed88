/*
 * A LinearLayout that inflates a prize table layout into itself and shows an array of
 * MainPrizeListItem rows through a MainPrizeAdapter on an inner ListView. Every constructor
 * inflates the layout, so the header is ready before any public method runs.
 */
package com.jalnero.hitzee.views.mainprize;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.adapters.MainPrizeAdapter;

import java.util.ArrayList;

public class MainPrizeListView extends LinearLayout  {

    private ListView listView;
    private ArrayList<MainPrizeListItem> mainPrizes;
    private View tableHeader;

    public MainPrizeListView(Context context) {
        super(context);
        inflate();
    }

    public MainPrizeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public MainPrizeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MainPrizeListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate();
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this view; the
     * header reference is then cached for hideTableHeader.
     */
    private void inflate() {
        LayoutInflater.from(getContext()).inflate(R.layout.main_prize, this, true);
        tableHeader = findViewById(R.id.table_header);
    }

    /**
     * GONE also frees the header's layout space, unlike INVISIBLE.
     */
    public void hideTableHeader() {
        tableHeader.setVisibility(GONE);
    }

    /**
     * Each call builds a fresh adapter, so earlier rows are replaced rather than appended to.
     */
    public void setData(MainPrizeListItem[] mainPrizeListItems) {

        listView = (ListView) findViewById(R.id.main_prize_list_view);
        listView.setAdapter(new MainPrizeAdapter(getContext(), mainPrizeListItems));
    }
}
