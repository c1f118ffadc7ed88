// Stand-in for Play services' ConnectionResult: only named as the parameter type of
// GoogleApiClient.OnConnectionFailedListener; nothing creates one here.
package com.google.android.gms.common;

public final class ConnectionResult {

    private ConnectionResult() {
    }
}
