/*
 * Runs the store screen for game card credits. onCreateView asks the server for the purchase item
 * list and starts in-app billing setup with a key from UserHelper. onResponse turns each
 * PurchaseItem into an adapter row whose buy button carries a BuyListener for that item's store
 * SKU. A click launches the purchase flow. On success the purchase is consumed and its details go
 * to the server in an UpdatePaymentCommand. On response 7 the inventory is queried and the
 * existing purchase of that SKU is consumed. The host activity must forward activity results to
 * handleActivityResult, and onDestroy disposes the helper.
 */
package com.jalnero.hitzee.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Response;
import com.jalnero.hitzee.R;
import com.jalnero.hitzee.adapters.BuyItemsAdapter;
import com.jalnero.hitzee.objects.clientside.PurchaseItem;
import com.jalnero.hitzee.objects.commands.GetPurchaseItemsCommand;
import com.jalnero.hitzee.objects.commands.UpdatePaymentCommand;
import com.jalnero.hitzee.objects.commands.listeners.UpdatePaymentCommandListener;
import com.jalnero.hitzee.utils.IabHelper;
import com.jalnero.hitzee.utils.IabResult;
import com.jalnero.hitzee.utils.Inventory;
import com.jalnero.hitzee.utils.PaymentData;
import com.jalnero.hitzee.utils.Purchase;
import com.jalnero.hitzee.utils.UserHelper;

import java.util.ArrayList;
import java.util.List;

public class PaymentFragment extends BaseFragment implements View.OnClickListener, Response.Listener<PurchaseItem[]> {

    private static final String TAG = PaymentFragment.class.getSimpleName();
    private BuyItemsAdapter buyItemsAdapter;
    private ArrayList<BuyItemsAdapter.Item> items;
    private ListView itemsListView;

    private IabHelper iabHelper;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.payment_fragment, container, false);

        // onResponse writes into itemsListView, which is assigned just below, so this relies on
        // the reply arriving after onCreateView returns.
        new GetPurchaseItemsCommand().sendCommand(this);

        itemsListView = (ListView)v.findViewById(R.id.items_list);

        v.findViewById(R.id.ok_btn).setOnClickListener(this);
        String base64EncodedPublicKey = UserHelper.getHash();
        iabHelper = new IabHelper(v.getContext(), base64EncodedPublicKey);
        // Setup runs asynchronously; the callback reports only failure, as a log line and a toast.
        iabHelper.startSetup( new IabHelper.OnIabSetupFinishedListener()
        {
            public void onIabSetupFinished( IabResult result )
            {
                if ( !result.isSuccess() )
                {
                    // Billing setup failed
                    Log.d(PaymentFragment.this.getTag(), "Problem setting up In-app Billing: " + result);
                    Toast.makeText(getMainActivity(), "In-App Billing failed to be enabled.", Toast.LENGTH_LONG).show();
                }
            }
        });

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyIabHelper();
    }

    private void destroyIabHelper(){
        if(iabHelper != null){
            iabHelper.dispose();
        }
        // Clearing the field makes later handleActivityResult calls and repeated destroys do
        // nothing.
        iabHelper = null;
    }

    /**
     * The purchase flow's result arrives at the activity, which must pass it here. Without that,
     * the helper cannot finish the flow or call the purchase listener.
     */
    public void handleActivityResult(int requestCode, int responseCode, Intent data){
        if(iabHelper != null){
            iabHelper.handleActivityResult(requestCode, responseCode, data);
        }
    }

    @Override
    public void onClick(final View v) {
        // Only ok_btn uses this listener, because the buy buttons get their own BuyListener.
        getFragmentManager().popBackStackImmediate();
    }

    @Override
    public void onResponse(PurchaseItem[] response) {
        // Each response replaces the list and the adapter. A null response yields an empty list.
        // An item with 10 cards becomes a row titled "10" with the label "10 Game Card Credits".
        items = new ArrayList<>();
        if(response!=null) {
            for (PurchaseItem item : response) {
                items.add(new BuyItemsAdapter.Item("" + item.getNoOfCards(), item.getPlayStoreDescription(), item.getNoOfCards() + " Game Card Credits", item.getCostPerCard(), item.getOverallPurchasePrice(), item.isSuperValue(), new BuyListener(item.getGoogleStoreId())));
            }
        }
        buyItemsAdapter = new BuyItemsAdapter(getMainActivity(), items);
        itemsListView.setAdapter(buyItemsAdapter);
    }

    /**
     * Binds one row's store SKU to its buy button, so one shared purchase path can serve every
     * item.
     */
    private class BuyListener implements View.OnClickListener {

        private final String sku;

        private BuyListener(String sku) {
            this.sku = sku;
        }

        @Override
        public void onClick(View view) {
            track("Payment", "Card", "StartFlow");
            // Passes request code 1, which is the code the activity result comes back with.
            iabHelper.launchPurchaseFlow(getMainActivity(), sku, 1, new IabHelper.OnIabPurchaseFinishedListener() {
                @Override
                public void onIabPurchaseFinished(IabResult result, final Purchase info) {
                    // Only responses 0 and 7 are handled; any other result is neither tracked nor
                    // acted on.
                    switch(result.getResponse()){
                        case 0: //Buy was successful
                            track("Payment", "Card", "Ok");
                            try {
                                // Consuming the purchase lets the same credits be bought again.
                                // The server update runs in the consume callback without checking
                                // its result.
                                iabHelper.consumeAsync(info, new IabHelper.OnConsumeFinishedListener() {
                                    @Override
                                    public void onConsumeFinished(Purchase info, IabResult result) {
                                        // Send the consumed purchase to the server
                                        PaymentData paymentData = new PaymentData(info.getItemType(), info.getOrderId(), info.getPackageName(), info.getSku(), info.getPurchaseTime(), ""+info.getPurchaseState()
                                                , info.getDeveloperPayload(), info.getToken(), info.getOriginalJson(), info.getSignature());
                                        UpdatePaymentCommand command = new UpdatePaymentCommand(1, paymentData);
                                        UpdatePaymentCommandListener updatePaymentCommandListener = new UpdatePaymentCommandListener();
                                        command.sendCommand(updatePaymentCommandListener);
                                    }
                                });
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break;
                        case 7:
                            track("Payment", "Card", "AlreadyOwned");
                            // For a SKU tracked as AlreadyOwned, this finds the owned purchase and
                            // consumes it, so the next attempt can succeed. No server update is
                            // sent on this path.
                            IabHelper.QueryInventoryFinishedListener mQueryFinishedListener = new IabHelper.QueryInventoryFinishedListener() {
                                @Override
                                public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                                    if(!result.isFailure()){
                                        try {
                                            if(inventory.hasPurchase(sku)) {
                                                iabHelper.consumeAsync(inventory.getPurchase(sku), new IabHelper.OnConsumeFinishedListener() {
                                                    @Override
                                                    public void onConsumeFinished(Purchase purchase, IabResult result) {}
                                                });
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                }
                            };

                            List<String> additionalSkuList = new ArrayList<>();
                            additionalSkuList.add(sku);

                            // Passing true with the SKU list asks for item details for that SKU
                            // along with the owned purchases.
                            iabHelper.queryInventoryAsync(true, additionalSkuList, mQueryFinishedListener);
                            break;
                    }
                }
            });
        }
    }

}
