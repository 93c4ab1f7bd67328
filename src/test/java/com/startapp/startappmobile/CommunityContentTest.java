package com.startapp.startappmobile;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.startapp.startappmobile.data.UserPref;

import org.junit.Before;
import org.robolectric.Robolectric;

/** Small helpers shared by the news, forum and event job tests (area C2). */
abstract class CommunityContentTest extends CommunityAppTest {
    /**
     * This counter is static, so it keeps climbing across every subclass in the same JVM and
     * values stay unique on each new server.
     */
    static int n = 0;
    UserPref admin;
    int kid;
    String community;

    @Before
    public void adminWithACommunity() throws Exception {
        n++;
        admin = signUpAndSignIn("Ani", "Admin", "ani" + n + "@content.id", "0821" + n);
        community = getClass().getSimpleName() + n;
        kid = newCommunity(admin, community);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }
}
