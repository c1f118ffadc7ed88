/*
 * Shows a wall-of-fame screen made of a TabHost header and a ViewPager whose pages come from
 * WallOfFameTabsAdapter, plus an OK button that pops the fragment off the back stack. Only one tab
 * is created, and two maps record its indicator view and initial color by tag. Scrolling the pager
 * moves the tab host to the pager's current item; tab changes do not move the pager. onViewCreated
 * calls initTabs before initViewPager, so tabHost is set before the pager's callbacks can reach
 * it.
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
import com.jalnero.hitzee.adapters.WallOfFameTabsAdapter;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.utils.BookOfRecordsTabFactory;

import java.util.HashMap;

public class WallOfFameFragment extends BaseFragment implements View.OnClickListener, TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
    private TabHost tabHost;
    private ViewPager viewPager;
    private WallOfFameTabsAdapter tabAdapter;

    /**
     * Maps a tab tag to the title view shown in its indicator; addTab fills it.
     */
    private HashMap<String, View> tags2TabIndicators = new HashMap<String, View>();
    /**
     * Maps a tab tag to the color value passed to addTab, including -1 when no color was given.
     */
    private HashMap<String, Integer> tags2InitialColor = new HashMap<String, Integer>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wall_of_fame_fragment, container, false);
        View okButton= view.findViewById(R.id.ok_btn);
        okButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tabs are built first so that tabHost exists when the pager listener registered in
        // initViewPager starts firing.
        initTabs(view, 0);
        initViewPager(view, 0);

        View okButton= view.findViewById(R.id.ok_btn);
        okButton.setOnClickListener(this);
    }

    private void initViewPager(View view, int page) {

        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabAdapter = new WallOfFameTabsAdapter(getActivity());
        viewPager.setAdapter(tabAdapter);
        viewPager.setCurrentItem(page);
        viewPager.setOnPageChangeListener(this);

    }

    private void initTabs(View view, int page) {
        tabHost = (TabHost) view.findViewById(android.R.id.tabhost);
        // setup() must run on a TabHost found with findViewById before any tab is added.
        tabHost.setup();
        tabHost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);

        // The single tab uses tag "tab1" and drops the title margins. It passes -1, so addTab
        // applies no background color.
        addTab("tab1", getMainActivity().getString(R.string.wall_of_fame_tab_name), true, -1);

        tabHost.setOnTabChangedListener(this);
        tabHost.setCurrentTab(page);
    }

    private void addTab(String tag, String title, boolean ignoreMargin, int color) {
        RelativeLayout view = (RelativeLayout) ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.tab_layout, null);
        FontTextView tabView = (FontTextView) view.findViewById(R.id.tab_title);

        if (ignoreMargin) {
            // The cast holds because tab_title sits inside the RelativeLayout root of tab_layout,
            // so its params are RelativeLayout.LayoutParams.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabView
                    .getLayoutParams();
            params.setMargins(0, 0, 0, 0);
        }

        // Only positive values are treated as color resource ids; -1 or 0 keeps the background
        // from the layout.
        if (color > 0)
            tabView.setBackgroundColor(getResources().getColor(color));

        tags2InitialColor.put(tag, color);

        tabView.setText(title);

        TabSpec tabSpec = tabHost.newTabSpec(tag).setIndicator(view);
        // TabHost calls BookOfRecordsTabFactory with the tab's tag to build the tab content.
        tabSpec.setContent(new BookOfRecordsTabFactory(getActivity()));
        tags2TabIndicators.put(tag, tabView);
        tabHost.addTab(tabSpec);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the OK button is handled; clicks from any other view fall through.
            case R.id.ok_btn:
                getFragmentManager().popBackStackImmediate();
                break;
        }

    }

    @Override
    public void onTabChanged(String tabId) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The position argument is ignored; the tab host follows whatever item the pager currently
        // reports.
        int pos = this.viewPager.getCurrentItem();

        // Guards against scroll callbacks arriving before initTabs has assigned tabHost.
        if (tabHost != null) {
            tabHost.setCurrentTab(pos);
        }

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
