// Stand-in for the Facebook SDK's GameRequestDialog: without a dialog, show sends the request
// straight to the ids in the content's "to" and reports them through the registered
// CallbackManager on the main thread. A request without recipients is reported as cancelled.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;
import com.facebook.share.model.GameRequestContent;

import java.util.ArrayList;
import java.util.List;

public class GameRequestDialog {

    private static final String TAG = "GameRequestDialog";
    private static final String EXTRA_RECIPIENTS = "recipients";

    public static final class Result {
        private final List<String> requestRecipients;

        private Result(List<String> requestRecipients) {
            this.requestRecipients = requestRecipients;
        }

        public List<String> getRequestRecipients() {
            return requestRecipients;
        }
    }

    private CallbackManager callbackManager;

    /**
     * The activity is ignored, whereas the SDK's dialog is started from it.
     */
    public GameRequestDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Result> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.GAME_REQUEST_REQUEST_CODE,
                new CallbackManagerImpl.Callback() {
                    @Override
                    public boolean onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            // Unlike the SDK's Result, which also gives getRequestId, this one
                            // carries only the recipient ids.
                            callback.onSuccess(new Result(data.getStringArrayListExtra(EXTRA_RECIPIENTS)));
                        } else {
                            callback.onCancel();
                        }
                        return true;
                    }
                });
        this.callbackManager = callbackManager;
    }

    public void show(GameRequestContent content) {
        ArrayList<String> recipients = new ArrayList<>();
        if (content.getTo() != null) {
            for (String id : content.getTo().split(",")) {
                if (!id.trim().isEmpty()) {
                    recipients.add(id.trim());
                }
            }
        }
        final int resultCode = recipients.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK;
        if (resultCode == Activity.RESULT_OK) {
            Log.i(TAG, "Game request \"" + content.getMessage() + "\" sent to " + recipients);
        }
        final Intent data = new Intent().putStringArrayListExtra(EXTRA_RECIPIENTS, recipients);
        CallbackManagerImpl.postResult(callbackManager, CallbackManagerImpl.GAME_REQUEST_REQUEST_CODE, resultCode, data);
    }
}
