/*
 * Side menu with a drawer list and three large image icons. When inflation finishes,
 * onFinishInflate caches the child views. Depending on UserHelper.isUs(), it either starts
 * downloads for two icons from constant URLs or hides those two and shows the third. Callers then
 * wire the list adapter, item clicks and a single icon click listener. These setters use fields
 * that are filled only in onFinishInflate, so they must be called after it.
 */
package com.jalnero.hitzee.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.adapters.DrawerListAdapter;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.DownloadImageTask;
import com.jalnero.hitzee.utils.UserHelper;

public class LeftMenuView extends LinearLayout {
    private View mainEvent;
    private View bonusBuddies;
    private View nonUsBonusBuddies;
    private ListView mListView;

    public LeftMenuView(Context context) {
        super(context);
        inflate();
    }

    public LeftMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    public LeftMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    @TargetApi(21)
    public LeftMenuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate();
    }

    private void inflate() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The layout is attached with this view as its parent, so its children can be found with
        // findViewById in onFinishInflate.
        inflater.inflate(R.layout.left_menu_view, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mListView = (ListView) findViewById(R.id.drawer_list);
        mainEvent = findViewById(R.id.main_event);
        bonusBuddies = findViewById(R.id.bonus_buddies);
        nonUsBonusBuddies = findViewById(R.id.non_us_bonus_buddies);

        if (UserHelper.isUs()) { // Only download main contest and buddies picture if in us
            // Each task gets its target view, cast to ImageView, and is executed with one URL. The
            // casts need main_event and bonus_buddies to be ImageViews.
            new DownloadImageTask((ImageView) mainEvent).execute(Constants.MAIN_CONTEST_IMAGE_URL);
            new DownloadImageTask((ImageView) bonusBuddies).execute(Constants.BUDDIES_IMAGE_URL);
        } else {
            // GONE removes the two icons from layout, so they take no space, and no download
            // starts in this branch.
            mainEvent.setVisibility(GONE);
            bonusBuddies.setVisibility(GONE);
            nonUsBonusBuddies.setVisibility(View.VISIBLE);
        }

    }

    public void setAdapter(DrawerListAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListView.setOnItemClickListener(listener);
    }

    public void setBigIconsClickListener(OnClickListener listener) {
        // All three icons share one listener, hidden ones included, so the listener must tell them
        // apart by the clicked view.
        mainEvent.setOnClickListener(listener);
        bonusBuddies.setOnClickListener(listener);
        nonUsBonusBuddies.setOnClickListener(listener);
    }
}
