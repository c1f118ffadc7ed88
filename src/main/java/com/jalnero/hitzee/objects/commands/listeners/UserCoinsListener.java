/*
 * Receives the collectable coin counts from the server and stores each one in HitzeeSettings under
 * its own Collectable_ key. Gson fills the nested UserCoins holder from the JSON fields userCoins,
 * userCoinsHitingo and userCoinsWonder. onResponse then copies the three strings unchanged.
 */
package com.jalnero.hitzee.objects.commands.listeners;

import com.android.volley.Response;
import com.google.gson.annotations.SerializedName;
import com.jalnero.hitzee.utils.HitzeeSettings;

public class UserCoinsListener implements Response.Listener<UserCoinsListener.UserCoins> {

    @Override
    public void onResponse(UserCoins response) {
        // A count missing from the JSON stays null and is stored as the string "null".
        HitzeeSettings.getInstance().putString("Collectable_UserCoins", ""+response.getmUserCoins());
        HitzeeSettings.getInstance().putString("Collectable_UserCoinsHitingo", ""+response.getmUserCoinsHitingo());
        HitzeeSettings.getInstance().putString("Collectable_UserCoinsWonder", ""+response.getmUserCoinsWonder());
    }

    /**
     * Non-static inner class, so constructing it directly in code needs an enclosing
     * UserCoinsListener instance.
     */
    public class UserCoins {

        /**
         * All three counts are kept as strings, so no numeric parsing or range check happens on
         * this path.
         */
        @SerializedName("userCoins")
        private String mUserCoins;
        @SerializedName("userCoinsHitingo")
        private String mUserCoinsHitingo;
        @SerializedName("userCoinsWonder")
        private String mUserCoinsWonder;

        /**
         * @return The mUserCoins
         */
        public String getmUserCoins() {
            return mUserCoins;
        }

        /**
         * @param mUserCoins The mUserCoins
         */
        public void setmUserCoins(String mUserCoins) {
            this.mUserCoins = mUserCoins;
        }

        /**
         * @return The mUserCoinsHitingo
         */
        public String getmUserCoinsHitingo() {
            return mUserCoinsHitingo;
        }

        /**
         * @param mUserCoinsHitingo The mUserCoinsHitingo
         */
        public void setmUserCoinsHitingo(String mUserCoinsHitingo) {
            this.mUserCoinsHitingo = mUserCoinsHitingo;
        }

        /**
         * @return The mUserCoinsWonder
         */
        public String getmUserCoinsWonder() {
            return mUserCoinsWonder;
        }

        /**
         * @param mUserCoinsWonder The mUserCoinsWonder
         */
        public void setmUserCoinsWonder(String mUserCoinsWonder) {
            this.mUserCoinsWonder = mUserCoinsWonder;
        }

    }
}
