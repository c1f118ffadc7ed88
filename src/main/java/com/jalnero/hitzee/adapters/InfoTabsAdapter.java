package com.jalnero.hitzee.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.jalnero.hitzee.utils.Constants;

/**
 * Pager of the info screen: one web page per tab, in the tab order overview, main event, support
 * and FAQ. The URLs come from the settings.
 */
public class InfoTabsAdapter extends PagerAdapter {

    public static final int OVERVIEW_PAGE = 0;
    public static final int MAIN_EVENT_PAGE = 1;
    public static final int SUPPORT_PAGE = 2;
    public static final int FAQ_PAGE = 3;

    public static final int TABS_COUNT = 4;

    private Context mContext;

    public InfoTabsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String url = null;
        switch (position) {
            case OVERVIEW_PAGE:
                url = Constants.HELP_OVERVIEW_URL;
                break;
            case MAIN_EVENT_PAGE:
                url = Constants.HELP_MAIN_EVENT_URL;
                break;
            case SUPPORT_PAGE:
                url = Constants.HELP_SUPPORT_URL;
                break;
            case FAQ_PAGE:
                url = Constants.FAQ_URL;
                break;
        }
        // A new WebView on each instantiation, so the page loads again when the pager recreates it.
        WebView web = new WebView(mContext);
        web.setBackgroundColor(Color.TRANSPARENT);
        web.loadUrl(url);
        container.addView(web);
        return web;
    }

    @Override
    public int getCount() {
        return TABS_COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
