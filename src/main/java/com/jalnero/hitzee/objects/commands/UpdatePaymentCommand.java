/*
 * Sends a payment type and its PaymentData as serialized fields of a save-payment command, queued
 * over Volley with a PaymentData reply. sendCommand takes its URL from the inherited
 * getCommandUrl.
 */
package com.jalnero.hitzee.objects.commands;

import com.android.volley.Response;
import com.google.gson.annotations.SerializedName;
import com.jalnero.hitzee.network.CustomRequest;
import com.jalnero.hitzee.network.RequestQueueFactory;
import com.jalnero.hitzee.objects.COMMANDS;
import com.jalnero.hitzee.utils.PaymentData;

public class UpdatePaymentCommand extends Command<PaymentData> {

    @SerializedName("PaymentType")
    int paymentType;

    @SerializedName("data")
    PaymentData data;

    public UpdatePaymentCommand(int paymentType, PaymentData data) {

        this.paymentType = paymentType;
        mCommandNumber = COMMANDS.COMMAND_SAVE_PAYMENT;
        // A null data argument is replaced with a new PaymentData, so the data field is never null
        // after construction.
        if(data==null){
            this.data = new PaymentData();
        }else{
            this.data = data;
        }
    }

    @Override
    public void sendCommand(Response.Listener<PaymentData> responseListener, Response.ErrorListener errorListener) {
        CustomRequest<PaymentData> request = new CustomRequest<PaymentData>(
                getCommandUrl(), PaymentData.class, responseListener,errorListener);
        RequestQueueFactory.getDefaultQueue().add(request);
    }
}
