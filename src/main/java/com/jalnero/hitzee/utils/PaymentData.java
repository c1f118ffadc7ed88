/*
 * Gson maps each field to the key in its SerializedName, so renaming a Java field leaves the JSON
 * unchanged, while editing an annotation changes what the server receives. The full constructor
 * fills every field for sending, and Gson uses the empty constructor when it parses the reply.
 */
package com.jalnero.hitzee.utils;

import com.google.gson.annotations.SerializedName;

/**
 * A consumed in-app purchase as sent to the server inside UpdatePaymentCommand. Also the reply
 * type of that command, whose content is not read.
 */
public class PaymentData {

    @SerializedName("ItemType")
    private String itemType;

    @SerializedName("OrderId")
    private String orderId;

    @SerializedName("PackageName")
    private String packageName;

    @SerializedName("Sku")
    private String sku;

    /**
     * This is the one long field, so it is serialised as a JSON number; the others become strings.
     */
    @SerializedName("PurchaseTime")
    private long purchaseTime;

    @SerializedName("PurchaseState")
    private String purchaseState;

    @SerializedName("DeveloperPayload")
    private String developerPayload;

    @SerializedName("Token")
    private String token;

    @SerializedName("OriginalJson")
    private String originalJson;

    @SerializedName("Signature")
    private String signature;

    public PaymentData() {
    }

    /**
     * Several String parameters sit next to each other, so swapped arguments still compile.
     */
    public PaymentData(String itemType, String orderId, String packageName, String sku, long purchaseTime,
                       String purchaseState, String developerPayload, String token, String originalJson,
                       String signature) {
        this.itemType = itemType;
        this.orderId = orderId;
        this.packageName = packageName;
        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
        this.developerPayload = developerPayload;
        this.token = token;
        this.originalJson = originalJson;
        this.signature = signature;
    }
}
