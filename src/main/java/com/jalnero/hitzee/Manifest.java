/*
 * Exposes the app's custom C2D_MESSAGE permission name as a string constant.
 */
package com.jalnero.hitzee;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.jalnero.hitzee.C2D_MESSAGE";
    }
}
