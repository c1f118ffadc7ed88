// Stand-in for the Facebook SDK's AppInviteDialog: without a dialog, show sends the invite at
// once and reports success through the registered CallbackManager on the main thread.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;
import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog {

    private static final String TAG = "AppInviteDialog";

    public static final class Result {
        private Result() {
        }
    }

    private CallbackManager callbackManager;

    public AppInviteDialog(Activity activity) {
    }

    /**
     * show always works here, so this is always true.
     */
    public static boolean canShow() {
        return true;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Result> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.APP_INVITE_REQUEST_CODE,
                new CallbackManagerImpl.Callback() {
                    @Override
                    public boolean onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            callback.onSuccess(new Result());
                        } else {
                            callback.onCancel();
                        }
                        return true;
                    }
                });
        this.callbackManager = callbackManager;
    }

    public void show(AppInviteContent content) {
        Log.i(TAG, "App invite sent: " + content.getApplinkUrl());
        CallbackManagerImpl.postResult(callbackManager, CallbackManagerImpl.APP_INVITE_REQUEST_CODE, Activity.RESULT_OK, null);
    }
}
