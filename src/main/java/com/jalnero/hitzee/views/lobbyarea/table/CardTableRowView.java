/*
 * Renders one row of the cards table from a CardsTableRowItem and sends taps on the row's activate
 * button to that item's listener with the card id. The only constructor inflates the layout,
 * caches the child views and registers this row as the button's click listener. setItem must come
 * before fillData and any click, because both read the item field; the adapter calls them in that
 * order on new and reused rows.
 */
package com.jalnero.hitzee.views.lobbyarea.table;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.objects.clientside.LobbyAreaCard;
import com.jalnero.hitzee.objects.clientside.LobbyAreaData;

public class CardTableRowView extends RelativeLayout implements View.OnClickListener {

    private CardsTableRowItem item;
    private CardHitsView cardHitsView;
    private FontTextView points;
    private FontTextView coins;
    private FontTextView position;
    private FontTextView overallPosition;
    private FontTextView status;

    public CardTableRowView(Context context) {
        super(context);
        init();
        // Registered once; onClick reads the item field at tap time, so a reused row needs no new
        // listener.
        cardHitsView.setActivateOnClickListener(this);
    }

    public void setItem(CardsTableRowItem item) {
        this.item = item;
    }

    public void fillData() {
        LobbyAreaData lobbyAreaCardData = item.getLobbyAreaCardData();
        LobbyAreaCard card = lobbyAreaCardData.getCard();

        cardHitsView.setCardNameText(card.getName());
        // Hits are shown as nominator/denominator, for example 3/10.
        cardHitsView.setCardHitsText(card.getNominator() + "/" + card.getDenominator());
        // Negated because free2PlayMode(true) hides the button: a card whose display flag is true
        // gets false, which makes the button visible and blinking.
        cardHitsView.free2PlayMode(!card.isDisplayActivateButton());
        // Appending "" turns each value into a String before it is shown.
        points.setText(lobbyAreaCardData.getPoints() + "");
        coins.setText(lobbyAreaCardData.getCoins() + "");
        position.setText(lobbyAreaCardData.getPosition() + "");
        overallPosition.setText(lobbyAreaCardData.getOverallPosition());


        // Completed takes precedence over in play. A card that is neither gets an empty status,
        // which also clears text left by a previous item on a reused row.
        if (card.isCompleted()) {
            status.setText(getContext().getString(R.string.complete));
        }
        else {
            if (card.isInPlay()) {
                status.setText(getContext().getString(R.string.in_play));
            }
            else {
                status.setText("");
            }
        }

    }

    private void init() {
        inflate();
        setupMembers();
    }

    private void setupMembers() {
        cardHitsView = (CardHitsView) findViewById(R.id.cardHits);
        points = (FontTextView) findViewById(R.id.card_points);
        coins = (FontTextView) findViewById(R.id.card_coins);
        position = (FontTextView) findViewById(R.id.card_position);
        overallPosition = (FontTextView) findViewById(R.id.card_overall_position);
        status = (FontTextView) findViewById(R.id.card_status);
    }

    private void inflate() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        inflater.inflate(R.layout.card_table_row_view, this, true);
    }

    @Override
    public void onClick(View view) {
        // Uses whichever item setItem stored last, so the card id matches the data currently
        // shown.
        item.getOnActivateCardClickListener().onActivateCard(item.getLobbyAreaCardData().getCard().getCardId());
    }
}
