/*
 * A LinearLayout that inflates a winners layout and fills its list from a remote request. Callers
 * must call init after construction, because the constructors only inflate. init sends a
 * WallOfFameCommand with this view as both the success and the error listener. When the response
 * arrives, its winners are sorted and handed to a WallOfFameRowsAdapter on the inner ListView.
 */
package com.jalnero.hitzee.views.walloffame;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnero.hitzee.R;
import com.jalnero.hitzee.adapters.WallOfFameRowsAdapter;
import com.jalnero.hitzee.objects.ModelObject.Views.WallOfFameData;
import com.jalnero.hitzee.objects.commands.WallOfFameCommand;

import java.util.ArrayList;
import java.util.Arrays;

public class WallOfFameView extends LinearLayout implements Response.Listener<WallOfFameData>, Response.ErrorListener {

    private ListView mListView;

    public WallOfFameView(Context context) {
        super(context);
        inflate();
    }

    public WallOfFameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public WallOfFameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WallOfFameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate();
    }

    private void inflate() {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.hitzee_winners_view, this, true);
    }

    /**
     * Starts the request. Results come back through onResponse, so the list stays empty until
     * then.
     */
    public void init() {
        WallOfFameCommand command = new WallOfFameCommand();
        command.sendCommand(this);
    }

    @Override
    public void onResponse(WallOfFameData response) {

        // A null response is ignored, and the list keeps whatever it last showed.
        if (response != null) {
            mListView = (ListView) findViewById(R.id.top_3_list_view);

            ArrayList<WallOfFameData.Winner> winners = response.getWinners();
            // The array is sized exactly to the list, so toArray fills this array rather than
            // allocating a new one.
            WallOfFameData.Winner[] winnersArray = new WallOfFameData.Winner[winners.size()];
            winners.toArray(winnersArray);

            // Sorts by Winner's natural ordering, so Winner must implement Comparable. Equal
            // winners keep their original relative order, because object sorting is stable.
            Arrays.sort(winnersArray);
            // show the winners in sorted order
            winners = new ArrayList<>(Arrays.asList(winnersArray));

            WallOfFameRowsAdapter adapter = new WallOfFameRowsAdapter(winners, getContext());
            adapter.notifyDataSetChanged();
            mListView.setAdapter(adapter);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
