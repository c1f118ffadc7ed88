/*
 * Supplies the two pages of a leaderboard pager, a main event view and a gold coins view, both
 * built with the type value given to the constructor. Only the main event page receives the
 * welcome listener, through its init call. Each page is created on request, added to the container
 * and returned as its own key, then removed when the pager destroys it.
 */
package com.jalnero.hitzee.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnero.hitzee.MainActivity;
import com.jalnero.hitzee.views.contest.WelcomeView;
import com.jalnero.hitzee.views.leaderboard.GoldCoinsView;
import com.jalnero.hitzee.views.leaderboard.MainEventView;

public class LeaderBoardTabsAdapter extends PagerAdapter
{
	public static final int MAINEVENT_PAGE = 0;
	public static final int COINS_PAGE = 1;
	
	public static final int TABS_COUNT = 2;
	
	private MainActivity mContext;
	private WelcomeView.WelcomeListener mWelcomeListener;
    /**
     * Passed unchanged to both page views.
     */
    private int type;
	
	public LeaderBoardTabsAdapter(MainActivity context, WelcomeView.WelcomeListener welcomeListener, int _type)
	{
		mContext = context;
		mWelcomeListener = welcomeListener;
        type = _type;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		View view = null;
		
		switch (position)
		{
			case MAINEVENT_PAGE:
				MainEventView mainEventView = new MainEventView(mContext, type);
				mainEventView.init(mWelcomeListener);
				view = mainEventView;
				break;
				
			case COINS_PAGE:
				GoldCoinsView goldCoinsView = new GoldCoinsView(mContext, type);
				goldCoinsView.init();
				view = goldCoinsView;
				break;
				
			default:
				// The pager asks only for positions below TABS_COUNT, so this placeholder is not
				// reached in normal paging.
				TextView textView = new TextView(mContext);
				textView.setText("view for " + position);
				view = textView;
				break;
		}
		
		container.addView(view);
		return view;
	}
	
	@Override
	public int getCount()
	{
		return TABS_COUNT;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return (view == object);
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object view)
	{
		// The pager passes back the object that instantiateItem returned, which is the page view
		// itself.
		container.removeView((View) view);
	}
	
}
