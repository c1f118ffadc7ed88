// Stand-in for the Facebook SDK's FacebookSdk: it only keeps the application context, which the
// other stand-ins use to store the local account's access token.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /**
     * Throws when sdkInitialize has not run, as no token store is known then.
     */
    public static Context getApplicationContext() {
        if (applicationContext == null) {
            throw new FacebookException("The SDK has not been initialized, call FacebookSdk.sdkInitialize() first");
        }
        return applicationContext;
    }
}
