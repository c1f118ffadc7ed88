/*
 * Shows five ranked tables, one per tab, in a ViewPager. The constructor builds one CurrentTopView
 * per tab, each with its own label style, and then sends a BookOfRecordsCommand for the current
 * week with this adapter as its listener. The views are created before the command is sent, so the
 * fields are already set whenever onResponse runs. onResponse turns each RowItem array from the
 * response into CurrentTopRow objects and hands them to the matching view. The same five view
 * instances are reused for the adapter's whole life, so data pushed into a view stays with it
 * while its tab is off screen.
 */
package com.jalnero.hitzee.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.jalnero.hitzee.MainActivity;
import com.jalnero.hitzee.objects.ModelObject.Views.ContestData;
import com.jalnero.hitzee.objects.clientside.BookOfRecordsData;
import com.jalnero.hitzee.objects.clientside.CurrentTopData;
import com.jalnero.hitzee.objects.clientside.RowItem;
import com.jalnero.hitzee.objects.commands.BookOfRecordsCommand;
import com.jalnero.hitzee.utils.HitzeeSettings;
import com.jalnero.hitzee.views.contest.CurrentTopView;

import java.util.ArrayList;

public class BookOfRecordsTabsAdapter extends PagerAdapter implements Response.Listener<BookOfRecordsData>{


    /**
     * getCount returns this, so the pager asks only for positions 0 to 4, which match the five tab
     * constants below and the cases in instantiateItem.
     */
    public static final int TABS_COUNT = 5;

    public static final int TOTAL_TAB = 0;

    public static final int HITINGO_TAB = 1;

    public static final int LADDERS_TAB = 2;

    public static final int PYRAMID_TAB = 3;

    public static final int CIRCLES_TAB = 4;


    private MainActivity mContext;

    private CurrentTopView totalView;

    private CurrentTopView hitingoView;

    private CurrentTopView laddersView;

    private CurrentTopView pyramidView;

    private CurrentTopView circlesView;

    public BookOfRecordsTabsAdapter(MainActivity context) {

        mContext = context;
        totalView = new CurrentTopView(mContext, this, CurrentTopView.OutcomeLabelStyle.Points);
        hitingoView = new CurrentTopView(mContext, this, CurrentTopView.OutcomeLabelStyle.Hittingo);
        laddersView = new CurrentTopView(mContext, this, CurrentTopView.OutcomeLabelStyle.Ladders);
        pyramidView = new CurrentTopView(mContext, this, CurrentTopView.OutcomeLabelStyle.Pyramid);
        circlesView = new CurrentTopView(mContext, this, CurrentTopView.OutcomeLabelStyle.Circles);
        BookOfRecordsCommand bookOfRecordsCommand = new BookOfRecordsCommand(HitzeeSettings.getWeekNo(), true);
        bookOfRecordsCommand.sendCommand(this);
    }

    @Override
    public int getCount() {
        return TABS_COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the view itself as the page key, so plain identity is enough to
        // match a page to its view.
        return view == o;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This only detaches the view; the field still holds it. A view can have just one parent,
        // so instantiateItem can add the same instance back only after this removal.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // return view at `position` to be shown
        // return the same object passed to `isViewFromObject()`
        View view;
        switch (position) {
            case TOTAL_TAB:
                view = totalView;

                break;
            case HITINGO_TAB:
                view = hitingoView;
                break;
            case LADDERS_TAB:
                view = laddersView;
                break;
            case PYRAMID_TAB:
                view = pyramidView;
                break;
            case CIRCLES_TAB:
                view = circlesView;
                break;
            // Not reached while getCount stays at TABS_COUNT; any position without a tab gets a
            // placeholder label.
            default:
                view = new TextView(mContext);
                ((TextView) view).setText("view for " + position);
                break;
        }
        container.addView(view);

        return view;
    }

    @Override
    public void onResponse(BookOfRecordsData response) {
        // Each tab is refreshed from its own array; a null array gives that tab an empty table
        // instead of a failure.
        totalView.setData(this.fromArrayOfRowItems2ArrayOfCurrentTopRow(response.getTotal()));
        hitingoView.setData(this.fromArrayOfRowItems2ArrayOfCurrentTopRow(response.getHitingo()));
        laddersView.setData(this.fromArrayOfRowItems2ArrayOfCurrentTopRow(response.getLadders()));
        pyramidView.setData(this.fromArrayOfRowItems2ArrayOfCurrentTopRow(response.getPyramid()));
        circlesView.setData(this.fromArrayOfRowItems2ArrayOfCurrentTopRow(response.getCircles()));
    }
    private ArrayList<CurrentTopData> fromArrayOfRowItems2ArrayListOfCurrentTopData(RowItem[] rowItems){

        ArrayList<CurrentTopData> currentTopDataArrayList = new ArrayList<CurrentTopData>();
        if (rowItems!=null) {
            for (RowItem row : rowItems) {
                currentTopDataArrayList.add(new CurrentTopData(row.getRank(), row.getmUserName(), row.getmPoints(),row.getIso()));
            }
        }
        return currentTopDataArrayList;
    }
    private ContestData.CurrentTopRow[] fromArrayOfRowItems2ArrayOfCurrentTopRow(RowItem[] rowItems){
        // The result has the same length as the input, or 0 for null. For three rows, i fills
        // slots 0, 1 and 2. Rank and points are turned into text by concatenation, so a rank of 7
        // becomes "7".
        ContestData.CurrentTopRow currentTopRowArray[]= new ContestData.CurrentTopRow[rowItems != null ? rowItems.length : 0];
        if (rowItems!=null) {
            int i =0;
            for (RowItem row : rowItems) {
                ContestData.CurrentTopRow currentTopRow = new ContestData.CurrentTopRow();
                currentTopRow.setmRank("" + row.getRank());
                currentTopRow.setmPoints(""+row.getmPoints());
                currentTopRow.setmUserName(row.getmUserName());
                currentTopRow.setIso(row.getIso());
                currentTopRowArray[i++] = currentTopRow;
            }
        }
        return currentTopRowArray;
    }
}
