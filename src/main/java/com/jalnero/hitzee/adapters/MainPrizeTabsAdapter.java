/*
 * Builds the two pages of a prize pager, top winners and top players, from string-array resources.
 * Each page is a MainPrizeListView filled with one MainPrizeListItem per row, pairing the entries
 * at the same index in the page's column-1 and column-2 arrays. The players page also hides its
 * table header. The page is added to the container and returned as its own key.
 */
package com.jalnero.hitzee.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.views.mainprize.MainPrizeListItem;
import com.jalnero.hitzee.views.mainprize.MainPrizeListView;

public class MainPrizeTabsAdapter extends PagerAdapter
{
	public static final int TOP_WINNERS_PAGE = 0;
	public static final int TOP_500_PLAYERS_PAGE = 1;
	
	public static final int TABS_COUNT = 2;
	
	private Context context;

	public MainPrizeTabsAdapter(Context context)
	{
		this.context = context;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		View view = null;
		String[] topWinnersCol1Arr = null;
		String[] topWinnersCol2Arr = null;
		
		// A new list view is made on every request and becomes the page for both known positions.
		MainPrizeListView topWinnersView = new MainPrizeListView(context);
		
		switch (position)
		{
			case TOP_WINNERS_PAGE:
				topWinnersCol2Arr = context.getResources().getStringArray(R.array.top_winners_col_2);
				topWinnersCol1Arr = context.getResources().getStringArray(R.array.top_winners_col_1);
				
				view = topWinnersView;
				
				// The view may not contain topPerforming, so the lookup is checked for null before
				// the background is set.
				ImageView topPerforming = (ImageView)view.findViewById(R.id.topPerforming);
				if(topPerforming != null)
				topPerforming.setBackgroundResource(R.drawable.top_performing_game);
				break;
			case TOP_500_PLAYERS_PAGE:
				topWinnersCol2Arr = context.getResources().getStringArray(R.array.top_players_col_2);
				topWinnersCol1Arr = context.getResources().getStringArray(R.array.top_players_col_1);

				topWinnersView.hideTableHeader();
				
				view = topWinnersView;
				
				ImageView topPerforming1 = (ImageView)view.findViewById(R.id.topPerforming);
				if(topPerforming1 != null)
				topPerforming1.setBackgroundResource(R.drawable.top_performing_game1);
				
				break;
			default:
				TextView textView = new TextView(context);
				textView.setText("view for " + position);
				view = textView;
				break;
		}
		
		// The row count follows column 2, so column 1 needs at least as many entries. For example,
		// three strings in each array give three items: (c1[0], c2[0]), (c1[1], c2[1]) and (c1[2],
		// c2[2]).
		MainPrizeListItem[] mainPrizes = new MainPrizeListItem[topWinnersCol2Arr.length];
		int index = 0;
		for(String winnerCol2 : topWinnersCol2Arr)
		{
			mainPrizes[index] = new MainPrizeListItem(topWinnersCol1Arr[index], winnerCol2);
			++index;
		}
		
		// The data is set after the switch, so both pages share the same filling code.
		topWinnersView.setData(mainPrizes);
		
		container.addView(view);
		
		return view;
	}
	
	@Override
	public int getCount()
	{
		return TABS_COUNT;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object obj)
	{
		return view == obj;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object view)
	{
		container.removeView((View) view);
	}
	
}
