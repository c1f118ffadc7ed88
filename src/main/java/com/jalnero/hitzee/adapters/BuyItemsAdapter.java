/*
 * Shows purchase offers as BuyItemRowView rows that are built in code rather than inflated from a
 * layout. Each Item carries the texts for its row, a super value flag and the click listener that
 * the row's buy control receives. Row views are reused, so getView passes every value to setup
 * again and attaches the item's listener on each bind.
 */
package com.jalnero.hitzee.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalnero.hitzee.views.BuyItemRowView;

import java.util.ArrayList;

public class BuyItemsAdapter extends BaseAdapter {

   private ArrayList<Item> mData;

   private  Context mContext;

    public BuyItemsAdapter(Context context, ArrayList<Item> data) {

        this.mData = data;
        this.mContext = context;
    }

    @Override
    public int getCount() {

        // A null list gives no rows.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Item getItem(int position) {

        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // A recycled view is assumed to be a BuyItemRowView, because this adapter creates no
            // other kind of row.
            convertView = new BuyItemRowView(mContext);
        }
        BuyItemRowView row = (BuyItemRowView)convertView;

          final Item data = getItem(position);
        if (data != null){
            // The strings go to the row exactly as stored; no formatting or parsing takes place
            // here.
            row.setup(data.getNoOfCards(), data.getCredits(), data.getCost(), data.getPrice(), data.isSuperValue());
            row.addBuyListener(data.getListener());
        }

        return convertView;
    }

    /**
     * An item to display in the {@link com.jalnero.hitzee.views.BuyItemRowView}. The item
     * can be displayed in a super value state.
     */
    public static class Item {
        /**
         * All display fields are final and only the listener can be replaced, so an item's shown
         * values stay fixed after it is constructed.
         */
        private final String no_ofCards;
        /**
         * Not read by getView; callers get it through getId.
         */
        private final String id;
        private final String credits;
        private final String cost;
        private final String price;
        private final boolean superValue;
        private View.OnClickListener listener;

        /**
         * Creates an item to display in the {@link BuyItemRowView}.
         */
        public Item(String no_ofCards,  String id, String credits, String cost, String price, boolean superValue, View.OnClickListener listener) {
            this.no_ofCards = no_ofCards;
            this.id = id;
            this.credits = credits;
            this.cost = cost;
            this.price = price;
            this.superValue = superValue;
            this.listener = listener;
        }

        public boolean isSuperValue() {
            return superValue;
        }

        public String getId() {
            return id;
        }

        public String getCredits() {
            return credits;
        }

        public String getCost() {
            return cost;
        }

        public String getPrice() {
            return price;
        }

        public String getNoOfCards() {
            return no_ofCards;
        }

        public View.OnClickListener getListener() {
            return listener;
        }

        public void setListener(View.OnClickListener listener) {
            this.listener = listener;
        }
    }

}
