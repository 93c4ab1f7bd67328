// Stand-in for the Facebook SDK's FacebookSdk (com.facebook): nothing to set up; the sign-in request
// code of the LoginManager stand-in is the Facebook request code.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static final int LOGIN_REQUEST_CODE = 0xface;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }

    public static boolean isFacebookRequestCode(int requestCode) {
        return requestCode == LOGIN_REQUEST_CODE;
    }
}
