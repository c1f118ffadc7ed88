/*
 * Shows the current contest leaderboard as a list, under a heading whose outcome label depends on
 * an OutcomeLabelStyle, with a switch that limits the board to friends. inflate builds the layout,
 * seeds the switch from HitzeeSettings and installs this view as its listener. setData then binds
 * rows to the list through a ContestTopAdapter. When the switch flips, onCheckedChanged records an
 * analytics event, stores the new friends-only choice with a SetUserSettingsCommand, and requests
 * fresh records for the current week through a BookOfRecordsCommand that is given the adapter
 * passed in at construction.
 */
package com.jalnero.hitzee.views.contest;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.adapters.BookOfRecordsTabsAdapter;
import com.jalnero.hitzee.adapters.ContestTopAdapter;
import com.jalnero.hitzee.ga.GoogleAnalyticsTracker;
import com.jalnero.hitzee.objects.ModelObject.Views.ContestData;
import com.jalnero.hitzee.objects.clientside.CurrentTopData;
import com.jalnero.hitzee.objects.clientside.TopData;
import com.jalnero.hitzee.objects.commands.BookOfRecordsCommand;
import com.jalnero.hitzee.objects.commands.SetUserSettingsCommand;
import com.jalnero.hitzee.utils.HitzeeSettings;

import java.util.ArrayList;

public class CurrentTopView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    private ListView mListView;

    private Switch friendOnlyCheckBox;

    private ArrayList<TopData> mCurrentTopData;

    /**
     * Chooses the outcome heading text in inflate. Default also hides the friends-only switch, and
     * Points keeps both the layout's own heading and the switch.
     */
    public enum OutcomeLabelStyle {
        Default,
        Circles,
        Pyramid,
        Ladders,
        Hittingo,
        Points,
    }

    BookOfRecordsTabsAdapter mAdapter = null;

    public CurrentTopView(Context context) {
        super(context);
        inflate();
    }
    /**
     * Field initializers run before each constructor body, so inflate called from the layout
     * constructors always sees Default here.
     */
    private OutcomeLabelStyle outcomeLabelStyle = OutcomeLabelStyle.Default;

    private GoogleAnalyticsTracker tracker;

    public CurrentTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public CurrentTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    @TargetApi(21)
    public CurrentTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate();
    }

    /**
     * The only constructor that sets mAdapter and tracker, which onCheckedChanged uses; the other
     * constructors leave both null. A null style keeps Default.
     */
    public CurrentTopView(Context context, BookOfRecordsTabsAdapter adapter, OutcomeLabelStyle outcomeLabelStyle) {
        super(context);
        if (outcomeLabelStyle != null){
            this.outcomeLabelStyle = outcomeLabelStyle;
        }
        mAdapter = adapter;
        tracker = GoogleAnalyticsTracker.getInstance(context);
        // Must come after the style is stored, because inflate reads outcomeLabelStyle to choose
        // the heading text and whether the switch is shown.
        inflate();
    }


    private void inflate(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.current_top_view, this, true);

        friendOnlyCheckBox = (Switch)this.findViewById(R.id.friends_only);
        // Set before the listener is attached at the end of inflate, so restoring the saved value
        // does not fire onCheckedChanged or send any commands.
        friendOnlyCheckBox.setChecked(HitzeeSettings.getBookOfRecordsFriendsOnly());

        //Set text differrently depending on game
        TextView outcomeTextView = (TextView)this.findViewById(R.id.outcome);
        switch (outcomeLabelStyle){
            case Circles:
                outcomeTextView.setText(R.string.current_top_outcome_circles);
                break;
            case Pyramid:
                outcomeTextView.setText(R.string.current_top_outcome_pyramid);
                break;
            case Ladders:
                outcomeTextView.setText(R.string.current_top_outcome_ladders);
                break;
            case Hittingo:
                outcomeTextView.setText(R.string.current_top_outcome_hittingo);
                break;
            case Points:
                //Keep the default for now
                break;
            // Only Default reaches here, since every other enum value has its own case; the
            // heading keeps the layout's text.
            default:
                friendOnlyCheckBox.setVisibility(GONE);
                break;
        }

        setFriendOnlyCheckBoxChangeListener(this);
    }

    public void init(ArrayList<CurrentTopData> topData){

    }

    public void setData(ContestData.CurrentTopRow[] items){
        mListView = (ListView)this.findViewById(R.id.top_3_list_view);
        mListView.setAdapter(new ContestTopAdapter(getContext(), items));
    }

    /**
     * A CompoundButton holds one change listener, so passing another listener here replaces this
     * view's own onCheckedChanged handling.
     */
    public void setFriendOnlyCheckBoxChangeListener(CompoundButton.OnCheckedChangeListener listner) {
        friendOnlyCheckBox.setOnCheckedChangeListener(listner);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The action is the style name followed by tab, so Circles gives Circlestab, and the label
        // is the string true or false.
        tracker.trackEvent(this.getClass().getSimpleName(), outcomeLabelStyle + "tab", isChecked + "");
        //Send up command to set checkbox
        SetUserSettingsCommand command = new SetUserSettingsCommand(false, isChecked);
        command.sendCommand(null, null);

        // Refetches records for the week number held in HitzeeSettings, passing mAdapter to the
        // command so the result can reach the tabs.
        BookOfRecordsCommand boRCommand = new BookOfRecordsCommand(HitzeeSettings.getWeekNo(), true);
        boRCommand.sendCommand(mAdapter);
    }
}
