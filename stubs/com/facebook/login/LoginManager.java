// Stand-in for the Facebook SDK's LoginManager (com.facebook.login).
// logInWithReadPermissions starts, for result (request code FacebookSdk.LOGIN_REQUEST_CODE), a plain
// Intent with action "stub.facebook.SIGN_IN". Whoever answers plays the Facebook sign-in screen:
//   RESULT_OK with data  -> onSuccess(LoginResult); the answer's extras are the user's profile, named
//                           after the Graph fields: "id", "first_name", "last_name", "email",
//                           "gender", "birthday", "location" (see GraphRequest)
//   RESULT_CANCELED      -> onCancel()
//   any other answer     -> onError(FacebookException)
// The answer reaches the callback through CallbackManager.onActivityResult.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

import java.util.Collection;

public class LoginManager {
    public static final String ACTION_SIGN_IN = "stub.facebook.SIGN_IN";

    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(ACTION_SIGN_IN), FacebookSdk.LOGIN_REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(FacebookSdk.LOGIN_REQUEST_CODE, new CallbackManager.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    callback.onCancel();
                } else if (resultCode == Activity.RESULT_OK && data != null) {
                    Bundle profile = data.getExtras() != null ? data.getExtras() : new Bundle();
                    callback.onSuccess(new LoginResult(new AccessToken(profile)));
                } else {
                    callback.onError(new FacebookException("Facebook sign-in failed"));
                }
                return true;
            }
        });
    }

    public void logOut() {
    }
}
