/*
 * Shows one row per previous weekly winner, with the week, the user name, the week position and a
 * country flag, in the contest row layout with its fourth column hidden. The constructor copies
 * the given array into a list. getView fills a recycled or newly inflated row from the entry at
 * that position.
 */
package com.jalnero.hitzee.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.objects.ModelObject.Views.ContestData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class PreviousWinnersAdapter extends BaseAdapter
{
	ArrayList<ContestData.PreviousWinnersesRow> mData;
	private Context mContext;

	public PreviousWinnersAdapter(Context context, ContestData.PreviousWinnersesRow[] data)
	{
		// Copies into a modifiable ArrayList, because Arrays.asList gives only a fixed-size view
		// of the array.
		mData = new ArrayList<ContestData.PreviousWinnersesRow>(Arrays.asList(data));
		mContext = context;
	}

	@Override
	public int getCount() {
		return mData != null ? mData.size() : 0;
	}

	@Override
	public ContestData.PreviousWinnersesRow getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = LayoutInflater.from(mContext);

		if (convertView == null)
			convertView = inflater.inflate(R.layout.contest_top_row, parent, false);// set row layout

		FontTextView tv1 = (FontTextView)convertView.findViewById(R.id.textview1);
		FontTextView tv2 = (FontTextView)convertView.findViewById(R.id.textview2);
		FontTextView tv3 = (FontTextView)convertView.findViewById(R.id.textview3);
		FontTextView tv4 = (FontTextView)convertView.findViewById(R.id.textview4);
		// The shared row layout has a fourth column that this list does not use.
		tv4.setVisibility(View.GONE);
		final ContestData.PreviousWinnersesRow data = getItem(position); // get positional data
        ImageView flag = (ImageView)convertView.findViewById(R.id.imageFlag);

		if (data != null)
		{
			// Prefixing "" turns any value into text, so a null field shows as "null".
			tv3.setText(""+data.getmWeekPosition());
			tv2.setText(""+ data.getmUserName());
			tv1.setText(""+data.getmWeek());
            if(data.getIso() != null && !"".equals(data.getIso())) {
                // do is a Java keyword and cannot be a resource name, so code DO maps to the
                // drawable dom; Locale.US keeps the lowercasing the same in every device language.
                String flagName = "do".equals(data.getIso().toLowerCase(Locale.US)) ? "dom" : data.getIso().toLowerCase(Locale.US);
                // Returns 0 when no drawable has that name.
                int resID = mContext.getResources().getIdentifier(flagName, "drawable", mContext.getPackageName());

                flag.setImageResource(resID);
            } else {
                // Also resets a flag left on a recycled row.
                flag.setImageResource(R.drawable._unknown);
            }

		}
		return convertView;
	}
}
