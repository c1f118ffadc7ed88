/*
 * One row of the purchase table, built in code from the buy_item_row layout. setup fills the
 * count, credits, cost-per-credit and price texts and can reveal a super-value badge, and
 * addBuyListener makes the whole row clickable.
 */
package com.jalnero.hitzee.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.jalnero.hitzee.R;

public class BuyItemRowView extends TableLayout
{

    private TextView noOfCards;
    private TextView credits;
    private TextView costPerCredit;
    private TextView price;
    private ImageView superValue;

    public BuyItemRowView(final Context context)
    {
        super(context);
        inflate();
    }

    private void inflate()
    {
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.buy_item_row, this, true);
        noOfCards = (TextView) findViewById(R.id.no_of_cards);
        credits = (TextView) findViewById(R.id.credits);
        costPerCredit = (TextView) findViewById(R.id.costPerCredit);
        price = (TextView) findViewById(R.id.price);
        superValue = (ImageView) findViewById(R.id.supervalue);
    }

    public void setup(String noOfCard, String credit, String costPerCredit, String price, boolean superValue)
    {
        // Left-pads the count to three characters so the rows line up: "5" becomes "  5 x ", "25"
        // becomes " 25 x ", and longer counts are kept as given.
        switch (noOfCard.length())
        {
            case 1:
                noOfCard = "  " + noOfCard;
                break;
            case 2:
                noOfCard = " " + noOfCard;
                break;
        }
        noOfCards.setText(noOfCard + " x ");
        this.credits.setText(credit);
        this.costPerCredit.setText(costPerCredit);
        this.price.setText(price);


        // Only shows the badge; false leaves it as the layout set it.
        if (superValue)
        {
            this.superValue.setVisibility(View.VISIBLE);
        }
    }

    public void addBuyListener(final OnClickListener listener)
    {
        this.setOnClickListener(listener);
    }

}
