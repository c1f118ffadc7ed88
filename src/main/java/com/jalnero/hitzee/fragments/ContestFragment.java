/*
 * Shows a contest screen made of four tabs over a ViewPager, with the tabs and pages kept in step
 * in both directions. The title cross-fades with a weekly countdown, and the contest name is
 * picked from contestType. onViewCreated builds the tabs, then the pager, then hands the pager's
 * adapter to a ContestCommand. Once that is done it starts the fade and asks a FakeHitCommand for
 * the week data. The reply fills the week labels and the counter. setType must be called before
 * the view is created, because contestType is read when the adapter is built and when the name is
 * set.
 */
package com.jalnero.hitzee.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;

import com.android.volley.Response;
import com.jalnero.hitzee.R;
import com.jalnero.hitzee.adapters.TabsAdapter;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.objects.commands.ContestCommand;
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

public class ContestFragment extends BaseFragment
        implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener, WelcomeView.WelcomeListener,
        View.OnClickListener {
    private static final String TAG = ContestFragment.class.getSimpleName();
    private TabHost mTabHost;
    private ViewPager mViewPager;
    private TabsAdapter mAdapter = null;

    /**
     * Defaults to 0. It is compared with Constants.HITINGO_TYPE and Constants.WONDERWALL_TYPE. If
     * neither matches, contest_name keeps the text from the layout.
     */
    private int contestType = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.contest_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tabs are added in the same order as the pager positions, so tab index N always matches
        // page N. onTabChanged and onPageScrolled both rely on this.
        initTabs(view, 0);
        initViewPager(view, 0);
        View okBtn = view.findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(this);
        // mAdapter is only assigned in initViewPager, so this command must come after that call or
        // it would receive null.
        ContestCommand contestCommand = new ContestCommand();
        contestCommand.sendCommand(mAdapter);

        final View timeCounterView = view.findViewById(R.id.counter_layout);
        final FontTextView weekTextView = (FontTextView) view.findViewById(R.id.week_text_view);
        final FontTextView weekIntervalTextView = (FontTextView) view.findViewById(R.id.week_interval_text_view);
        final TimeCounterView timeCounter = (TimeCounterView) view.findViewById(R.id.time_counter_view);

        // The title and the counter layout are handed to CrossFader in this order, so the two take
        // turns in the same screen area.
        ArrayList<View> crossFadingTitleItems = new ArrayList<>();
        crossFadingTitleItems.add(view.findViewById(R.id.title));
        crossFadingTitleItems.add(timeCounterView);
        CrossFader crossFader = new CrossFader(500L, 500L, 5000L, crossFadingTitleItems);
        crossFader.startCrossFading();

        // These are two separate checks rather than an if/else chain. At most one can match, since
        // each compares contestType with a different constant.
        if (contestType == Constants.HITINGO_TYPE) {
            ((FontTextView)view.findViewById(R.id.contest_name)).setText("HITINGO 48");
        }
        if (contestType == Constants.WONDERWALL_TYPE) {
            ((FontTextView)view.findViewById(R.id.contest_name)).setText("WONDER WALL");
        }

        FakeHitCommand hitCommand = new FakeHitCommand();
        // The reply arrives after onViewCreated has returned, so the views are captured as final
        // locals. The week number is shown with a "Week " prefix, for example "Week 3".
        hitCommand.sendCommand(new Response.Listener<GeneralGame>() {
            @Override
            public void onResponse(GeneralGame response) {
                WeakCountDownTimer weakCountDownTimer = response.getWeakCountDownTimer();
                weekTextView.setText("Week " + weakCountDownTimer.getWeekNo());
                weekIntervalTextView.setText(weakCountDownTimer.getWeekName());
                timeCounter.init(weakCountDownTimer);
            }
        });
    }

    private void initViewPager(View view, int item) {
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // The adapter receives contestType here. Changing the type with setType after this point
        // does not rebuild the pages.
        mAdapter = new TabsAdapter(getActivity(), this, contestType);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(item);
        mViewPager.setOnPageChangeListener(this);
    }

    private void initTabs(View view, int index) {
        mTabHost = (TabHost) view.findViewById(android.R.id.tabhost);
        mTabHost.setup();
        mTabHost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);

        addTab("tab1", getString(R.string.welcome_tab), true);
        addTab("tab2", getString(R.string.rules_tab), false);
        addTab("tab3", getString(R.string.current_top_tab), false);
        addTab("tab4", getString(R.string.previous_winners_tab), false);
        mTabHost.setOnTabChangedListener(this);
        mTabHost.setCurrentTab(index);
    }

    /**
     * Builds a tab indicator from tab_layout, inflated with no parent. The cast to
     * RelativeLayout.LayoutParams depends on tab_title sitting inside a RelativeLayout in that
     * layout. CustomTabFactory provides the tab's content view, while the visible pages come from
     * the ViewPager.
     */
    private void addTab(String tag, String title, boolean ignoreMargin) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.tab_layout, null);
        FontTextView tabView = (FontTextView) view.findViewById(R.id.tab_title);
        // Only the first tab zeroes its title margins; the others keep the layout's margins.
        if (ignoreMargin) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabView.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
        }
        tabView.setText(title);
        TabSpec tabSpec = mTabHost.newTabSpec(tag).setIndicator(view);
        tabSpec.setContent(new CustomTabFactory(getActivity()));
        mTabHost.addTab(tabSpec);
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
        // Opens RULES_URL in a WebBrowserFragment inside main_content_frame. The class name is
        // used as the tag.
        FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_content_frame,
                WebBrowserFragment.newWebBrowserFragment(getMainActivity(), Constants.RULES_URL,
                        getResources().getString(R.string.contest_rules_title)),
                true, WebBrowserFragment.class.getName());
    }

    @Override
    public void onTermsClick() {
        FragmentTransactionUtils.replaceFragment(getFragmentManager(), R.id.main_content_frame,
                WebBrowserFragment.newWebBrowserFragment(getMainActivity(), Constants.TC_URL,
                        getResources().getString(R.string.tc_rules_title)),
                true, WebBrowserFragment.class.getName());
    }

    @Override
    public void onTabChanged(String tabId) {
        // The tab index is used directly as the pager position, which the matching add order makes
        // valid.
        int pos = mTabHost.getCurrentTab();
        if (mViewPager!=null) {
            mViewPager.setCurrentItem(pos);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // This reads the pager's current item rather than the scrolled position argument, and it
        // runs repeatedly while dragging. TabHost ignores a request to select the tab that is
        // already current, so this call and onTabChanged do not keep calling each other.
        int pos = mViewPager.getCurrentItem();
        if (mTabHost != null) {
            mTabHost.setCurrentTab(pos);
        }
    }

    @Override
    public void onPageSelected(int pos) {
    }

    /**
     * Must be called before the view is created to have any effect on the adapter and the contest
     * name.
     */
    public void setType(int type) {
        contestType = type;
    }
}
