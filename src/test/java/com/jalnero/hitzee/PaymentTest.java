/*
 * Opens the lobby's payment screen against the test server and checks the three items the server
 * offers, and what buying does to the user's game card credits. The first test runs the app's own
 * billing helper, after which the credits stay at 3. The second test swaps IabHelper for
 * PaidIabHelper through Robolectric's shadow config, so a purchase completes once the test
 * delivers the activity result and the credits rise to 8. Credits are read both from
 * HitzeeSettings and from the server with serverCredits.
 */
package com.jalnero.hitzee;

import static com.jalnero.hitzee.TestHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnero.hitzee.fragments.PaymentFragment;
import com.jalnero.hitzee.utils.HitzeeSettings;
import com.jalnero.hitzee.utils.IabHelper;
import com.jalnero.hitzee.utils.IabResult;
import com.jalnero.hitzee.utils.Purchase;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;

/**
 * Buying game cards from the lobby: the server's items, and the purchase through the billing
 * helper, which answers unpaid unless a test makes it pay.
 */
public class PaymentTest extends SignedInTest {

    private void openPayment() {
        TestHost.openLobby(main);
        waitFor("the lobby's buy button", () -> main.findViewById(R.id.buyGameCardsNow) != null);
        main.findViewById(R.id.buyGameCardsNow).performClick();
        // The wait needs all three rows laid out, since the tests read rows 0 to 2 by child index.
        waitFor("the items", () -> items() != null && items().getChildCount() == 3);
    }

    private ListView items() {
        return (ListView) main.findViewById(R.id.items_list);
    }

    private String text(int row, int id) {
        return ((TextView) items().getChildAt(row).findViewById(id)).getText().toString();
    }

    private String serverCredits() {
        // Command 15 answers with the user's credits as raw JSON, which is compared below as a
        // whole string.
        return TestHost.send("{\"commandNo\":\"15\"}");
    }

    @Test
    public void theListShowsTheServersItemsAndTheStandInsPurchaseLeavesTheCredits() {
        openPayment();
        assertEquals(" 10 x ", text(2, R.id.no_of_cards));
        assertEquals("10 Game Card Credits", text(2, R.id.credits));
        // Worked: 7.99 for 10 credits is 0.799 each, shown rounded as 0.80.
        assertEquals("0.80", text(2, R.id.costPerCredit));
        assertEquals("7.99", text(2, R.id.price));
        // Row 2, the ten-card item, shows the supervalue mark, while row 0 has it GONE.
        assertEquals(View.VISIBLE, items().getChildAt(2).findViewById(R.id.supervalue).getVisibility());
        assertEquals(View.GONE, items().getChildAt(0).findViewById(R.id.supervalue).getVisibility());

        items().getChildAt(2).performClick();
        // Two seconds of main-looper time let the purchase attempt and anything it posts run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The credits stay at the signed-in user's 3, since this purchase is not paid.
        assertEquals("{\"userCredits\":3}", serverCredits());
        assertEquals(3, HitzeeSettings.getCredits());

        main.findViewById(R.id.ok_btn).performClick();
        // OK removes the payment fragment, found by its class name as tag, and goes back to the
        // lobby.
        assertNull(main.getFragmentManager().findFragmentByTag(PaymentFragment.class.getName()));
        waitFor("the lobby", () -> main.findViewById(R.id.myGameCardsNumber) != null);
    }

    /**
     * The store as it answers a paid purchase: through the activity result of the purchase
     * flow's request code, and consuming succeeds.
     */
    @Implements(IabHelper.class)
    public static class PaidIabHelper {
        /**
         * These fields hold the last launched flow, so that handleActivityResult can answer it.
         */
        private IabHelper.OnIabPurchaseFinishedListener listener;
        private String sku;
        private int requestCode;

        @Implementation
        protected void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                          IabHelper.OnIabPurchaseFinishedListener listener) {
            // Only records the flow and starts no activity; the purchase finishes when the test
            // sends a matching activity result.
            this.sku = sku;
            this.requestCode = requestCode;
            this.listener = listener;
        }

        @Implementation
        protected boolean handleActivityResult(int requestCode, int resultCode, Intent data) throws JSONException {
            // A result with another request code, or one that arrives with no flow pending, is
            // left unhandled by returning false.
            if (listener == null || requestCode != this.requestCode) {
                return false;
            }
            // Reports success with a purchase whose JSON names the SKU that was launched, so the
            // app can tell which item was bought.
            listener.onIabPurchaseFinished(new IabResult(IabHelper.BILLING_RESPONSE_RESULT_OK, "Success"),
                    new Purchase("inapp", "{\"orderId\":\"GPA.1\",\"productId\":\"" + sku + "\"}", "signature"));
            // Clearing the listener stops a repeated result for the same code from being reported
            // twice.
            listener = null;
            return true;
        }

        @Implementation
        protected void consumeAsync(Purchase purchase, IabHelper.OnConsumeFinishedListener listener) {
            // Calls back at once, on the caller's thread, with a successful consume.
            listener.onConsumeFinished(purchase, new IabResult(IabHelper.BILLING_RESPONSE_RESULT_OK, "Successful consume."));
        }
    }

    @Test
    @Config(shadows = PaidIabHelper.class)
    public void aPaidPurchaseAddsTheItemsCards() {
        openPayment();
        // Row 1 is the five-card item.
        items().getChildAt(1).performClick();
        // Request code 1 must equal the code the app passed to launchPurchaseFlow; otherwise the
        // shadow returns false and nothing is bought.
        shadowOf(main).callOnActivityResult(1, Activity.RESULT_OK, new Intent());
        // Worked: 3 credits plus the item's 5 cards give 8, which must reach both the app's
        // settings and the server.
        waitFor("the bought credits", () -> HitzeeSettings.getCredits() == 8);
        assertEquals("{\"userCredits\":8}", serverCredits());

        main.findViewById(R.id.ok_btn).performClick();
        waitFor("the lobby", () -> main.findViewById(R.id.myGameCardsNumber) != null);
        assertEquals("8", text(R.id.myGameCardsNumber));
    }
}
