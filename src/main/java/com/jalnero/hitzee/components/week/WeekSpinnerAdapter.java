/*
 * Shows WeekSpinnerItem objects in a spinner. Both the closed spinner and its dropdown use
 * WeekSpinnerItemView, and a view passed in for reuse is refilled instead of being rebuilt.
 */
package com.jalnero.hitzee.components.week;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.jalnero.hitzee.R;

import java.util.ArrayList;

public class WeekSpinnerAdapter extends ArrayAdapter<WeekSpinnerItem> {

	private ArrayList<WeekSpinnerItem> weekItems;

	public WeekSpinnerAdapter(Context context, ArrayList<WeekSpinnerItem> weekItems) {
		super(context, R.layout.week_spinner_item_view, weekItems);
		this.weekItems = weekItems;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast assumes any recycled view came from this adapter, which only ever returns
		// WeekSpinnerItemView.
		WeekSpinnerItemView view = (WeekSpinnerItemView) convertView;
		// Reads the list given to the constructor directly rather than through getItem.
		WeekSpinnerItem currentWeekItem = weekItems.get(position);
		if (view == null) {
			view = new WeekSpinnerItemView(getContext());
		}
		view.setWeekSpinnerItem(currentWeekItem);
		return view;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// The dropdown rows reuse the closed spinner's row view and its recycling.
		return getView(position, convertView, parent);
	}

}
