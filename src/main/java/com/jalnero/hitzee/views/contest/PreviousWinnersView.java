/*
 * Lists past contest winners, newest week first, in a ListView inflated from
 * previous_winners_view. The constructors only inflate the layout; setData must be called
 * afterwards to sort the rows and attach a PreviousWinnersAdapter.
 */
package com.jalnero.hitzee.views.contest;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.adapters.PreviousWinnersAdapter;
import com.jalnero.hitzee.objects.ModelObject.Views.ContestData;
import com.jalnero.hitzee.objects.clientside.PreviousWinnerData;
import com.jalnero.hitzee.objects.clientside.TopData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class PreviousWinnersView extends LinearLayout {

    private ListView mListView;

    private ArrayList<TopData> mPreviousWinners;

    public PreviousWinnersView(Context context) {
        super(context);
        inflate();
    }

    public PreviousWinnersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public PreviousWinnersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    @TargetApi(21)
    public PreviousWinnersView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate();
    }

    private void inflate(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.previous_winners_view, this, true);
    }

    public void init(ArrayList<PreviousWinnerData> topData){

    }

    public void setData(ContestData.PreviousWinnersesRow[] items){
        mListView = (ListView)this.findViewById(R.id.previous_list_view);

        // Arrays.asList is backed by items, so this sorts the caller's array in place and the
        // adapter receives that sorted array. The arguments are swapped to give descending order:
        // weeks 3, 7, 5 become 7, 5, 3.
        Collections.sort(Arrays.asList(items), new Comparator<ContestData.PreviousWinnersesRow>() {
            // Integer.compare needs API level 19.
            @TargetApi(19)
            @Override
            public int compare(ContestData.PreviousWinnersesRow lhs, ContestData.PreviousWinnersesRow rhs) {
                return Integer.compare( rhs.getmWeek(), lhs.getmWeek());
            }
        });

        mListView.setAdapter(new PreviousWinnersAdapter(getContext(), items));
    }
}
