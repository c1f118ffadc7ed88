/*
 * Lists main prize entries in a two-column row, with the top-winners text in the first column and
 * the top-players text in the second. The array passed in is copied into a list once, and getView
 * fills a recycled or newly inflated row from the entry at that position.
 */
package com.jalnero.hitzee.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.views.mainprize.MainPrizeListItem;

import java.util.ArrayList;
import java.util.Arrays;

public class MainPrizeAdapter extends BaseAdapter
{
	private ArrayList<MainPrizeListItem> mainPrizes;
	private Context context;
	
	public MainPrizeAdapter(Context context, MainPrizeListItem[] mainPrizes)
	{
		this.context = context;
		// Copies into an ArrayList, so later changes to the caller's array do not reach the
		// adapter.
		this.mainPrizes = new ArrayList<MainPrizeListItem>(Arrays.asList(mainPrizes));
	}

	@Override
	public int getCount() {
		return mainPrizes != null ? mainPrizes.size() : 0;
	}

	@Override
	public MainPrizeListItem getItem(int position) {
		return mainPrizes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
		
		if (convertView == null) 
		{
			//set row layout
			convertView = inflater.inflate(R.layout.main_prize_row, parent, false);
		}
		
		FontTextView tv1 = (FontTextView)convertView.findViewById(R.id.textview1);
		FontTextView tv2 = (FontTextView)convertView.findViewById(R.id.textview2);
		
		// There is no null check here, so every slot in the array must hold an entry.
		final MainPrizeListItem data = getItem(position); // get positional data
		
		tv1.setText(data.getTopWinners());
		tv2.setText(data.getTopPlayers());
		
		return convertView;
	}
}
