package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.clientside.PurchaseItem;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.UserHelper;

/**
 * get all the items available for purchase
 */
public class GetPurchaseItemsCommand extends Command<PurchaseItem[]> {


    @Override
    protected String getCommandUrl() {
        // Only the user id goes into the path; no JSON is sent.
        return Constants.SERVER_BASE_URL +
                Constants.METHOD_GET_PURCHASEITEMS +
                UserHelper.getUserIdAsLong();
    }

    @Override
    public void sendCommand(Response.Listener<PurchaseItem[]> listener, Response.ErrorListener errorListener) {
        // The response is a JSON array, so the listener receives a PurchaseItem array.
        CustomRequest<PurchaseItem[]> request = new CustomRequest<>(getCommandUrl(), PurchaseItem[].class, listener, errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);
    }
}
