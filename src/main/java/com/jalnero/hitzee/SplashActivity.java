/*
 * Runs the launch screen: it fetches the app settings, signs the user in with Facebook when no id
 * is stored, logs the user in to the server, and moves on to MainActivity once a welcome popup is
 * dismissed. Settings come through a Volley RequestFuture that an AsyncTask waits on off the main
 * thread; when they arrive, the constants are filled and, for a stored user id, the server login
 * starts. A fresh Facebook login instead saves the id and starts the server login from the login
 * callback. The activity itself listens for the server login: onResponse saves user flags and
 * looks up the location, and either outcome of that lookup shows the welcome popup after a delay,
 * whose dismissal opens MainActivity.
 */
package com.jalnero.hitzee;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.jalnero.hitzee.objects.clientside.SettingsData;
import com.jalnero.hitzee.objects.commands.GetCoinsToCollectCommand;
import com.jalnero.hitzee.objects.commands.GetSettingsCommand;
import com.jalnero.hitzee.objects.commands.GetUserCreditsCommand;
import com.jalnero.hitzee.objects.commands.LocationCommand;
import com.jalnero.hitzee.objects.commands.listeners.UserCoinsListener;
import com.jalnero.hitzee.objects.commands.listeners.UserCreditsListener;
import com.jalnero.hitzee.objects.serverside.Location;
import com.jalnero.hitzee.objects.serverside.UserInfo;
import com.jalnero.hitzee.popups.WelcomePopUpWindow;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.HitzeeSettings;
import com.jalnero.hitzee.utils.Retry;
import com.jalnero.hitzee.utils.UserHelper;
import com.jalnero.hitzee.views.RetryDialog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.ExecutionException;

