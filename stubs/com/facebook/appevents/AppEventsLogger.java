// Stand-in for the Facebook SDK's AppEventsLogger (com.facebook.appevents): app events are not
// logged anywhere, so activating does nothing.
package com.facebook.appevents;

import android.content.Context;

public final class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Context context) {
    }
}
