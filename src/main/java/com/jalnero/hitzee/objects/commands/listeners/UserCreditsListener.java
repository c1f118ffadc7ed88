/*
 * Stores the user's credit balance from the server reply in HitzeeSettings under the key
 * UserCredits, written as a decimal string, for example 250 becomes "250".
 */
package com.jalnero.hitzee.objects.commands.listeners;

import com.android.volley.Response;
import com.google.gson.annotations.SerializedName;
import com.jalnero.hitzee.utils.HitzeeSettings;

public class UserCreditsListener implements Response.Listener<UserCreditsListener.UserCredits> {

    @Override
    public void onResponse(UserCredits response) {
        HitzeeSettings.getInstance().putString("UserCredits", ""+response.getmUserCredits());
    }

    /**
     * Non-static inner class, so constructing it directly in code needs an enclosing
     * UserCreditsListener instance.
     */
    public class UserCredits {

        /**
         * Held as an int. A reply without userCredits leaves it at the default 0, so "0" is
         * stored.
         */
        @SerializedName("userCredits")
        private int mUserCredits;

        /**
         * @return The mUserCredits
         */
        public int getmUserCredits() {
            return mUserCredits;
        }

        /**
         * @param mUserCredits The mUserCredits
         */
        public void setmUserCredits(int mUserCredits) {
            this.mUserCredits = mUserCredits;
        }
    }
}
