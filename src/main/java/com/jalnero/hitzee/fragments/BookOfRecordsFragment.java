/*
 * The book of records screen, made of five TabHost tabs kept in step with a ViewPager fed by
 * BookOfRecordsTabsAdapter. Selecting a tab moves the pager to the same index, logs the change and
 * recolours the tab indicators. Scrolling the pager moves the tab host back to the pager's current
 * item. Two maps keyed by tab tag hold each tab's title view and its initial colour resource, and
 * onTabChanged uses them to restore the tabs that are not selected.
 */
package com.jalnero.hitzee.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.jalnero.hitzee.MainActivity;
import com.jalnero.hitzee.R;
import com.jalnero.hitzee.adapters.BookOfRecordsTabsAdapter;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.utils.BookOfRecordsTabFactory;

import java.util.HashMap;
import java.util.Map;

/*
 * Book records screen fragment
 */
public class BookOfRecordsFragment extends BaseFragment implements View.OnClickListener, TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {

	private static final String TAG = BookOfRecordsFragment.class.getSimpleName();

	private TabHost tabHost;
    private ViewPager viewPager;
    private BookOfRecordsTabsAdapter tabAdapter;
    /**
     * Maps each tag to the inner title view, not the whole indicator layout, because the
     * background of the title view is what gets recoloured.
     */
    private HashMap<String,View> tags2TabIndicators  = new HashMap<String,View>();
    /**
     * Maps each tag to a colour resource id, or -1 for a tab with no colour of its own (tab1).
     */
    private HashMap<String,Integer> tags2InitialColor  = new HashMap<String,Integer>();


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.book_of_records_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupMembers(view);
	}

	/**
	 * Initializes members
	 */
	private void setupMembers(View view) {
		view.findViewById(R.id.book_of_records_ok_btn).setOnClickListener(this);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabHost = (TabHost) view.findViewById(android.R.id.tabhost);
        // A TabHost found by id must have setup() called before tabs are added to it.
        tabHost.setup();
        tabHost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);
        // The first tab has its margins removed and passes -1, so it never gets a solid colour.
        addTab("tab1", getMainActivity().getString(R.string.total_points_tab_name), true, -1);
        addTab("tab2", getMainActivity().getString(R.string.hitingo_tab_name), false, R.color.hitzee_yellow);
        addTab("tab3", getMainActivity().getString(R.string.ladders_tab_name), false, R.color.hitzee_red);
        addTab("tab4", getMainActivity().getString(R.string.pyramid_tab_name), false, R.color.hitzee_blue);
        addTab("tab5", getMainActivity().getString(R.string.circles_tab_name), false, R.color.hitzee_purple);
        // The listener is attached only after all five tabs exist, so adding tabs does not call
        // onTabChanged.
        tabHost.setOnTabChangedListener(this);
        tabHost.setCurrentTab(0);

        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
		// The pager's page order must match the order of the tabs, because the two are linked by
		// index alone.
		tabAdapter = new BookOfRecordsTabsAdapter((MainActivity) getActivity());
		viewPager.setAdapter(tabAdapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(this);
	}

	private void addTab(String tag, String title, boolean ignoreMargin, int color) {
        RelativeLayout view = (RelativeLayout) ((LayoutInflater)getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tab_layout, null);
		FontTextView tabView = (FontTextView)view.findViewById(R.id.tab_title);
        if(ignoreMargin) {
        	RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabView.getLayoutParams();
    		params.setMargins(0, 0, 0, 0);
        }
        // Colour resource ids are positive, so -1 skips the background and leaves the layout's
        // default.
        if(color > 0)
        	tabView.setBackgroundColor(getResources().getColor(color));
        tags2InitialColor.put(tag,color);
        tabView.setText(title);
        // The indicator is the whole inflated RelativeLayout, while only its title view is stored
        // in tags2TabIndicators.
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(tag).setIndicator(view);
		tabSpec.setContent( new BookOfRecordsTabFactory( this.getActivity() ) );
        tags2TabIndicators.put(tag, tabView);
        tabHost.addTab(tabSpec);
    }

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.book_of_records_ok_btn:
			// Closing the screen means returning to whatever fragment the back stack holds below
			// it.
			getFragmentManager().popBackStackImmediate();
			break;

		default:
			break;
		}
	}

	@Override
	public void onTabChanged(String tabTag) {
		// The tab index doubles as the pager page, so the fifth tab shows page 4.
		int pos = this.tabHost.getCurrentTab();
        if (viewPager != null) {
            viewPager.setCurrentItem(pos);
            int color;
            track(getClass().getSimpleName(), "TabChange", tabHost.getCurrentTabTag());
            // The selected tab gets the tab_bg drawable. Every other tab gets its initial colour
            // back, except those stored as -1, which are left as they are.
            tags2TabIndicators.get(tabTag).setBackgroundResource(R.drawable.tab_bg);
            for(Map.Entry<String,Integer> entry:tags2InitialColor.entrySet())
            {
            	if(!entry.getKey().equals(tabTag))
            	{
            		color = entry.getValue();
            		if(color > 0)
            			tags2TabIndicators.get(entry.getKey()).setBackgroundColor(getResources().getColor(color));
            	}
            }
        }
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// Reads the pager's current item rather than the position argument, so the tab changes
		// only once the pager has settled its current page.
		int pos = this.viewPager.getCurrentItem();
        if (tabHost != null) {
            // setCurrentTab calls onTabChanged, which sets the pager to the index it is already
            // on.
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
