/*
 * After a payment update succeeds, ignores the returned PaymentData and requests the user's
 * credits. The reply goes to a new UserCreditsListener, which stores the balance in settings.
 */
package com.jalnero.hitzee.objects.commands.listeners;

import com.android.volley.Response;
import com.jalnero.hitzee.objects.commands.GetUserCreditsCommand;
import com.jalnero.hitzee.utils.PaymentData;

public class UpdatePaymentCommandListener implements Response.Listener<PaymentData> {
    @Override
    public void onResponse(PaymentData paymentData) {
        GetUserCreditsCommand getUserCreditsCommand = new GetUserCreditsCommand();
        UserCreditsListener getCreditsListener = new UserCreditsListener();
        getUserCreditsCommand.sendCommand(getCreditsListener);
    }
}
