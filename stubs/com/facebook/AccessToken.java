// Stand-in for the Facebook SDK's AccessToken (com.facebook): made by the LoginManager stand-in from
// the sign-in answer; it keeps that answer's profile extras for GraphRequest.newMeRequest.
package com.facebook;

import android.os.Bundle;

public class AccessToken {
    final Bundle profile;

    public AccessToken(Bundle profile) {
        this.profile = profile;
    }
}
