/*
 * Shows an info screen with four tabs (overview, main event, support and FAQ) over a ViewPager fed
 * by InfoTabsAdapter. Selecting a tab moves the pager, and scrolling the pager selects the
 * matching tab. Each tab change that reaches the pager is reported through track with the class
 * name, "TabChange" and the tab's tag. The OK button pops the back stack.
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

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.adapters.InfoTabsAdapter;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.utils.CustomTabFactory;

public class InfoFragment extends BaseFragment
        implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener,
        View.OnClickListener {
    private static final String TAG = InfoFragment.class.getSimpleName();
    private TabHost mTabHost;
    private ViewPager mViewPager;
    private InfoTabsAdapter mAdapter = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.info_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tabs are built before the pager. This is why onTabChanged checks that mViewPager is
        // not null before using it.
        initTabs(view, 0);
        initViewPager(view, 0);
        View okBtn = view.findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(this);
    }

    private void initViewPager(View view, int item) {
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        mAdapter = new InfoTabsAdapter(getActivity());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(item);
        mViewPager.setOnPageChangeListener(this);
    }

    private void initTabs(View view, int index) {
        mTabHost = (TabHost) view.findViewById(android.R.id.tabhost);
        mTabHost.setup();
        mTabHost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);
        // The add order fixes each tab's index from 0 to 3. Each index must match the page at the
        // same position in InfoTabsAdapter.
        addTab("tab1", getString(R.string.info_overview_tab), true);
        addTab("tab2", getString(R.string.info_main_event_tab), false);
        addTab("tab3", getString(R.string.info_support_tab), false);
        addTab("tab4", getString(R.string.info_faq_tab), false);
        mTabHost.setOnTabChangedListener(this);
        mTabHost.setCurrentTab(index);
    }

    /**
     * Inflates the indicator with no parent. The cast assumes tab_title sits inside a
     * RelativeLayout in tab_layout. Only the overview tab passes true, which zeroes its title
     * margins.
     */
    private void addTab(String tag, String title, boolean ignoreMargin) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.tab_layout, null);
        FontTextView tabView = (FontTextView) view.findViewById(R.id.tab_title);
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
    public void onTabChanged(String tabId) {
        // The tab index is used as the page index. For example, selecting "tab3" (index 2) shows
        // page 2.
        int pos = mTabHost.getCurrentTab();
        if (mViewPager!=null) {
            mViewPager.setCurrentItem(pos);
            // Logs the tag of the newly selected tab, such as "tab4" for FAQ. This only happens
            // once the pager exists.
            track(getClass().getSimpleName(), "TabChange", mTabHost.getCurrentTabTag());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // Uses the pager's current item, not the position argument. Selecting the tab that is
        // already current is ignored by TabHost, so repeated scroll callbacks do not start a loop
        // with onTabChanged.
        int pos = mViewPager.getCurrentItem();
        if (mTabHost != null) {
            mTabHost.setCurrentTab(pos);
        }
    }

    @Override
    public void onPageSelected(int pos) {
    }
}
