package com.jalnero.hitzee.utils;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Empty tab content for the book of records and wall of fame tabs. The visible pages come from a
 * ViewPager.
 */
public class BookOfRecordsTabFactory implements TabHost.TabContentFactory {

    private final Context mContext;

    public BookOfRecordsTabFactory(Context context) {
        mContext = context;
    }

    @Override
    public View createTabContent(String tag) {
        // No content, so it has no size of its own.
        return new View(mContext);
    }
}
