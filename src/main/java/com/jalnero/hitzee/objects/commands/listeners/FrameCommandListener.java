/*
 * Copies the cash pot, and sometimes the bet, from a GameFrameLevel response into HitzeeSettings
 * as strings. Level 4 stores the second cash pot; every other level stores the current pot and the
 * bet.
 */
package com.jalnero.hitzee.objects.commands.listeners;

import com.android.volley.Response;
import com.jalnero.hitzee.objects.serverside.GameFrameLevel;
import com.jalnero.hitzee.utils.HitzeeSettings;

public class FrameCommandListener implements Response.Listener<GameFrameLevel> {


    @Override
    public void onResponse(GameFrameLevel response) {
        // The response and its game frame must be non-null. At level 4, CurrentBet is not written,
        // so it keeps whatever value was stored before.
        if (response.getLevel() == 4){
            HitzeeSettings.getInstance().putString("CurrentCashPot", "" + response.getGameFrame().getSecondCashPot());
        } else {

            HitzeeSettings.getInstance().putString("CurrentCashPot", "" + response.getGameFrame().getCurrentCashPot());
            // Integer.parseInt throws NumberFormatException for a bet that is not an integer, such
            // as "2.5". The round trip also normalises the text, so "007" is stored as "7".
            HitzeeSettings.getInstance().putString("CurrentBet", "" + Integer.parseInt(response.getGameFrame().getBet()));
        }
    }
}
