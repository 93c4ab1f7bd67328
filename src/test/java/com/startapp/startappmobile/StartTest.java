/*
 * Covers the path from the launcher to the landing screen and what the landing screen does. With
 * no stored user it stays and shows its sign-in and sign-up buttons; with a stored user it opens
 * home and finishes. Location fixes are simulated through Robolectric's location manager shadow
 * and saved to PreferenceManager; once a user is stored, they are also sent to the server.
 * landingFromLauncher resolves the launcher activity, checks that it finishes after opening the
 * landing screen, and builds the landing screen with that intent. fix() delivers one GPS fix and
 * runs queued work.
 */
package com.startapp.startappmobile;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.startapp.startappmobile.data.PreferenceManager;
import com.startapp.startappmobile.data.UserPref;
import com.startapp.startappmobile.view.home.HomeActivity;
import com.startapp.startappmobile.view.opening.LandingActivity;
import com.startapp.startappmobile.view.signin.SigninActivity;
import com.startapp.startappmobile.view.signup.SignupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7, jobs 1-2: the start from the launcher and the landing screen (buttons, location). */
public class StartTest extends AppTest {

    // ---------------------------------------------------------------- jobs

    @Test
    public void aNewUserReachesTheLandingScreenWithItsButtons() throws Exception {
        LandingActivity landing = landingFromLauncher();
        // With nothing stored, the landing screen neither finishes nor starts another activity.
        assertFalse(landing.isFinishing());
        assertNull(nextStarted(landing));
        assertEquals("Sign in", text(landing, R.id.btnLogin));
        assertEquals("Sign up", text(landing, R.id.btnJoin));
        assertEquals(View.VISIBLE, landing.findViewById(R.id.btnLogin).getVisibility());
    }

    @Test
    public void aStoredUserReachesHome() throws Exception {
        // The sign-in leaves a stored user, so the landing screen goes straight on to home and
        // finishes; a second started activity would fail the null check.
        signUpAndSignIn("Stored", "User", "stored@start.id", "08121");
        LandingActivity landing = landingFromLauncher();
        assertEquals(HomeActivity.class.getName(), nextStarted(landing).getComponent().getClassName());
        assertNull(nextStarted(landing));
        assertTrue(landing.isFinishing());
    }

    @Test
    public void theLandingButtonsOpenSignInAndSignUp() {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // Each click starts one activity, and nextStarted takes them in order, so the second check
        // sees only the sign-up screen.
        click(landing, R.id.btnLogin);
        assertEquals(SigninActivity.class.getName(), nextStarted(landing).getComponent().getClassName());
        click(landing, R.id.btnJoin);
        assertEquals(SignupActivity.class.getName(), nextStarted(landing).getComponent().getClassName());
    }

    @Test
    public void aFixIsSavedAndOnceSignedInSentWithoutOpeningHomeAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // Before any sign-in the fix is only saved locally, with the coordinates kept as strings
        // such as "-6.2".
        fix(landing, -6.2, 106.8);
        assertEquals("-6.2", prefs().getLatitude());
        assertEquals("106.8", prefs().getLongitude());

        // Once a user is stored, a new fix is saved and sent, and the landing screen finishes
        // without starting home again.
        signUpAndSignIn("Fix", "Sender", "fix@start.id", "08122");   // as sign-in does over the landing screen
        fix(landing, -6.3, 106.9);
        assertEquals("-6.3", prefs().getLatitude());
        assertNull(nextStarted(landing));
        assertTrue(landing.isFinishing());

        // A second located user searching within a distance of 1 around the new point must find
        // the first user by name, which shows that the fix reached the server.
        UserPref other = signUpAndSignIn("Other", "Near", "other@start.id", "08123");
        assertTrue(call("GET", "get-nearest/-6.3/106.9/1", other.getToken(), null).contains("\"Fix\""));
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void aRefusedFixShowsTheErrorAndKeepsTheScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        // The stored token is one the server never issued, so the location call is refused; the
        // screen shows the error toast and stays open.
        prefs().storeUser(new UserPref(1, "Old", "Token", "old@start.id", "expired", ""));
        fix(landing, -6.4, 107.0);
        assertEquals("Error Get Location!", ShadowToast.getTextOfLatestToast());
        assertFalse(landing.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** Launches what the manifest's MAIN/LAUNCHER intent names and follows it to the landing screen. */
    private static LandingActivity landingFromLauncher() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first launcher match must finish after starting the landing screen, which is then
        // built with that same intent.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).get(0);
        intent.setComponent(new ComponentName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        Intent next = nextStarted(splash);
        assertTrue(splash.isFinishing());
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LandingActivity.class, next).setup().get();
    }

    private static void fix(LandingActivity landing, double lat, double lng) {
        // One GPS fix stamped with the current time is pushed through the shadow of the screen's
        // own LocationManager, then queued work runs so the screen has handled it before a test
        // asserts.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(landing.getLocationManager()).simulateLocation(fix);
        idle();
    }

    /**
     * Reads the same store the landing screen writes its coordinates and stored user to.
     */
    private static PreferenceManager prefs() {
        return new PreferenceManager(RuntimeEnvironment.getApplication());
    }
}
