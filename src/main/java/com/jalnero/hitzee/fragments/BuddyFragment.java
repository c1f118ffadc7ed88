/*
 * Shows the user's buddies and sends a chosen one when the user confirms. onCreateView inflates
 * the invite-friends layout, titles it "Buddies" and sends GetBuddiesCommand with this fragment as
 * listener. onResponse wraps the returned array in a BuddiesAdapter and attaches it to the list.
 * Pressing OK sends SetBuddyCommand for a marked buddy and then swaps the content frame to the
 * main page fragment.
 */
package com.jalnero.hitzee.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Response;
import com.jalnero.hitzee.MainActivity;
import com.jalnero.hitzee.R;
import com.jalnero.hitzee.adapters.BuddiesAdapter;
import com.jalnero.hitzee.adapters.FriendsAdapter;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.objects.clientside.BuddyData;
import com.jalnero.hitzee.objects.commands.GetBuddiesCommand;
import com.jalnero.hitzee.objects.commands.SetBuddyCommand;
import com.jalnero.hitzee.utils.FragmentTransactionUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * this class shows invitation system for the user to invite his friends buddies.
 *
 */
public class BuddyFragment extends BaseFragment implements View.OnClickListener, Response.Listener<BuddyData[]> {

    private static final String TAG = BuddyFragment.class.getSimpleName();

    private ListView buddyList;

    private ArrayList<FriendsAdapter.Friend> data;

    private BuddiesAdapter buddiesAdapter;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invite_friends_fragment, container, false);
        View okButton = view.findViewById(R.id.ok_btn);
        okButton.setOnClickListener(this);
        FontTextView textView = (FontTextView) view.findViewById(R.id.right_header);
        // The header text is a literal rather than a string resource.
        textView.setText("Buddies");
        buddyList = (ListView) view.findViewById(R.id.friends_list);
        GetBuddiesCommand command = new GetBuddiesCommand();
        // onClick sends a buddy from buddiesAdapter, which is set only in onResponse to this
        // command.
        command.sendCommand(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok_btn: {
                // Only the first buddy marked isBuddy is sent. The break ends the loop after it,
                // even when its id throws NumberFormatException and is only logged. Before the
                // buddies have arrived there is none to send.
                if (buddiesAdapter != null) {
                    for (BuddyData buddy : buddiesAdapter.getData()) {
                        if (buddy.isBuddy()) {
                            try {
                                SetBuddyCommand command = new SetBuddyCommand(buddy.getBuddyId());
                                // The command is sent with a null listener, so the screen moves on
                                // without waiting for a reply.
                                command.sendCommand(null);
                            } catch (NumberFormatException ex) {
                                Log.d("buddyId", "onClick ", ex);
                            }
                            break;
                        }
                    }
                }
                // An existing main page fragment found by its tag is reused, and a new one is
                // created only when none is registered.
                Fragment mainPageFragment = getFragmentManager().findFragmentByTag(MainActivity.MAIN_PAGE_FRAGMENT_TAG);
                if(mainPageFragment == null)
                {
                	mainPageFragment = new MainPageFragment();
                }
            	// Navigation happens whether or not a buddy was sent.
            	FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_content_frame, mainPageFragment, false, MainActivity.MAIN_PAGE_FRAGMENT_TAG);
                break;
            }
        }
    }

    @Override
    public void onResponse(BuddyData[] response) {
        // Arrays.asList gives a fixed-size list backed by the response array. Each response
        // replaces the adapter, and with it the data that onClick reads.
        buddiesAdapter = new BuddiesAdapter(getMainActivity(), Arrays.asList(response), true);
        buddyList.setAdapter(buddiesAdapter);
    }

}
