/*
 * Pairs one card's lobby data with the listener for its activation taps, as the item a table row
 * reads. Both fields are final and set only here, so a row sees the same data and listener for as
 * long as it holds the item.
 */
package com.jalnero.hitzee.views.lobbyarea.table;

import com.jalnero.hitzee.interfaces.OnActivateCardClickListener;
import com.jalnero.hitzee.objects.clientside.LobbyAreaData;

public class CardsTableRowItem {

    private final OnActivateCardClickListener onActivateCardClickListener;
    private final LobbyAreaData lobbyAreaCardData;

    public CardsTableRowItem(OnActivateCardClickListener onActivateCardClickListener, LobbyAreaData lobbyAreaCardData) {
        this.onActivateCardClickListener = onActivateCardClickListener;
        this.lobbyAreaCardData = lobbyAreaCardData;
    }

    public OnActivateCardClickListener getOnActivateCardClickListener() {
        return onActivateCardClickListener;
    }

    public LobbyAreaData getLobbyAreaCardData() {
        return lobbyAreaCardData;
    }
}
