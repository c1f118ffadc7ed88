/*
 * Supplies a two-page pager: page 0 is an InviteView and page 1 a BuddyView, each built and
 * initialised when the pager asks for it. Each page is added to the container and returned as its
 * own key. The last InviteView created is kept so callers can reach it through getInviteView.
 */
package com.jalnero.hitzee.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnero.hitzee.views.invite.BuddyView;
import com.jalnero.hitzee.views.invite.InviteView;

public class InviteAdapter extends PagerAdapter
{
	public static final int INVITE_PAGE = 0;
	public static final int BUDDY_PAGE = 1;

	public static final int TABS_COUNT = 2;
	InviteView inviteView;
	
	private Context mContext;

	
	public InviteAdapter(Context context)
	{
		mContext = context;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		View view = null;
		
		// The pager asks only for positions below getCount, so the default branch is just a
		// labelled placeholder.
		switch (position)
		{
			case INVITE_PAGE:
				// Replaces the stored reference whenever the invite page is built again;
				// getInviteView returns null before the first build.
				inviteView = new InviteView(mContext);
				inviteView.init();
				view = inviteView;
				break;
				
			case BUDDY_PAGE:
				BuddyView buddyView = new BuddyView(mContext);
				buddyView.init();
				view = buddyView;
				break;
				
			default:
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
		// Each page is its own key, so an identity check is enough.
		return (view == object);
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object view)
	{
		container.removeView((View) view);
	}

	public InviteView getInviteView() {
		return inviteView;
	}

	public void setInviteView(InviteView inviteView) {
		this.inviteView = inviteView;
	}
}
