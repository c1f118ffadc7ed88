/*
 * Shows a coins leaderboard for the current week: init sends a LeaderBoardCommand with this view
 * as listener, and onResponse fills the list from the reply's coins.
 */
package com.jalnero.hitzee.views.leaderboard;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Response;
import com.jalnero.hitzee.R;
import com.jalnero.hitzee.adapters.LeaderBoardRowAdapter;
import com.jalnero.hitzee.ga.GoogleAnalyticsTracker;
import com.jalnero.hitzee.objects.ModelObject.Views.LeaderBoardData;
import com.jalnero.hitzee.objects.commands.LeaderBoardCommand;
import com.jalnero.hitzee.utils.HitzeeSettings;

public class GoldCoinsView extends LinearLayout implements Response.Listener<LeaderBoardData> {
    /**
     * Set only by the two-argument constructor and passed on to LeaderBoardCommand; the
     * AttributeSet constructors leave it 0 and the tracker null.
     */
    private int type;
    private ListView mListView;
    private GoogleAnalyticsTracker tracker;
    public GoldCoinsView(Context context, int type) {
        super(context);
        tracker =GoogleAnalyticsTracker.getInstance(context);
        this.type=type;
        inflate();
    }
    public GoldCoinsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }
    public GoldCoinsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }
    @TargetApi(21)
    public GoldCoinsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate();
    }
    private void inflate() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.leaderboard_coins, this, true);
    }
    public void init() {
        // The week comes from the stored WeekNo setting, and the flag is true, as MainEventView
        // passes for its newest week at spinner position 0.
        int weekNo= Integer.parseInt(HitzeeSettings.getInstance().getString("WeekNo"));
        LeaderBoardCommand command = new LeaderBoardCommand(weekNo, true,type);
        command.sendCommand(this);
    }
    @Override
    public void onResponse(LeaderBoardData response) {
        // A null reply leaves the list as it was; otherwise each reply sets a new adapter.
        if(response!=null) {
            mListView = (ListView)findViewById(R.id.leaderboard_coins_list_view);
            mListView.setAdapter(new LeaderBoardRowAdapter(response.getmCoins(), getContext(), false));
        }
    }
}
