/*
 * Shows a friend-invite screen whose OK button sends a Facebook game request and closes the
 * screen. onCreateView inflates the layout, wires the OK button to this fragment and keeps the
 * friends ListView. onClick then gathers the ids of friends flagged for invitation from the data
 * list, builds a game request addressed to them and shows it in a GameRequestDialog.
 */
package com.jalnero.hitzee.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;
import com.jalnero.hitzee.R;
import com.jalnero.hitzee.adapters.FriendsAdapter;
import com.jalnero.hitzee.components.FontTextView;

import java.util.ArrayList;

public class InviteFriendsFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = InviteFriendsFragment.class.getSimpleName();
    private ListView friendsList;
    private FriendsAdapter friendsAdapter;
    private ArrayList<FriendsAdapter.Friend> data;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.invite_friends_fragment, container, false);
        View okBtn = view.findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(this);
        FontTextView fontTextView = (FontTextView) view.findViewById(R.id.right_header);
        fontTextView.setText("InviteView");
        friendsList = (ListView) view.findViewById(R.id.friends_list);

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok_btn:
                // When no friend data is held, no request dialog is shown, but the fragment is
                // still popped below.
                if (data != null) {
                    ArrayList<String> ids = new ArrayList<>();

                    for (FriendsAdapter.Friend friend : data) {
                        if (friend.isInvite()) {
                            // The size check caps the recipients at 49: once 49 ids are collected,
                            // later flagged friends are skipped, so with 60 flagged friends only
                            // the first 49 in list order are invited.
                            if (ids.size() < 49) {
                                ids.add(friend.getId());
                            }
                        }
                    }

                    GameRequestDialog requestDialog = new GameRequestDialog(getMainActivity());
                    GameRequestContent content = new GameRequestContent.Builder()
                            .setMessage("Come play this level with me")
                            .setTo(ids.toString())
                            .setActionType(GameRequestContent.ActionType.SEND)
                            .setObjectId("YOUR_OBJECT_ID")
                            .build();
                    requestDialog.show(content);
                }
                // This runs whether or not a dialog was shown, so the OK button always removes
                // this fragment from the back stack immediately.
                getFragmentManager().popBackStackImmediate();
                break;

            default:
                break;
        }
    }

}
