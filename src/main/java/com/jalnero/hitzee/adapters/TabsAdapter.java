/*
 * Supplies four contest pages to a ViewPager: a welcome view set up with the current tab type and
 * listener, a WebView that loads the rules URL, and two views for the current top and previous
 * winners. The constructor builds those last two views once and keeps them, so they are the same
 * instances each time their pages appear. The adapter is also the listener for ContestData
 * responses and pushes the two parts of each response into those held views. Data therefore shows
 * whether it arrives before or after the pager first displays those pages.
 */
package com.jalnero.hitzee.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.volley.Response;
import com.jalnero.hitzee.objects.ModelObject.Views.ContestData;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.views.contest.CurrentTopView;
import com.jalnero.hitzee.views.contest.PreviousWinnersView;
import com.jalnero.hitzee.views.contest.WelcomeView;

/**
 * This class is a PagerAdapter implementation to provide the contest tabs data and views.
 *
 */
public class TabsAdapter extends PagerAdapter implements Response.Listener<ContestData> {

    public static final int WELCOME_TAB = 0;

    public static final int RULES_TAB = 1;

    public static final int CURRENT_TOP_TAB = 2;

    public static final int PREVIOUS_WINNERS_TAB = 3;

    public static final int TABS_COUNT = 4;

    private Context mContext;

    /**
     * Starts as WELCOME_TAB but the constructor always overwrites it. Only instantiateItem reads
     * it, to configure a new welcome page.
     */
    private int tabType = WELCOME_TAB;

    private WelcomeView.WelcomeListener mWelcomeListener;

    /**
     * Created once in the constructor rather than per instantiation, so data set by onResponse
     * stays in the view when the pager destroys and recreates its page.
     */
    CurrentTopView mTopView;
    PreviousWinnersView mWinnersView;

    public TabsAdapter(Context context, WelcomeView.WelcomeListener welcomeListener, int tabType) {
        mContext = context;
        this.tabType = tabType;
        mWelcomeListener = welcomeListener;
        mTopView = new CurrentTopView(mContext);
        mWinnersView = new PreviousWinnersView(mContext);
    }

    @Override
    public int getCount() {
        // The switch below handles positions 0 through 3.
        return TABS_COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the view itself, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Works only because instantiateItem returns the View it added, never a separate key
        // object.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        switch (position) {
            case WELCOME_TAB: {
                WelcomeView welcomeView = new WelcomeView(mContext);
                // tabType is read here, so a later setType call affects only welcome pages created
                // after it.
                welcomeView.update(tabType);
                welcomeView.init(mWelcomeListener);
                view = welcomeView;
                break;
            }
            case RULES_TAB: {
                WebView web = new WebView(mContext);
                // A transparent background lets the pager's own background show behind the rules
                // page.
                web.setBackgroundColor(Color.TRANSPARENT);
                web.loadUrl(Constants.RULES_URL);
                view = web;
                break;
            }
            case CURRENT_TOP_TAB: {
                view = mTopView;
                break;
            }
            case PREVIOUS_WINNERS_TAB: {
                view = mWinnersView;
                break;
            }
            default: {
                TextView textView = new TextView(mContext);
                textView.setText("view for " + position);
                view = textView;
                break;
            }
        }
        container.addView(view);
        return view;
    }

    @Override
    public void onResponse(ContestData response) {
        // A null response is ignored, and both views keep whatever data they had before.
        if (response != null) {
            mTopView.setData(response.getmCurrentTop());
            mWinnersView.setData(response.getmPreviousWinners());
        }
    }

    /**
     * Calls nothing else, so an existing welcome page keeps its old type until the pager
     * instantiates it again.
     */
    public void setType(int type) {
        tabType = type;
    }
}
