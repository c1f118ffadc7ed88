// Part of the Facebook SDK stand-in: the CallbackManager that Factory.create returns. LoginManager
// and the share dialogs register their result handlers here under their own request codes.
package com.facebook;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class CallbackManagerImpl implements CallbackManager {

    /** Request codes of the stand-in's own flows. */
    public static final int LOGIN_REQUEST_CODE = 0xfa00;
    public static final int GAME_REQUEST_REQUEST_CODE = 0xfa01;
    public static final int APP_INVITE_REQUEST_CODE = 0xfa02;

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    private final Map<Integer, Callback> callbacks = new HashMap<>();

    /**
     * A later registration for the same request code replaces the earlier one.
     */
    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        return callback != null && callback.onActivityResult(resultCode, data);
    }

    /**
     * Hands a flow's result to the manager in a later pass of the main looper, as the SDK does
     * when its own screen closes. Without a registered manager nothing is handed on.
     */
    public static void postResult(final CallbackManager target, final int requestCode, final int resultCode, final Intent data) {
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onActivityResult(requestCode, resultCode, data);
            }
        });
    }
}