public class SplashActivity extends Activity implements Response.ErrorListener, Response.Listener<UserInfo>,
        View.OnClickListener, DialogInterface.OnDismissListener {

    private static final String TAG = "SplashActivity";
    /**
     * Delay in milliseconds between the end of the location lookup and the welcome popup.
     */
    private final int SPLASH_DISPLAY_LENGTH = 1000;
    /**
     * Receives Facebook login results, which reach it only through onActivityResult.
     */
    private CallbackManager callbackManager;
    private TextView loadingSettings;
    /**
     * Visible only while no user id is stored; a successful Facebook login hides it again.
     */
    private View facebookLoginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initFbListeners();
        printKeyHash();
        loadingSettings = (TextView) findViewById(R.id.settings_loading);
        loadingSettings.setText("Loading settings...");
        // First, get the settings (or wait for them). A recreated screen fetches them again, as the
        // WaitForSettings of the destroyed screen stops without logging in.
        getSettings();

        facebookLoginButton = findViewById(R.id.facebook_login_button);
        // An empty stored id means no Facebook login has been saved on this device, so the button
        // is offered; otherwise the server login starts later from WaitForSettings.
        if(TextUtils.isEmpty(UserHelper.getUserId())) {
            facebookLoginButton.setOnClickListener(this);
            facebookLoginButton.setVisibility(View.VISIBLE);
        } else {
            facebookLoginButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the settings request with one RequestFuture as both listener and error listener, then
     * hands the future to a background task that blocks on it. The future keeps the response or
     * error until get() reads it, so the request may finish before the task starts.
     */
    private void getSettings() {
        GetSettingsCommand settingsCommand = new GetSettingsCommand();
        RequestFuture<SettingsData> objectRequestFuture = RequestFuture.newFuture();
        settingsCommand.sendCommand(objectRequestFuture, objectRequestFuture);
        WaitForSettings waitForSettings = new WaitForSettings(loadingSettings, objectRequestFuture);
        // The two null Void arguments are ignored by doInBackground.
        waitForSettings.execute(null, null);
    }

    /**
     * Blocks on the settings future in the background and applies the result on the main thread in
     * onPostExecute.
     */
    private class WaitForSettings extends AsyncTask<Void, Void, SettingsData> {

        final TextView loadingSettings;
        final RequestFuture<SettingsData> objectRequestFuture;

        private WaitForSettings(TextView loadingSettings, RequestFuture<SettingsData> objectRequestFuture) {
            this.loadingSettings = loadingSettings;
            this.objectRequestFuture = objectRequestFuture;
        }

        @Override
        protected SettingsData doInBackground(Void... voids) {
            // Starts from an empty SettingsData, so if both reads below fail, onPostExecute still
            // receives a non-null object.
            SettingsData settingsData = new SettingsData();
            try {
                settingsData = objectRequestFuture.get();
            } catch (ExecutionException | InterruptedException e) {
                Log.e(TAG, "Unable to get the settings json file", e);
                // Reads the same future a second time; if this also fails, the empty default from
                // above is returned.
                try {
                    settingsData = objectRequestFuture.get();
                } catch (InterruptedException interruptedError) {
                    interruptedError.printStackTrace();
                } catch (ExecutionException executionError) {
                    executionError.printStackTrace();
                }
            }
            return settingsData;
        }

        @Override
        protected void onPostExecute(SettingsData settingsData) {
            // Does nothing if the activity was destroyed while waiting, so no views are touched
            // and no login starts from a dead screen.
            if (isDestroyed()) {
                return;
            }
            // The shared constants are filled before any login starts from here.
            Constants.fillConstantsFromSettings(settingsData);
            loadingSettings.setVisibility(View.INVISIBLE);
            // Only a returning user with a stored id is logged in here; a new user's server login
            // starts from the Facebook login callback instead.
            if(!TextUtils.isEmpty(UserHelper.getUserId())) {
                UserHelper.loginUser(AccessToken.getCurrentAccessToken(), SplashActivity.this, SplashActivity.this);
            }
        }
    }

    /**
     * Registers one callback with the shared LoginManager, so each Facebook login started from
     * this screen, by the button or by a retry, reports here through callbackManager.
     */
    private void initFbListeners() {
        callbackManager = CallbackManager.Factory.create();
        FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {

            @Override
            public void onSuccess(LoginResult loginResult) {
                // A result without an access token is ignored and the login button stays as it is.
                if(loginResult != null && loginResult.getAccessToken() != null) {
                    facebookLoginButton.setVisibility(View.GONE);
                    // The id is saved first, so the next launch treats the user as returning and
                    // skips the login button.
                    UserHelper.saveUserId(loginResult.getAccessToken().getUserId());
                    UserHelper.loginUser(loginResult.getAccessToken(), SplashActivity.this, SplashActivity.this);
                }

            }

            @Override
            public void onCancel() {
                // Cancelling the Facebook login closes the splash screen.
                finish();
            }

            @Override
            public void onError(FacebookException e) {
                // The retry starts the same Facebook login with the same permissions, and its
                // result comes back to this callback.
                new RetryDialog(SplashActivity.this, "authenticating to Facebook", new Retry() {
                    @Override
                    public void retry() {
                        LoginManager.getInstance().logInWithReadPermissions(SplashActivity.this, UserHelper.FB_PERMISSIONS);
                    }
                }).show();
            }
        };
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needed for Facebook login results to reach facebookCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void goToMainActivity() {
        Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);

        // CLEAR_TOP closes any activities above an existing MainActivity in the task, and finish()
        // then removes the splash so Back does not return to it.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainIntent);
        finish();
    }

    /**
     * A failed server login is retried by fetching the settings again; WaitForSettings then
     * repeats the login, but only when a user id is stored.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        new RetryDialog(SplashActivity.this, "logging in to Hitzee", new Retry() {
            @Override
            public void retry() {
                getSettings();
            }
        }).show();
    }

    /**
     * Sends the credits and coins requests without waiting; their listeners handle the results.
     */
    private void getUserRelatedData() {
        GetUserCreditsCommand getUserCreditsCommand = new GetUserCreditsCommand();
        UserCreditsListener getCreditsListener = new UserCreditsListener();
        getUserCreditsCommand.sendCommand(getCreditsListener);

        GetCoinsToCollectCommand getCoinsToCollectCommand = new GetCoinsToCollectCommand();
        UserCoinsListener userCoinsListener = new UserCoinsListener();
        getCoinsToCollectCommand.sendCommand(userCoinsListener);
    }

    /**
     * Called when a response is received.
     */
    @Override
    public void onResponse(UserInfo response) {
        // Every step below needs a non-null UserInfo; with null nothing further happens on this
        // screen.
        if(response != null) {
            UserHelper.saveServerShowTips(response.isServerShowTips());

            // The location lookup picks the popup's third argument, and both its success and its
            // error show the popup, which leads to MainActivity through onDismiss.
            LocationCommand locationCommand = new LocationCommand();
            locationCommand.sendCommand(new Response.Listener<Location>() {
                @Override
                public void onResponse(Location response) {
                    // Country and ISO are stored before the user data requests and the delayed
                    // popup run.
                    UserHelper.saveUserCountry(response.getCountry());
                    UserHelper.saveUserCountryISO(response.getIso());
                    getUserRelatedData();

                    // Waits SPLASH_DISPLAY_LENGTH (1000 ms) before showing the popup, with this
                    // activity as its dismiss listener.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final WelcomePopUpWindow welcomePopUpWindow =
                                    new WelcomePopUpWindow(
                                            SplashActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                                            UserHelper.isUs());
                            welcomePopUpWindow.setOnDismissListener(SplashActivity.this);
                            welcomePopUpWindow.show();
                        }
                    }, SPLASH_DISPLAY_LENGTH);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Without a location, true is passed in place of UserHelper.isUs(),
                            // and the credits and coins requests are not sent on this path.
                            final WelcomePopUpWindow welcomePopUpWindow =
                                    new WelcomePopUpWindow(
                                            SplashActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
                                            true);
                            welcomePopUpWindow.setOnDismissListener(SplashActivity.this);
                            welcomePopUpWindow.show();
                        }
                    }, SPLASH_DISPLAY_LENGTH);
                }
            });

            //get show WeeklyCyclePopUp data
            HitzeeSettings.getInstance().putBoolean(HitzeeSettings.WEEKLY_CYCLE, response.ismShowWeeklyCycle());
            // Stored as the string form of the boolean, "true" or "false", unlike the weekly-cycle
            // flag above, which is stored as a boolean.
            HitzeeSettings.getInstance().putString("NewCardPopUp",response.isShowNewCardPopUp()+"");

            // Requests the user's friends with id, name and picture using the current token; the
            // response is only logged.
            Bundle params = new Bundle();
            params.putString("fields", "id,name,picture");
            new GraphRequest(
                    AccessToken.getCurrentAccessToken(),
                    "/me/friends",
                    params,
                    HttpMethod.GET,
                    new GraphRequest.Callback() {
                        public void onCompleted(GraphResponse response) {
                            Log.i(TAG, "onCompleted: " + response);
                        }
                    }
            ).executeAsync();

        }

    }


    /**
     * Logs the Base64 form of a SHA digest of each signing certificate of this package; if the
     * package or the algorithm is not found, nothing is logged.
     */
    private void printKeyHash() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.jalnero.hitzee", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }

    @Override
    public void onClick(View v) {
        // Starts the Facebook login, whose outcome reaches facebookCallback through
        // onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(SplashActivity.this, UserHelper.FB_PERMISSIONS);
    }

    /**
     * Called when dialog is dismissed
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only the welcome popups register this listener here, so their dismissal is what opens
        // MainActivity.
        goToMainActivity();
    }

}
