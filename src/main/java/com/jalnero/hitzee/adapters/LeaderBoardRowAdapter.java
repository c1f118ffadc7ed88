/*
 * Shows leaderboard rows of rank, user name, points and contest position with a country flag,
 * using one recycled row layout. Data comes either as a list, which is held as given, or as an
 * array, which is copied into a new list. The flag is looked up at runtime by turning the row's
 * country code into a drawable name.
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
import com.jalnero.hitzee.objects.clientside.RowItem;
import com.jalnero.hitzee.utils.UserHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class LeaderBoardRowAdapter extends BaseAdapter
{
    private Context mContext;
    private ArrayList<RowItem> mDataItems;
    private boolean isPoints;
    public LeaderBoardRowAdapter(ArrayList<RowItem> dataItems, Context context, boolean points) {
        this.mDataItems = dataItems;
        isPoints = points;
        mContext = context;
    }

    public LeaderBoardRowAdapter(RowItem[] dataItems, Context context, boolean points) {
        // Copies into a modifiable ArrayList, because Arrays.asList gives only a fixed-size view.
        this.mDataItems = new ArrayList<RowItem>(Arrays.asList(dataItems));
        isPoints = points;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mDataItems != null ? mDataItems.size() : 0;
    }

    @Override
    public RowItem getItem(int position) {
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
        // The fourth column is shown only when UserHelper.isUs() returns true; GONE also removes
        // the space it takes in the row.
        if(UserHelper.isUs())
            tv4.setVisibility(View.VISIBLE);
        else
            tv4.setVisibility(View.GONE);
        ImageView flag = (ImageView)convertView.findViewById(R.id.imageFlag);
        final RowItem data = getItem(position); // get positional data

        if (data != null)
        {
            // Prefixing "" turns numbers and null into text, so a null user name shows as "null".
            tv1.setText(""+data.getRank());
            tv2.setText(""+data.getmUserName());
            tv3.setText(""+data.getmPoints());
            tv4.setText(data.getContestPosition());
            if(data.getIso() != null && !"".equals(data.getIso())) {
                // Resource names become Java identifiers and do is a Java keyword, so the flag for
                // code DO is stored as dom. For example, "DO" gives "dom" and "GB" gives "gb".
                // Locale.US keeps the lowercasing the same in every device language.
                String flagName = "do".equals(data.getIso().toLowerCase(Locale.US)) ? "dom" : data.getIso().toLowerCase(Locale.US);
                // getIdentifier finds the drawable by name in this app's package and returns 0
                // when no drawable has that name.
                int resID = mContext.getResources().getIdentifier(flagName, "drawable", mContext.getPackageName());
                flag.setImageResource(resID);
            } else {
                // A missing or empty code falls back to the unknown flag, which also resets a flag
                // left on a recycled row.
                flag.setImageResource(R.drawable._unknown);
            }

        }
        return convertView;
    }
}
