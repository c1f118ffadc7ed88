/*
 * Adapts a list of winners to list rows that each show a week number and a user name. The
 * wall_of_fame_row layout is inflated only when the list supplies no recycled row. A null list is
 * treated as an empty one.
 */
package com.jalnero.hitzee.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.objects.ModelObject.Views.WallOfFameData;

import java.util.ArrayList;

public class WallOfFameRowsAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<WallOfFameData.Winner> mDataItems;

    public WallOfFameRowsAdapter(ArrayList<WallOfFameData.Winner> dataItems, Context context) {
        mDataItems = dataItems;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list never asks getItem for a position in it.
        return mDataItems != null ? mDataItems.size() : 0;
    }

    @Override
    public WallOfFameData.Winner getItem(int position) {
        return mDataItems != null ? mDataItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable if the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.wall_of_fame_row, parent, false);
            // get row view
        }
        WallOfFameData.Winner data = getItem(position);
        // A null element in the list leaves the row with whatever text a recycled view already
        // held.
        if (data != null) {
            FontTextView weekNo = (FontTextView) convertView.findViewById(R.id.wall_week);
            FontTextView userName = (FontTextView) convertView.findViewById(R.id.wall_username);
            // Concatenating with "" turns the number into a String, because TextView.setText(int)
            // would treat it as a resource id. A null user name shows as "null".
            weekNo.setText("" + data.getWeekNo());
            userName.setText("" + data.getUserName());
        }
        return convertView;
    }
}
