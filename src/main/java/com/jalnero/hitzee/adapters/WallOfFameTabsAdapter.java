package com.jalnero.hitzee.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jalnero.hitzee.views.walloffame.WallOfFameView;

/**
 * Pager with the single wall of fame page. The page asks the server for the winners when it is
 * built.
 */
public class WallOfFameTabsAdapter extends PagerAdapter {

    private Context mContext;

    public WallOfFameTabsAdapter(Context context) {
        mContext = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WallOfFameView view = new WallOfFameView(mContext);
        view.init();
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        // One page for the one tab, "tab1".
        return 1;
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
