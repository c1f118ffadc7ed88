/*
 * Immutable pair of strings, set once in the constructor and only read back, holding one row's top
 * winners and top players text.
 */
package com.jalnero.hitzee.views.mainprize;

public class MainPrizeListItem {

    private final String topWinners;
    private final String topPlayers;

    public MainPrizeListItem(String topWinners, String topPlayers) {
        this.topWinners = topWinners;
        this.topPlayers = topPlayers;
    }

    public String getTopWinners() {
        return topWinners;
    }

    public String getTopPlayers() {
        return topPlayers;
    }
}
