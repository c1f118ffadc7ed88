/*
 * Shows one row per prepared reverse buddy entry, with the user name, the current and previous
 * week values and a country flag, in the shared contest row layout with its fourth column hidden.
 * The list passed in is held, not copied, so changes made to it appear after the list is
 * refreshed.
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
import com.jalnero.hitzee.objects.ModelObject.Views.ReverseBuddyDataPrepared;

import java.util.List;
import java.util.Locale;

public class ReverseBuddyAdapter extends BaseAdapter
{
	private Context mContext;
	List<ReverseBuddyDataPrepared> mDataItems;

	public ReverseBuddyAdapter(List<ReverseBuddyDataPrepared> dataItems, Context context) {
		mDataItems = dataItems;
		mContext = context;
	}
	
	@Override
	public int getCount() {
		return mDataItems != null ? mDataItems.size() : 0;
	}

	/**
	 * Returns Object, so getView casts the result back to ReverseBuddyDataPrepared.
	 */
	@Override
	public Object getItem(int position) {
		return mDataItems.get(position);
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
        ImageView flag = (ImageView)convertView.findViewById(R.id.imageFlag);
		final ReverseBuddyDataPrepared data = (ReverseBuddyDataPrepared)getItem(position); // get positional data
		if (data != null)
		{
			// Prefixing "" turns any value into text, so a null field shows as "null".
			tv1.setText(""+ data.getUserName());
            tv2.setText(""+data.getCurrentWeek());
            tv3.setText(""+data.getPreviousWeek());
            if(data.getIso() != null && !"".equals(data.getIso())) {
                // do is a Java keyword and cannot be a resource name, so code DO maps to dom; any
                // other code, such as "FR", becomes "fr".
                String flagName = "do".equals(data.getIso().toLowerCase(Locale.US)) ? "dom" : data.getIso().toLowerCase(Locale.US);
                // Returns 0 when no drawable has that name.
                int resID = mContext.getResources().getIdentifier(flagName, "drawable", mContext.getPackageName());
                flag.setImageResource(resID);
            } else {
                // A missing or empty code shows the unknown flag and resets a recycled row's flag.
                flag.setImageResource(R.drawable._unknown);
            }
		}
		return convertView;
	}
}
