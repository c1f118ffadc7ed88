package com.jalnero.hitzee.utils;

import android.content.Context;

/**
 * Empty tab content for the book of records and wall of fame tabs, as CustomTabFactory gives it.
 * The visible pages come from a ViewPager.
 */
public class BookOfRecordsTabFactory extends CustomTabFactory {

    public BookOfRecordsTabFactory(Context context) {
        super(context);
    }
}
