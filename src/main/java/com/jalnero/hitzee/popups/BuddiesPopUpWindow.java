package com.jalnero.hitzee.popups;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListView;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.adapters.FriendsAdapter;

import java.util.ArrayList;

/**
 * Custom pop up window for buddies.
 */
public class BuddiesPopUpWindow extends PopUpWindow {

    public BuddiesPopUpWindow(Activity a) {
        super(a);
    }

    public BuddiesPopUpWindow(Context context) {
        super(context);
    }

    public BuddiesPopUpWindow(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BuddiesPopUpWindow(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Method called to set the list of friends.
     *
     * @param friends: An arraylist of friends to show in the pop up
     */
    public void setFriends(ArrayList<FriendsAdapter.Friend> friends) {
        if (friends == null || friends.isEmpty()) {
            // Dismiss the dialog if there are no data yet
            this.dismiss();
            return;
        }

        ListView listView = (ListView) getLayoutInflater().inflate(R.layout.invite_buddies_list, null);
        FriendsAdapter adapter = new FriendsAdapter(getContext(), friends, false);
        listView.setAdapter(adapter);

        this.addContent(listView);
    }
}
