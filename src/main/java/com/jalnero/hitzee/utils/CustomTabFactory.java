package com.jalnero.hitzee.utils;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Gives each tab of a TabHost an empty content view. The visible pages come from a ViewPager.
 */
public class CustomTabFactory implements TabHost.TabContentFactory {

    private final Context mContext;

    public CustomTabFactory(Context context) {
        mContext = context;
    }

    @Override
    public View createTabContent(String tag) {
        // No content, so it has no size of its own.
        return new View(mContext);
    }
}
