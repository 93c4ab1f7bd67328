// Stand-in for Google Play services' GoogleSignInApi (com.google.android.gms.auth.api.signin).
// getSignInIntent gives a plain Intent with action "stub.google.SIGN_IN" for the app to start for
// result. Whoever answers plays the Google sign-in screen: an answer Intent carrying the string extra
// "stub.google.EMAIL" (the chosen account's email) is a successful sign-in, whose account has that
// email and, as its id token, the email itself; no answer Intent (e.g. RESULT_CANCELED with no
// data) or one without the email is a failed sign-in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApi {
    public static final String ACTION_SIGN_IN = "stub.google.SIGN_IN";
    public static final String EXTRA_EMAIL = "stub.google.EMAIL";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null || email.isEmpty()) return new GoogleSignInResult(null);
        return new GoogleSignInResult(new GoogleSignInAccount(email));
    }
}
