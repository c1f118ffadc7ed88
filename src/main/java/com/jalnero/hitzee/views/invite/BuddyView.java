/*
 * Shows a list of users with their positions in two weeks, loaded through ReverseBuddiesCommand,
 * plus a button that opens the buddy advert fragment. The constructors only inflate the layout and
 * wire the button. The request is sent only when a caller invokes init, and the reply arrives in
 * onResponse, which folds each pair of entries into one row and sets a new adapter on the list.
 */
package com.jalnero.hitzee.views.invite;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Response;
import com.jalnero.hitzee.R;
import com.jalnero.hitzee.adapters.ReverseBuddyAdapter;
import com.jalnero.hitzee.objects.ModelObject.Views.ReverseBuddyData;
import com.jalnero.hitzee.objects.ModelObject.Views.ReverseBuddyDataPrepared;
import com.jalnero.hitzee.objects.commands.ReverseBuddiesCommand;
import com.jalnero.hitzee.utils.FragmentTransactionUtils;

import java.util.ArrayList;

public class BuddyView extends LinearLayout implements AdapterView.OnItemSelectedListener, Response.Listener<ReverseBuddyData[]>, View.OnClickListener {

    private ImageView mBuddyButton;
    private ListView mListView;

    public BuddyView(Context context) {
        super(context);
        inflate();
    }



    public BuddyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public BuddyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    @TargetApi(21)
    public BuddyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate();
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Every constructor ends here, so the layout is attached to this view (attachToRoot true)
     * before setMembers looks up its children by id.
     */
    private void inflate() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.invite_boddies, this, true);
        setMembers();
    }

    private void setMembers() {
        mListView = (ListView)findViewById(R.id.reverse_buddies_list_view);
        mBuddyButton = (ImageView) findViewById(R.id.buddy_button);
        mBuddyButton.setOnClickListener(this);
    }

    /**
     * Sends the request with this view as the Volley listener; nothing is shown until onResponse
     * runs, and calling it again replaces the adapter with a fresh one.
     */
    public void init() {
        ReverseBuddiesCommand rc = new ReverseBuddiesCommand();
        rc.sendCommand(this);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    @Override
    public void onResponse(ReverseBuddyData[] response) {
        // A null reply leaves whatever list is already shown.
        if(response!=null) {

            ArrayList<ReverseBuddyDataPrepared> data=new ArrayList<>();
            String currentWeekPosition="";
            String previousWeekPosition="";

            // entries come in pairs per user, one for each of the two weeks
            for (int i = 0; i < response.length-1; i=i+2) {
                // The entry with week number 1 supplies the current position and its partner the
                // previous one, so a pair (week 2, position 7) then (week 1, position 3) gives
                // current "3" and previous "7". The name and country code come from the pair's
                // first entry, and with an odd count the last, unpaired entry is skipped.
                if (response[i].getWeekNo()==1)
                {
                    currentWeekPosition=""+response[i].getPosition();
                    previousWeekPosition=""+response[i+1].getPosition();

                }
                else {
                    currentWeekPosition=""+response[i+1].getPosition();
                    previousWeekPosition=""+response[i].getPosition();

                }
                data.add(new ReverseBuddyDataPrepared(response[i].getUserName(),currentWeekPosition,previousWeekPosition,response[i].getIso()));
            }

            ReverseBuddyAdapter adapter = new ReverseBuddyAdapter(data,getContext());
            adapter.notifyDataSetChanged();
            mListView.setAdapter(adapter);
        }
    }


    @Override
    public void onClick(View v) {
        // Assumes the view is hosted directly by an Activity; the fragment is created by class
        // name and replaces the contents of the main content frame.
        Activity activity = (Activity)getContext();
        Fragment inviteFragment = Fragment.instantiate(activity, "com.jalnero.hitzee.views.BuddyAdvertFragment");
        FragmentTransactionUtils.replaceFragment(activity.getFragmentManager() , R.id.main_content_frame, inviteFragment, true, inviteFragment.getClass().getName());
    }
}
