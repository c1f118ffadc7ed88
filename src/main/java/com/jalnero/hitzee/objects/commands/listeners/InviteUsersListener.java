/*
 * Handles the reply to an invite-friends request by showing the reply's getRest value as text. The
 * text appears in a fullscreen translucent popup over the given activity. A failed request reaches
 * onErrorResponse and produces no visible effect.
 */
package com.jalnero.hitzee.objects.commands.listeners;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnero.hitzee.objects.ModelObject.Views.InviteFriendsResult;
import com.jalnero.hitzee.popups.PopUpWindow;
import com.jalnero.hitzee.popups.TextPopUpWindow;

public class InviteUsersListener implements Response.ErrorListener, Response.Listener<InviteFriendsResult> {

    /**
     * Activity the popup is attached to; held for as long as this listener lives.
     */
    private Activity parentActivity;

    public InviteUsersListener(Activity parentActivity) {
        this.parentActivity = parentActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void onResponse(InviteFriendsResult response) {
        if (response != null){
            // String concatenation means a null reference from getRest becomes the text "null"
            // rather than throwing.
            String message = "" + response.getRest();
            PopUpWindow popup = new TextPopUpWindow(parentActivity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            // The message is set after show(). A null response shows no popup at all.
            popup.show();
            popup.setMessage(message);
        }
    }
}
