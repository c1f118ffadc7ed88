package com.jalnero.hitzee.objects.serverside;

import com.google.gson.annotations.SerializedName;

/**
 * The user's country as the server finds it.
 */
public class Location {

    @SerializedName("Country")
    private String country;

    @SerializedName("Iso")
    private String iso;

    public String getCountry() {
        return country;
    }

    public String getIso() {
        return iso;
    }
}
