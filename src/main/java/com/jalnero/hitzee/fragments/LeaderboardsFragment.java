/*
 * Shows leaderboards as tabs kept in step with a ViewPager, with a header that fades between a
 * title and a weekly countdown. onViewCreated builds the tabs and the pager, starts the cross-fade
 * and sends a command whose response fills in the week number, week name and timer. The tab chosen
 * by a tap moves the pager, and pager scrolling moves the tab. The leaderboard type must be set
 * with setType before the view is created, because both the tab titles and the adapter read it
 * there. Rules and terms clicks open the contest rules inside the app and the terms in an external
 * browser.
 */
package com.jalnero.hitzee.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.android.volley.Response;
import com.jalnero.hitzee.R;
import com.jalnero.hitzee.adapters.LeaderBoardTabsAdapter;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.objects.commands.FakeHitCommand;
import com.jalnero.hitzee.objects.serverside.GeneralGame;
import com.jalnero.hitzee.objects.serverside.WeakCountDownTimer;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.CrossFader;
import com.jalnero.hitzee.utils.CustomTabFactory;
import com.jalnero.hitzee.utils.FragmentTransactionUtils;
import com.jalnero.hitzee.views.TimeCounterView;
import com.jalnero.hitzee.views.contest.WelcomeView;

import java.util.ArrayList;

public class LeaderboardsFragment extends BaseFragment implements TabHost.OnTabChangeListener,
        ViewPager.OnPageChangeListener, WelcomeView.WelcomeListener, View.OnClickListener {
    private static final String TAG = LeaderboardsFragment.class.getSimpleName();
private TabHost mTabHost;
    private ViewPager mViewPager;
    private LeaderBoardTabsAdapter mAdapter = null;
    /**
     * Selects which event leaderboard is shown: 0, 1 and 2 each pick a different first-tab title,
     * and the value is also passed to the tabs adapter.
     */
    private int type;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.leaderboards_fragment, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both the tabs and the pager start on index 0 so they agree before any listener runs.
        initTabs(view, 0);
        initViewPager(view, 0);

        view.findViewById(R.id.ok_btn).setOnClickListener(this);

        View counterLayout = view.findViewById(R.id.counter_layout);

        final FontTextView weekTextView = (FontTextView) view.findViewById(R.id.week_text_view);
        final FontTextView weekIntervalTextView = (FontTextView) view.findViewById(R.id.week_interval_text_view);
        final TimeCounterView timeCounter = (TimeCounterView) view.findViewById(R.id.time_counter_view);

        ArrayList<View> crossFadingTitleItems = new ArrayList<>();
        crossFadingTitleItems.add(view.findViewById(R.id.leaderboard_title));
        crossFadingTitleItems.add(counterLayout);
        // The title view and the counter layout are handed to a CrossFader, which starts at once;
        // the numeric arguments are passed through as given.
        CrossFader crossFader = new CrossFader(500L, 500L, 5000L, crossFadingTitleItems);
        crossFader.startCrossFading();

        // fetch the current game and update the title with week number, week name and the countdown
        FakeHitCommand command = new FakeHitCommand();
        // The callback keeps the final view references captured above, so it updates these same
        // views whenever the response arrives.
        command.sendCommand(new Response.Listener<GeneralGame>() {
            @Override
            public void onResponse(GeneralGame response) {
                WeakCountDownTimer weakCountDownTimer = response.getWeakCountDownTimer();
                weekTextView.setText("Week " + weakCountDownTimer.getWeekNo());
                weekIntervalTextView.setText(weakCountDownTimer.getWeekName());
                timeCounter.init(weakCountDownTimer);
            }
        });
    }

    /**
     * Sets up the view pager with the tabs adapter
     *
     * @param view the root view
     */
    private void initViewPager(View view, int item) {

        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // The adapter receives this fragment, which implements WelcomeView.WelcomeListener, so the
        // rules and terms clicks from the pages land in onRulesClick and onTermsClick.
        mAdapter = new LeaderBoardTabsAdapter(getMainActivity(),this, type);

        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(item);

        mViewPager.setOnPageChangeListener(this);
    }

    private void initTabs(View view, int selectedTab) {

        mTabHost = (TabHost) view.findViewById(android.R.id.tabhost);
        mTabHost.setup();
        mTabHost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);
        // For a type other than 0, 1 or 2 no event tab is added, and only the gold coins tab
        // exists; for example type 1 gives the hitingo48 tab at index 0 and gold coins at index 1.
        switch (type) {
            case 0:
                addTab("tab1", getString(R.string.leader_board_main_event), true);
                break;
            case 1:
                addTab("tab1", getString(R.string.leader_board_hitingo48), true);
                break;
            case 2:
                addTab("tab1", getString(R.string.leader_board_wonderwall), true);
                break;
        }
        addTab("tab2", getString(R.string.leader_board_gold_coins), true);

        mTabHost.setOnTabChangedListener(this);
        mTabHost.setCurrentTab(selectedTab);
    }

    /**
     * Each tab uses a custom indicator view from tab_layout, and a CustomTabFactory supplies its
     * content, because the visible pages come from the ViewPager rather than the TabHost.
     */
    private void addTab(String tag, String title, boolean ignoreMargin) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View tabLayout = inflater.inflate(R.layout.tab_layout, null);
        FontTextView tabTitle = (FontTextView) tabLayout.findViewById(R.id.tab_title);

        // The margin reset edits the title's RelativeLayout params in place, so it relies on the
        // title sitting in a RelativeLayout within tab_layout.
        if (ignoreMargin) {
            RelativeLayout.LayoutParams fontTextViewLayoutParams = (RelativeLayout.LayoutParams) tabTitle.getLayoutParams();
            fontTextViewLayoutParams.setMargins(0, 0, 0, 0);
        }

        tabTitle.setText(title);

        TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tag).setIndicator(tabLayout);
        tabSpec.setContent(new CustomTabFactory(getActivity()));
        mTabHost.addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        track("LeaderBoard", "TabChange", tabId);

        // The current tab index is used as the pager position, which works because tabs and
        // adapter pages are meant to share the same order.
        int pos = mTabHost.getCurrentTab();

        // The null check covers the first setCurrentTab call in initTabs, which runs before
        // initViewPager has created the pager.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(pos);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The tab is synced to the pager's current item rather than to the scrolled position
        // argument, and this runs on every scroll callback during a swipe.
        int pos = mViewPager.getCurrentItem();
        if (mTabHost != null) {
            mTabHost.setCurrentTab(pos);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_btn:
                getFragmentManager().popBackStackImmediate();
                break;
        }
    }

    @Override
    public void onRulesClick() {
        // The mViewPager null check means the rules screen opens only after onViewCreated has
        // built the pager; it replaces the content of main_content_frame with a WebBrowserFragment
        // that loads the rules page.
        if (mViewPager != null) {
            FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_content_frame,
                    WebBrowserFragment.newWebBrowserFragment(getMainActivity(), Constants.RULES_URL, getResources().getString(R.string.contest_rules_title)), true, WebBrowserFragment.class.getName());
        }
    }

    @Override
    public void onTermsClick() {
        if (mViewPager != null) {
            // The terms page is handed to whatever app handles ACTION_VIEW for the terms link,
            // instead of being shown in this app.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.TC_URL));
            startActivity(browserIntent);

        }
    }

    public int getType() {
        return type;
    }

    /**
     * Must be called before the fragment's view is created; a later change does not rebuild the
     * tabs or the adapter.
     */
    public void setType(int type) {
        this.type = type;
    }

}
