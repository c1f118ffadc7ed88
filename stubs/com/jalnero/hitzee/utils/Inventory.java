// Stand-in for the in-app billing helper's Inventory: the purchases the store holds for the user.
// Nothing is ever bought here, so it is always empty.
package com.jalnero.hitzee.utils;

import java.util.HashMap;
import java.util.Map;

public class Inventory {

    private final Map<String, Purchase> purchases = new HashMap<>();

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }

    /**
     * Null when there is no purchase of sku.
     */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
