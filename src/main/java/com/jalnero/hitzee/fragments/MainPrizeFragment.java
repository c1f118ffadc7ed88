/*
 * Shows a prize screen with two tabs over a ViewPager, and keeps the two in step. onViewCreated
 * builds the TabHost before the pager, and both start at position 0. A tab change moves the pager
 * and logs a tracking event. Pager scrolling moves the tab to the pager's current item. The OK
 * button pops the back stack.
 */
package com.jalnero.hitzee.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.adapters.MainPrizeTabsAdapter;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.utils.CustomTabFactory;

public class MainPrizeFragment extends BaseFragment implements View.OnClickListener, TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private TabHost tabHost;
    private MainPrizeTabsAdapter tabsAdapter = null;
    private static final String TAG = MainPrizeFragment.class.getSimpleName();

    private void initTabs(View v, int index) {
        tabHost = (TabHost)v.findViewById(android.R.id.tabhost);
        // A TabHost found by id needs setup() before any tab can be added.
        tabHost.setup();
        TabWidget tabWidget = tabHost.getTabWidget();
        tabWidget.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        // The tab index is used directly as the pager item index, so this order must match the
        // page order of MainPrizeTabsAdapter.
        addTab("tab1", "TOP % WINNERS", true);
        addTab("tab2", "TOP 500 BONUS COINS", true);

        tabHost.setOnTabChangedListener(this);
        tabHost.setCurrentTab(index);
    }

    /**
     * Inflates a custom indicator view for the tab. When ignoreMargin is set, the title's margins
     * are zeroed, which requires tab_title's parent to be a RelativeLayout for the cast to hold.
     */
    private void addTab(String tag, String title, boolean ignoreMargin) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View tabContent = inflater.inflate(R.layout.tab_layout, null);
        FontTextView tabTitle = (FontTextView) tabContent.findViewById(R.id.tab_title);
        if(ignoreMargin){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)tabTitle.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
        }
        tabTitle.setText(title);
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(tag).setIndicator(tabContent);
        tabSpec.setContent(new CustomTabFactory(getActivity()));
        tabHost.addTab(tabSpec);
    }

    private void initViewPager(View v, int item){
        viewPager = (ViewPager) v.findViewById(R.id.main_prize_view_pager);
        tabsAdapter = new MainPrizeTabsAdapter(getActivity());
        viewPager.setAdapter(tabsAdapter);
        viewPager.setCurrentItem(item);
        // The listener is attached after setCurrentItem, so positioning the first page does not
        // call back into onPageScrolled.
        viewPager.setOnPageChangeListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.mainprize_fragment, container, false);
        v.findViewById(R.id.main_prize_ok_btn).setOnClickListener(this);
        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        initTabs(v,0);
        initViewPager(v,0);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.main_prize_ok_btn:
                // Pops this fragment off the back stack straight away, which returns to the
                // previous screen.
                getFragmentManager().popBackStackImmediate();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        // Takes the numeric tab index rather than tabId, because the pager is addressed by
        // position.
        int pos = tabHost.getCurrentTab();
        // This is null while initTabs runs, because initViewPager comes after it; the guard skips
        // syncing and tracking then.
        if (viewPager != null) {
            viewPager.setCurrentItem(pos);
            track(getClass().getSimpleName(), "TabChange", tabHost.getCurrentTabTag());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Follows the pager's current item, not the page partly in view. TabHost.setCurrentTab
        // does nothing for the index it already shows, so the two listeners do not keep calling
        // each other.
        int pos = viewPager.getCurrentItem();
        if (tabHost != null) {
            tabHost.setCurrentTab(pos);
        }
    }

    @Override
    public void onPageSelected(int position) {}

    @Override
    public void onPageScrollStateChanged(int state) {}
}
