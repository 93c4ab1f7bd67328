// Stand-in for Google Play services' GoogleSignInAccount (com.google.android.gms.auth.api.signin):
// the signed-in account; its id token is the account's email (see GoogleSignInApi).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getIdToken() {
        return email;
    }
}
