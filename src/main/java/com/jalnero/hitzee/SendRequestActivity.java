/*
 * Opens a Facebook game request dialog addressed to the user id passed in the "id" extra, and
 * reports the outcome to the caller. On success it returns the recipients' ids under
 * "InvitedFriends" with result code 2. A cancel or an error just finishes the activity without
 * setting a result. The dialog's outcome reaches the registered callback only because
 * onActivityResult forwards each activity result to the callback manager.
 */
package com.jalnero.hitzee;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;

import java.util.ArrayList;
import java.util.List;

public class SendRequestActivity extends Activity{
    CallbackManager callbackManager;
    GameRequestDialog requestDialog;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getApplicationContext());

        // The launching intent must carry extras, and the invitee's id under "id" is passed to
        // setTo as it is.
        Bundle extras = getIntent().getExtras();

        String userToInvite = extras.getString("id");
        callbackManager = CallbackManager.Factory.create();
        requestDialog = new GameRequestDialog(this);
        requestDialog.registerCallback(callbackManager, new FacebookCallback<GameRequestDialog.Result>() {
            @Override
            public void onSuccess(GameRequestDialog.Result result) {
                List<String> ids = result.getRequestRecipients();

                Intent myIntent = new Intent();
                Bundle bundle = new Bundle();
                // The recipients are copied into an ArrayList because the bundle stores string
                // lists only as ArrayList<String>.
                bundle.putStringArrayList("InvitedFriends", new ArrayList<>(ids));
                myIntent.putExtras(bundle);
                // Result code 2 marks a sent invite; cancel and error leave the activity's default
                // result.
                setResult(2,myIntent);
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onError(FacebookException error) {
                Log.d("facebook invite error",error.getMessage());
                finish();
            }
        });

        GameRequestContent content = new GameRequestContent.Builder()
                .setMessage("Try Hitzee! Most original, challenging and fun!")
                        .setTo(userToInvite)
                        .build();
        requestDialog.show(content);

    }
    /**
     * Shows the same invite message without a fixed recipient, so the dialog lets the user pick
     * whom to invite.
     */
    private void onClickRequestButton() {
            GameRequestContent content = new GameRequestContent.Builder()
                    .setMessage("Try Hitzee! Most original, challenging and fun!")
                    .build();
            requestDialog.show(content);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the dialog's result to the callback manager; without this, none of the
        // callbacks registered in onCreate would run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
