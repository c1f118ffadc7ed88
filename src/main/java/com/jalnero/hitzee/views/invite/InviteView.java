/*
 * Lets the user pick friends from the Facebook invitable-friends list and send them an invite
 * through SendRequestActivity, with a switch that checks or unchecks every row and a button that
 * opens the buddy advert fragment. The host context must be MainActivity, since every constructor
 * casts it. init fetches the friends asynchronously, and its callback rebuilds data and
 * friendsAdapter, which onCheckedChanged and invite then use. Neither of those changes the list
 * until that callback has run, and invite reads the adapter's checkbox states by position
 * alongside data.
 */
package com.jalnero.hitzee.views.invite;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.jalnero.hitzee.MainActivity;
import com.jalnero.hitzee.R;
import com.jalnero.hitzee.SendRequestActivity;
import com.jalnero.hitzee.adapters.FriendsAdapter;
import com.jalnero.hitzee.ga.GoogleAnalyticsTracker;
import com.jalnero.hitzee.utils.Blinker;
import com.jalnero.hitzee.utils.FragmentTransactionUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InviteView extends LinearLayout implements AdapterView.OnItemSelectedListener,CompoundButton.OnCheckedChangeListener,View.OnClickListener {

    private ImageView mBuddyButton;
    private Switch mInviteAll;
    private ListView mListView;


    /**
     * Null until the first Graph response; replaced on every response together with data.
     */
    private FriendsAdapter friendsAdapter;
    private Blinker buddyButtonBlinker;
    private EditText mEditText;
    /**
     * The same list the adapter was built from, so index i here matches checkbox state i in the
     * adapter.
     */
    private ArrayList<FriendsAdapter.Friend> data;
    private GoogleAnalyticsTracker tracker;

    /**
     * Holds the context cast to MainActivity; the cast throws if the view is inflated under any
     * other activity.
     */
    private MainActivity mainActivity;

    public InviteView(Context context) {
        super(context);
        mainActivity=(MainActivity)context;
        inflate();
    }


    public InviteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mainActivity=(MainActivity)context;
        inflate();
    }

    public InviteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mainActivity=(MainActivity)context;
        inflate();
    }

    @TargetApi(21)
    public InviteView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mainActivity=(MainActivity)context;
        inflate();
    }

    /**
     * Attaches the layout to this view and fetches the analytics tracker before setMembers looks
     * up children and registers this view as click and switch listener.
     */
    public void inflate() {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.invite_invite, this, true);
        tracker =GoogleAnalyticsTracker.getInstance(mainActivity);

        setMembers();
    }

    public FriendsAdapter getFriendsAdapter() {
        return friendsAdapter;
    }
    public  ArrayList<FriendsAdapter.Friend> getData(){
       return  data;
    }

    private void setMembers() {
        mBuddyButton = (ImageView) findViewById(R.id.buddy_button);
        mBuddyButton.setOnClickListener(this);
        // The blinker is tied to the buddy button and is told of each click in onClick.
        buddyButtonBlinker = new Blinker(mBuddyButton, getResources().getString(R.string.info_button_cliked));
        mInviteAll=(Switch) findViewById(R.id.all_friends);
        mInviteAll.setOnCheckedChangeListener(this);
        mListView=(ListView)findViewById(R.id.invite_list_view);
        mEditText=(EditText)findViewById(R.id.input_search);
    }

    public void init () {

        Bundle params = new Bundle();
        // Asks for up to 5000 friends in one page; no further pages are requested.
        params.putString("limit", "5000");

        new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/invitable_friends",
                params,
                HttpMethod.GET,
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {

                        data=new ArrayList<FriendsAdapter.Friend>();
                        try {
                            JSONArray friendsArray= response.getJSONObject().getJSONArray("data");

                            Log.i("No invitable Friends=",""+friendsArray.length());
                            for (int i = 0; i < friendsArray.length(); i++) {
                                try {
                                    JSONObject fbObject = friendsArray.getJSONObject(i);
                                    String friendName=fbObject.getString("name");
                                    String friendID=fbObject.getString("id");

                                    // The picture URL is nested under picture.data.url; if name,
                                    // id or this path is missing, the inner catch drops only that
                                    // friend and the loop goes on.
                                    String pictureUrl =  fbObject.getJSONObject("picture").getJSONObject("data").getString("url");
                                    data.add(new FriendsAdapter.Friend(friendID,friendName,pictureUrl,false));


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }


                        } catch (JSONException e) {
                            // Reached when the response has no data array; data then stays empty.
                            Log.d("Invite Json",e.getMessage());
                        }

                        // Runs even when parsing failed, so the list then shows empty instead of
                        // keeping stale rows. The invite-all switch may have been set before.
                        friendsAdapter=new FriendsAdapter(getContext(), data,false);
                        friendsAdapter.setAllCheckBoxStates(mInviteAll.isChecked());
                        mListView.setAdapter(friendsAdapter);


                    }
                }
        ).executeAsync();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every toggle is tracked, including those made before the friends have loaded.
        tracker.trackEvent("Invite /Bonus Friends","Invite all",""+isChecked);
        // Before the friends have loaded there is no adapter; they load with the switch's state.
        if (friendsAdapter != null) {
            friendsAdapter.setAllCheckBoxStates(isChecked);
            friendsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Collects the ids of checked friends in list order, keeps only the first 50, joins them with
     * commas into the "id" extra and starts SendRequestActivity from MainActivity with request
     * code 0, so the result returns to MainActivity. For example, with 60 friends checked, the
     * first 50 in list order are sent and the other 10 are left out. Does nothing before the
     * friend list has loaded.
     */
    public void invite() {
        ArrayList<String> inviteFriendIDsList=new ArrayList<String>();
        int i=0;
        if (friendsAdapter != null && friendsAdapter.getData()!=null) {
            for(FriendsAdapter.Friend friend:  data) {
                // at most 50 friends per request
                if (friendsAdapter.getCheckBoxStates()[i]) {
                    if (inviteFriendIDsList.size() < 50)
                       inviteFriendIDsList.add(friend.getId());

                }
                // Counts every friend of the whole list, checked or not, so i stays aligned with
                // the adapter's checkbox states.
                i++;
            }
            Intent intent = new Intent(getContext(),SendRequestActivity.class);
            Bundle b = new Bundle();
            b.putString("id", TextUtils.join(",", inviteFriendIDsList));
            intent.putExtras(b);
            mainActivity.startActivityForResult(intent, 0);

        }
    }

    @Override
    public void onClick(View v) {
        Activity activity = (Activity)getContext();
        // The blinker is notified before navigation; the fragment then replaces the main content
        // frame, as in BuddyView.
        buddyButtonBlinker.clickEvent();
        saveInfoButtonClick();
        Fragment inviteFragment = Fragment.instantiate(activity, "com.jalnero.hitzee.views.BuddyAdvertFragment");
        FragmentTransactionUtils.replaceFragment(activity.getFragmentManager() , R.id.main_content_frame, inviteFragment, true, inviteFragment.getClass().getName());
    }


    private void startInfoButtonBlinkingIfNecessary() {
    }

    private void saveInfoButtonClick() {
    }


}
