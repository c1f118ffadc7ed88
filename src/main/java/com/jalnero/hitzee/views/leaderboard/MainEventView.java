/*
 * Shows the main-event points leaderboard with a week spinner and a friends-only switch, plus a
 * contest image and label shown only when UserHelper.isUs is true. After construction, init must
 * be called: it fills the spinner with weeks 1 to the stored WeekNo, newest first, restores the
 * saved friends-only state, stores the rules listener and only then attaches the switch listener.
 * Picking a week or toggling the switch sends a LeaderBoardCommand for the selected week, and
 * onResponse replaces the list adapter with the reply's points.
 */
package com.jalnero.hitzee.views.leaderboard;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;

import com.android.volley.Response;
import com.jalnero.hitzee.R;
import com.jalnero.hitzee.adapters.LeaderBoardRowAdapter;
import com.jalnero.hitzee.components.week.WeekSpinnerAdapter;
import com.jalnero.hitzee.components.week.WeekSpinnerItem;
import com.jalnero.hitzee.ga.GoogleAnalyticsTracker;
import com.jalnero.hitzee.objects.ModelObject.Views.LeaderBoardData;
import com.jalnero.hitzee.objects.commands.LeaderBoardCommand;
import com.jalnero.hitzee.objects.commands.SetUserSettingsCommand;
import com.jalnero.hitzee.utils.HitzeeSettings;
import com.jalnero.hitzee.utils.UserHelper;
import com.jalnero.hitzee.views.contest.WelcomeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MainEventView extends LinearLayout implements AdapterView.OnItemSelectedListener,CompoundButton.OnCheckedChangeListener,Response.Listener<LeaderBoardData>{
    private Spinner leaderWeekSpinner;
    private ListView mListView;
    private Switch friendOnlyCheckBox;
    private WelcomeView.WelcomeListener mTCListener;
    /**
     * Current week read in setMembers; stays 0 if the setting is not a number, which leaves the
     * spinner empty.
     */
    private int weekNo=0;
    private GoogleAnalyticsTracker tracker;
    /**
     * Set only by the two-argument constructor and passed on to every LeaderBoardCommand; the
     * AttributeSet constructors leave it 0 and the tracker null.
     */
    private int type;

    public MainEventView(Context context,int type) {
        super(context);
        tracker = GoogleAnalyticsTracker.getInstance(context);
        this.type=type;
        inflate();
    }
    public MainEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }
    public MainEventView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }
    @TargetApi(21)
    public MainEventView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate();
    }

    public Spinner getLeaderWeekSpinner() {
        return leaderWeekSpinner;
    }

    public void setTCListener(WelcomeView.WelcomeListener listener) { mTCListener = listener; }


    private void inflate() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.leaderboard_mainevent, this, true);
        if (UserHelper.isUs()) {
            ImageView contestImage = (ImageView) findViewById(R.id.state_contest_image);
            contestImage.setVisibility(VISIBLE);
            // Clicks go to the listener set through init or setTCListener, so one of them must
            // have run first.
            contestImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTCListener.onRulesClick();
                }
            });
            findViewById(R.id.state_contest_label).setVisibility(VISIBLE);
        }else {
            // INVISIBLE keeps the image's space in the layout, while the label is removed entirely
            // with GONE.
            findViewById(R.id.state_contest_image).setVisibility(INVISIBLE);

            findViewById(R.id.state_contest_label).setVisibility(GONE);

        }

    }
    private void setMembers() {
        try{
            weekNo= Integer.parseInt(HitzeeSettings.getInstance().getString("WeekNo"));

        }catch (Exception e)
        {
            Log.d("WeekNo", HitzeeSettings.getInstance().getString("WeekNo") + " NAN");
        }
        leaderWeekSpinner = (Spinner)findViewById(R.id.leader_weekSpinner);
        ArrayList<WeekSpinnerItem> weeks = new ArrayList<>();
        // With WeekNo 5 this builds weeks 1 to 5; the sort below turns them into 5, 4, 3, 2, 1, so
        // position 0 is the current week.
        for (int i=1;i<=weekNo;i++) {
            weeks.add(new WeekSpinnerItem(i));
        }

        // newest week first
        Collections.sort(weeks, new Comparator<WeekSpinnerItem>() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public int compare(WeekSpinnerItem lhs, WeekSpinnerItem rhs) {
                return Integer.compare(rhs.getWeekNumber(), lhs.getWeekNumber());
            }
        });
        WeekSpinnerAdapter weekSpinnerAdapter=new WeekSpinnerAdapter(this.getContext(),weeks);
        leaderWeekSpinner.setAdapter(weekSpinnerAdapter);
        leaderWeekSpinner.setOnItemSelectedListener(this);
        friendOnlyCheckBox=(Switch) findViewById(R.id.friends_only);
        // Set while no change listener is attached yet, so restoring the saved value neither
        // tracks an event nor sends settings or a request; init attaches the listener afterwards.
        friendOnlyCheckBox.setChecked(HitzeeSettings.getWallOfFameFriendsOnly());
    }
    public void init(final WelcomeView.WelcomeListener listener) {
        setMembers();
        setTCListener(listener);
        setFriendOnlyCheckBoxChangeListener(this);
    }
    private void setSpan(SpannableString spans, String spanText,ClickableSpan cs) {
        int firstIndex = spans.toString().indexOf(spanText);
        if (firstIndex >0) {
            spans.setSpan(cs, firstIndex, firstIndex + spanText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spans.setSpan(new ForegroundColorSpan(Color.YELLOW), firstIndex, firstIndex + spanText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // spinner positions count back from the current week
        int weekNo= Integer.parseInt(HitzeeSettings.getInstance().getString("WeekNo"));
        // Re-reads WeekNo instead of the field; with WeekNo 5, position 2 requests week 3 with the
        // flag false, and only position 0 passes true.
        LeaderBoardCommand command = new LeaderBoardCommand(weekNo - position, (0 == position),type);
        command.sendCommand(this);
    }
    @Override
    public void onResponse(LeaderBoardData response) {
        // A null reply leaves the shown list; otherwise a new adapter over the reply's points
        // replaces the old one.
        if(response!=null) {
            mListView = (ListView)findViewById(R.id.leaderboard_mainevent_list_view);
            LeaderBoardRowAdapter adapter = new LeaderBoardRowAdapter(response.getmPoints(), getContext(), true);
            adapter.notifyDataSetChanged();
            mListView.setAdapter(adapter);
        }
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        tracker.trackEvent("LeaderBoard","MainEventFriendOnly",""+isChecked);
        // Saves the friends-only choice without a listener for the reply, then reloads the
        // selected week using the weekNo field, so position p again maps to week weekNo minus p.
        SetUserSettingsCommand sc=new SetUserSettingsCommand(isChecked,false);
        sc.sendCommand(null,null);
        LeaderBoardCommand command = new LeaderBoardCommand(weekNo - leaderWeekSpinner.getSelectedItemPosition(), (leaderWeekSpinner.getSelectedItemPosition() == 0),type);
        command.sendCommand(this);


    }


    /**
     * init registers this view here; passing another listener replaces it, and this view then no
     * longer saves the setting or reloads on toggles.
     */
    public void setFriendOnlyCheckBoxChangeListener(CompoundButton.OnCheckedChangeListener  listener) {

        friendOnlyCheckBox.setOnCheckedChangeListener(listener);
    }
}
