// Stand-in for the Facebook SDK's LoginManager: login signs in the one local account (see
// LocalAccount) without a login screen, stores its token as the current one, and reports the
// result through the registered CallbackManager on the main thread.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;
import com.facebook.LocalAccount;

import java.util.Collection;

public class LoginManager {

    private static LoginManager instance;

    /**
     * The CallbackManager of the latest registerCallback; login results go there.
     */
    private CallbackManager callbackManager;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE,
                new CallbackManagerImpl.Callback() {
                    @Override
                    public boolean onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            callback.onSuccess(new LoginResult(AccessToken.getCurrentAccessToken()));
                        } else {
                            callback.onCancel();
                        }
                        return true;
                    }
                });
        this.callbackManager = callbackManager;
    }

    /**
     * The local account grants every permission asked for, so the login always succeeds. The
     * token is stored at once; the callback runs in a later pass of the main looper.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        AccessToken.setCurrentAccessToken(new AccessToken(LocalAccount.ID));
        CallbackManagerImpl.postResult(callbackManager, CallbackManagerImpl.LOGIN_REQUEST_CODE, Activity.RESULT_OK, null);
    }
}
