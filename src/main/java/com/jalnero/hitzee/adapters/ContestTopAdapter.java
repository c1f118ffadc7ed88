/*
 * Shows a leaderboard in which each row holds a rank, a user name, points and a country flag. The
 * rows given to the constructor are copied into a new ArrayList, so the adapter owns its own list.
 * Each bind fills three text views, hides the fourth and picks a flag drawable from the row's ISO
 * code.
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

public class ContestTopAdapter extends BaseAdapter {


    private Context mContext;

    private ArrayList<ContestData.CurrentTopRow> mCurrentTopData;

    public ContestTopAdapter(Context context, ContestData.CurrentTopRow[] data) {
        mContext = context;
        // Wrapping Arrays.asList in a new ArrayList copies the elements, so later changes to the
        // caller's array do not reach the adapter.
        mCurrentTopData = new ArrayList<ContestData.CurrentTopRow>(Arrays.asList(data));
    }

    @Override
    public int getCount() {
        return mCurrentTopData != null ? mCurrentTopData.size() : 0;
    }

    @Override
    public ContestData.CurrentTopRow getItem(int position) {
        return mCurrentTopData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result ;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (convertView == null) {
            result = inflater.inflate(R.layout.contest_top_row, parent, false);

        }else {
            result = convertView;
        }
        FontTextView tv1 = (FontTextView)result.findViewById(R.id.textview1);
        FontTextView tv2 = (FontTextView)result.findViewById(R.id.textview2);
        FontTextView tv3 = (FontTextView)result.findViewById(R.id.textview3);
        // This row layout is shared, and the fourth column is hidden on every bind, including for
        // recycled rows.
        result.findViewById(R.id.textview4).setVisibility(View.GONE);
        ImageView flag = (ImageView) result.findViewById(R.id.imageFlag);
        ContestData.CurrentTopRow data = getItem(position);
        if (data != null) {
            // Concatenating with "" turns a null field into the text "null" rather than leaving
            // the view blank.
            tv1.setText(""+data.getmRank());
            tv2.setText(""+data.getmUserName());
            tv3.setText(""+data.getmPoints());
            // A null or empty code shows the unknown flag.
            if(data.getIso() == null || data.getIso().isEmpty()){
                flag.setImageResource(R.drawable._unknown);
            }else {
                // "do" is a Java keyword, so that flag resource is named "dom"
                int resID = mContext.getResources().getIdentifier("do".equals(data.getIso().toLowerCase(Locale.US)) ? "dom": data.getIso().toLowerCase(Locale.US),
                        "drawable",
                        mContext.getPackageName());
                flag.setImageResource(resID);
            }
        }
        return result;

    }

}
