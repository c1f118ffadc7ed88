/*
 * A row view that inflates week_spinner_item_view into itself and shows the week_label_prefix
 * string, a space, then the item's week number.
 */
package com.jalnero.hitzee.components.week;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnero.hitzee.R;

public class WeekSpinnerItemView extends LinearLayout {

	private final TextView weekLabelTextView;

	public WeekSpinnerItemView(Context context) {
		super(context);
		// attachToRoot is true, so the layout's children are added to this LinearLayout and
		// findViewById can reach weekLabel straight away.
		LayoutInflater.from(getContext()).inflate(R.layout.week_spinner_item_view, this, true);
		weekLabelTextView = (TextView) findViewById(R.id.weekLabel);
	}

	public void setWeekSpinnerItem(WeekSpinnerItem item) {
		// For week 7 the label is the prefix resource text followed by " 7".
		weekLabelTextView.setText(getResources().getString(R.string.week_label_prefix) + " " + item.getWeekNumber());
	}

}
