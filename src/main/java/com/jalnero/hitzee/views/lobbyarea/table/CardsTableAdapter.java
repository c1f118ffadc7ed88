package com.jalnero.hitzee.views.lobbyarea.table;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.jalnero.hitzee.R;

import java.util.ArrayList;

/**
 * Adapter building one CardTableRowView per card row, reusing recycled rows.
 */
public class CardsTableAdapter extends ArrayAdapter<CardsTableRowItem> {

    private ArrayList<CardsTableRowItem> items;

    /**
     * Constructor
     *
     * @param context Context.
     * @param items   List with the data.
     */
    public CardsTableAdapter(Context context, ArrayList<CardsTableRowItem> items) {
        super(context, R.layout.card_table_row_view, items);
        // Holds the same list handed to the superclass, so both see the same rows.
        this.items = items;
    }

    /**
     * Sets the view and return it on each iteration.
     *
     * @param position    The position of the element.
     * @param convertView The view to fill.
     * @param parent      Parent view.
     * @return View element filled with the data.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any recycled view is assumed to be a CardTableRowView.
        CardTableRowView view = (CardTableRowView) convertView;
        CardsTableRowItem currentItem = items.get(position);

        if (view == null) {
            view = new CardTableRowView(getContext());
        }
        // Always refilled, since a recycled view still shows its previous row's data.
        view.setItem(currentItem);
        view.fillData();

        return view;
    }
}
