// Stand-in for Google Play services' ConnectionResult (com.google.android.gms.common): why a
// GoogleApiClient could not connect (the stand-in client never fails).
package com.google.android.gms.common;

public class ConnectionResult {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
