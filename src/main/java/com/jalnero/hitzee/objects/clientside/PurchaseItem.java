/*
 * Purchase option read from JSON by Gson: card count, per-card and total prices as strings, a
 * description, a super-value flag and a store product id. It has getters only, so after parsing it
 * is read-only to code outside this package.
 */
package com.jalnero.hitzee.objects.clientside;

import com.google.gson.annotations.SerializedName;

public class PurchaseItem {

    /**
     * These four fields have package access, so classes in this package can read or change them
     * directly.
     */
    @SerializedName("NoOfCards")
    int noOfCards;
    @SerializedName("CostPerCard")
    String costPerCard;
    @SerializedName("OverallPurchasePrice")
    String overallPurchasePrice;
    @SerializedName("PlayStoreDescription")
    String playStoreDescription;
    @SerializedName("IsSuperValue")
    private boolean superValue;
    /**
     * The store product id kept as the JSON text gives it.
     */
    @SerializedName("GoogleStoreId")
    private String googleStoreId;

    public int getNoOfCards() {
        return noOfCards;
    }

    public String getCostPerCard() {
        return costPerCard;
    }

    public String getOverallPurchasePrice() {
        return overallPurchasePrice;
    }

    public String getPlayStoreDescription() {
        return playStoreDescription;
    }

    public boolean isSuperValue() {
        return superValue;
    }

    public String getGoogleStoreId() {
        return googleStoreId;
    }
}
