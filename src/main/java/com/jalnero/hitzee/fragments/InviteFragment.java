/*
 * Shows an invite screen with two tabs over a ViewPager fed by InviteAdapter, kept in step in both
 * directions. The second tab ("tab2") uses a bordered indicator that blinks until the user opens
 * that tab once. The opened flag is stored in the activity's private preferences, so the blinking
 * stops for good after the first visit. Pressing OK on the first tab calls invite on the adapter's
 * invite view. On either tab, OK then pops the back stack.
 */
package com.jalnero.hitzee.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;

import com.facebook.CallbackManager;
import com.facebook.share.widget.GameRequestDialog;
import com.jalnero.hitzee.R;
import com.jalnero.hitzee.adapters.InviteAdapter;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.utils.CustomTabFactory;

public class InviteFragment extends BaseFragment
        implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener, View.OnClickListener {
    private static final String TAG = InviteFragment.class.getSimpleName();
    private TabHost mTabHost;
    private ViewPager mViewPager;
    private InviteAdapter mAdapter;

    CallbackManager callbackManager;
    GameRequestDialog requestDialog;

    /**
     * Holds the blink animation started for "tab2", or null if that tab was already opened
     * earlier. saveBuddiesTabClick uses it to stop the blinking.
     */
    private AlphaAnimation buddiesTabAnimation;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.invite_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTabs(view, 0);
        initViewPager(view, 0);
        View okBtn = view.findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(this);
    }

    private void initViewPager(View view, int item) {
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        mAdapter = new InviteAdapter(getMainActivity());
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(item);
        mViewPager.setOnPageChangeListener(this);
    }

    /**
     * Returns null without animating when the stored flag says the tab was already opened.
     * Otherwise it starts the blink on the given header and returns the animation.
     */
    private AlphaAnimation startBuddiesTabBlinkingIfNecessary(View tabHeader) {
        AlphaAnimation tabBlinkAnimation = null;

        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        boolean buddiesTabClicked = sharedPref.getBoolean(getString(R.string.buddies_tab_cliked), false);

        boolean showTabBlinkingEffect = !buddiesTabClicked;
        if (showTabBlinkingEffect) {
            // Fades from fully opaque to fully transparent and back again. One fade out plus one
            // fade back takes 100 ms of animation time, repeating with no end.
            tabBlinkAnimation = new AlphaAnimation(1.0f, 0.0f);

            tabBlinkAnimation.setDuration(50); // duration - 50 ms
            tabBlinkAnimation.setStartOffset(20); // start animation after 20 ms
            tabBlinkAnimation.setRepeatMode(Animation.REVERSE); // make animation play forwards and reverse
            tabBlinkAnimation.setRepeatCount(Animation.INFINITE); // infinite repeat
            tabHeader.startAnimation(tabBlinkAnimation); // start animation
        }

        return tabBlinkAnimation;
    }

    private void saveBuddiesTabClick(AlphaAnimation tabAnimation) {

        SharedPreferences sharedPref = getActivity().getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // commit writes the flag synchronously. Later calls to startBuddiesTabBlinkingIfNecessary
        // then return null, even after a restart.
        editor.putBoolean(getString(R.string.buddies_tab_cliked), true);
        editor.commit();

        // Null when the tab was never blinking. Otherwise reset followed by cancel stops the
        // animation so the header stays visible.
        if (tabAnimation != null) {
            tabAnimation.reset();
            tabAnimation.cancel();
        }
    }

    private boolean isBuddiesTab(String tag) {
        // Matches only "tab2", ignoring case. This is the same tag that initTabs gives the second
        // tab.
        return "tab2".equalsIgnoreCase(tag);
    }

    private void addTab(String tag, String title, boolean ignoreMargin) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view;
        // Only "tab2" gets the bordered layout and the blink check. Because addTab runs during
        // initTabs, buddiesTabAnimation is set before the tab-change listener is attached.
        if (isBuddiesTab(tag)) {
            view = inflater.inflate(R.layout.tab_layout_with_border, null);
            buddiesTabAnimation = startBuddiesTabBlinkingIfNecessary(view);
        } else {
            view = inflater.inflate(R.layout.tab_layout, null);
        }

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

    private void initTabs(View view, int index) {
        mTabHost = (TabHost) view.findViewById(android.R.id.tabhost);
        mTabHost.setup();
        mTabHost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);

        addTab("tab1", getString(R.string.invite_friends_title_1), true);
        // Both tabs pass true, so both titles have zero margins.
        addTab("tab2", getString(R.string.invite_friends_title_2), true);
        mTabHost.setOnTabChangedListener(this);
        mTabHost.setCurrentTab(index);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok_btn:
                // Only tab index 0 triggers an invite before closing. Any other tab just closes
                // the screen.
                int tabIndex = mTabHost.getCurrentTab();
                switch (tabIndex) {
                    case 0:
                        mAdapter.getInviteView().invite();
                        break;
                }
                getFragmentManager().popBackStackImmediate();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int pos = mViewPager.getCurrentItem();
        if (mTabHost != null) {
            mTabHost.setCurrentTab(pos);
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabChanged(String tabId) {
        // This runs whenever "tab2" becomes current, including when a swipe selects it through
        // onPageScrolled. The flag is saved again on each visit after the first, and that has no
        // further effect.
        if (isBuddiesTab(tabId)) {
            saveBuddiesTabClick(buddiesTabAnimation);
        }

        // The tab index is used as the pager position, which the add order in initTabs keeps
        // aligned.
        int pos = mTabHost.getCurrentTab();
        if (mViewPager != null) {
            mViewPager.setCurrentItem(pos);
        }
    }
}
