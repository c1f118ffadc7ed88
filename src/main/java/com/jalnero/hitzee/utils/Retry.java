package com.jalnero.hitzee.utils;

/**
 * Callback to retry a failed operation
 */
public interface Retry {
    /**
     * Runs the failed operation again. The implementation holds whatever it needs to repeat it.
     */
    void retry();
}
